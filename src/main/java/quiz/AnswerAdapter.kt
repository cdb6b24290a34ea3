/*
 * Shows the answer options of a GameAnswer as tappable list items and reports the tapped position
 * through answerCallback. setGameAnswer replaces the data and redraws every row. Each bound holder
 * then tints its item, plays a staggered entry animation until the last position has been bound,
 * and sets the click listener. animationsFinished is shared by all holders, and this class only
 * ever sets it to true.
 */
package quiz

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAnswerBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.game_award.GameAnswer
import mobi.belmevex.easygerman.listener.ValueCallback

class AnswerAdapter(
    private val context: Context,
    private val answerCallback: ValueCallback<Int>
) : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    /**
     * Stays null until a non-null value reaches setGameAnswer, so the list shows zero items until
     * then.
     */
    private var gameAnswer: GameAnswer? = null

    // Once the last item has played its entry animation, items are no longer animated on bind
    var animationsFinished = false

    override fun getItemCount(): Int = gameAnswer?.listData?.size ?: 0

    @SuppressLint("NotifyDataSetChanged")
    fun setGameAnswer(gameAnswer: GameAnswer?) {
        // A null argument is ignored, so the previous answers stay on screen.
        gameAnswer?.let {
            this.gameAnswer = it
            notifyDataSetChanged()
        }
    }

    inner class AnswerViewHolder(private val binding: ItemAnswerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(answer: String, gameAnswer: GameAnswer, position: Int) {
            binding.answerText.text = answer

            // -1 means no answer has been checked, which leaves every item blue.
            updateColors(gameAnswer.checkAnswer?.indexAnswer ?: -1, position)

            if (!animationsFinished) {
                animateItem(position)
            }

            setClickListener(position)
        }

        private fun animateItem(position: Int) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
            // Staggers the fall-down animation, so position 3 starts 150 ms after position 0.
            animation.startOffset = position * 50L
            binding.answerText.startAnimation(animation)

            // Binding the last position (3 of 4 items) turns animation off for the whole adapter,
            // so later rebinds and new data sets appear without it.
            if (position == itemCount - 1) {
                animationsFinished = true
            }
        }

        private fun updateColors(indexAnswer: Int, position: Int) {
            if (indexAnswer != -1 && indexAnswer == position) {
                ViewCompat.setBackgroundTintList(
                    binding.answerText,
                    ContextCompat.getColorStateList(context, R.color.green)
                )
                binding.answerText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimaryDark
                    )
                )
            } else {
                ViewCompat.setBackgroundTintList(
                    binding.answerText,
                    ContextCompat.getColorStateList(context, R.color.blue)
                )
                binding.answerText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        private fun setClickListener(position: Int) {
            binding.answerText.setOnClickListener {
                // Passes the position captured at bind time, which is the index into listData.
                answerCallback.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = ItemAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        // Skips binding when there is no data for this position.
        val answer = gameAnswer?.listData?.get(position) ?: return
        holder.bind(answer, gameAnswer!!, position)
    }
}
