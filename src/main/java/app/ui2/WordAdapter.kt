/*
 * Renders word topics in a RecyclerView as cards whose colours depend on each item's level, with a
 * lock icon on premium topics the user cannot open. Binding depends on appUtil: if it or its
 * language is null, the row keeps its previous content and gets no new click listener. A tap plays
 * a press animation and then either calls wordItemCallBack with id, slug and count or, for a
 * premium topic and a non-premium user, shows a dialog. Confirming that dialog posts an
 * UPGRADE_PREMIUM event on the default EventBus.
 */
package app.ui2

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemWordBinding
import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.word.WordsNewItem
import mobi.belmevex.easygerman.util.app.AppPreferences

class WordAdapter(
    private var context: Context,
    private var listTopic: List<WordsNewItem>,
    private var appUtil: AppPreferences?,
    private var wordItemCallBack: (Int, String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (listTopic.isNotEmpty()) {
            listTopic.size
        } else 0
    }

    /**
     * The slug, count and premium flag read here are captured by the click listener set in
     * bindClick.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listTopic[position]
        val viewHolder = holder as WordViewHolder
        val language = appUtil?.getLanguage()
        val isPremium = item.isPremium()
        val slug = item.slug
        val slugCount = item.count

        // With a null appUtil or language, neither bind nor bindClick runs, so a recycled holder
        // keeps the text, colours and click action of its previous item.
        if (appUtil != null && language != null) {
            viewHolder.bind(item, language)
            bindClick(viewHolder, item, slug, slugCount, isPremium)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WordViewHolder(binding)
    }

    inner class WordViewHolder(private val binding: ItemWordBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the freshly inflated layout, before any level changes it, so later binds
         * can restore it after levels 7 or 8 swapped in a premium drawable.
         */
        private val cardBackground = binding.layoutCard.background
        fun bind(item: WordsNewItem, language: String?) {  // Pass language as a parameter
                bindText(item, language)  // Pass language to bindText
                bindPremium(item)
                bindLevel(item)
        }


        private fun bindLevel(item: WordsNewItem) {
            val binding = binding
            // Restoring the background is needed because levels 7 and 8 replace it; without this,
            // a recycled card would keep the premium drawable.
            if (item.level != 7 && item.level != 8) binding.layoutCard.background = cardBackground
            // Levels 1 to 6 share the card_a1 card tint and white text and differ only in circle
            // tint: 1 a1, 2 a2, 3 b1, 4 b2, 5 c1, 6 c2. Any other level apart from 7 and 8 looks
            // the same as level 1.
            when(item.level) {
                1 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, ContextCompat.getColorStateList(binding.root.context, R.color.card_a1))
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.circle_a1))
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_white_primary))
                }

                2 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, ContextCompat.getColorStateList(binding.root.context, R.color.card_a1))
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.circle_a2))
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_white_primary))
                }

                3 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, ContextCompat.getColorStateList(binding.root.context, R.color.card_a1))
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.circle_b1))
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_white_primary))
                }

                4 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, ContextCompat.getColorStateList(binding.root.context, R.color.card_a1))
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.circle_b2))
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_white_primary))
                }

                5 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, ContextCompat.getColorStateList(binding.root.context, R.color.card_a1))
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.circle_c1))
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_white_primary))
                }

                6 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, ContextCompat.getColorStateList(binding.root.context, R.color.card_a1))
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.circle_c2))
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_white_primary))
                }

                // The tint is cleared before the drawable is set, so the card_a1 tint from an
                // earlier bind does not colour the premium drawable. The circle turns white and
                // the name black; level 8 does the same with a second drawable.
                7 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, null);
                    binding.layoutCard.setBackgroundResource(R.drawable.item_forum_category_premium)
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.white));
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black));
                }

                8 -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, null);
                    binding.layoutCard.setBackgroundResource(R.drawable.item_forum_category_premium_two)
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.white));
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black));
                }

                else -> {
                    ViewCompat.setBackgroundTintList(binding.layoutCard, ContextCompat.getColorStateList(binding.root.context, R.color.card_a1))
                    ViewCompat.setBackgroundTintList(binding.viewCircle, ContextCompat.getColorStateList(binding.root.context, R.color.circle_a1))
                    binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_white_primary))
                }
            }
        }

        private fun bindPremium(item: WordsNewItem): ItemWordBinding {
            val binding = binding

            val premium = item.isPremium()
            // A null appUtil or user counts as non-premium.
            val isPremium = appUtil?.getUser()?.isUserPremium() ?: false
            // The icon shows only for a premium item and a non-premium user; a free item hides it
            // whatever the user's status.
            when {
                premium && isPremium -> {
                    binding.ivPremium.visibility = View.GONE
                }

                !premium -> {
                    binding.ivPremium.visibility = View.GONE
                }

                else -> {
                    binding.ivPremium.visibility = View.VISIBLE
                }
            }
            return binding
        }

        private fun bindText(item: WordsNewItem, language: String?): ItemWordBinding {
            val binding: ItemWordBinding = binding
            //set text
            if (language != null && language == "Vietnamese") {
                // Only the exact string "Vietnamese" picks nameVi; any other value, including
                // null, uses nameEn.
                binding.tvName.text = item.nameVi
            } else {
                binding.tvName.text = item.nameEn
            }
            // Example: count 12 shows "12 " followed by the word string resource.
            binding.tvCount.text = String.format("%s", item.count.toString() + " " + binding.root.context.resources.getString(R.string.word))
            val view = item.views
            // The shown number is views times 6: views 5 displays "「👀 30」".
            binding.tvViews.text = String.format("%s", "「👀 " + view * 6 + "」")
            val status = item.status
            // A true status shows viewStatus, and false removes it with GONE.
            binding.viewStatus.visibility = if (status) View.VISIBLE else View.GONE
            return binding
        }
    }

    /**
     * The listener is replaced on each bind, so it always refers to the item currently bound.
     */
    private fun bindClick(holder: WordViewHolder, item: WordsNewItem, slug: String, slugCount: Int, isPremium: Boolean) {
        holder.itemView.setOnClickListener { view ->
            onWordClicked(item, slug, slugCount, isPremium, view)
        }
    }

    private fun onWordClicked(wordsModel: WordsNewItem, slug: String, slugCount: Int, isPremium: Boolean, view: View) {
        ViewAnimator.animatePress(view, {
            handleWordClick(wordsModel, slug, slugCount, isPremium)
        }, 0.96f)
    }

    /**
     * Outcomes: a premium user always reaches the callback; a non-premium user reaches it for a
     * free topic and gets the upgrade dialog for a premium one.
     */
    private fun handleWordClick(wordsModel: WordsNewItem, slug: String, slugCount: Int, isPremium: Boolean) {
        when {
            appUtil?.getUser()?.isUserPremium() == true -> {
                wordItemCallBack.invoke(wordsModel.id, slug, slugCount)
            }

            else -> {
                if (isPremium && appUtil?.getUser()?.isUserPremium() == true) {
                    wordItemCallBack.invoke(wordsModel.id, slug, slugCount)
                } else if (isPremium) {
                    // Cancelling the dialog does nothing, and confirming it calls upgradePremium;
                    // the dialog is shown on the constructor context.
                    DialogUtils.showTwoButtonDialog(
                        context,
                        context.resources.getString(R.string.menu_premium),
                        context.resources.getString(R.string.premium_not_found),
                        action = {
                            upgradePremium()
                        },
                        onNegative = {
                            // cancel
                        }
                    )
                } else {
                    wordItemCallBack.invoke(wordsModel.id, slug, slugCount)
                }
            }
        }
    }

    /**
     * Sends an EventMessage of type UPGRADE_PREMIUM through EventBus.getDefault().l.
     */
    private fun upgradePremium() {
        // The adapter does not handle the upgrade itself; only subscribers to the default EventBus
        // react to this event.
        EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM));
    }
}
