/*
 * Binds one grammar entry as an expandable card with its title, tag, level, a favorite icon and a
 * nested detail list built by GrammarDetailAdapter. A row is expanded only when its position
 * equals the adapter's previously selected position. A tap on the row plays a scale animation and
 * then runs the updatePrePosition callback from the adapter, which picks the new expanded row. The
 * favorite icon opens NotebookActivity and passes the grammar to it as JSON.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.adapter.dictionnary.GrammarDetailAdapter
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemGrammarSimpleBinding
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.VoidCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class GrammarSimpleViewHolder(private val binding: ItemGrammarSimpleBinding) : BaseViewHolder(binding.root){
    /**
     * Wraps the grammar in a WordReviewItem and passes it as a Gson JSON string under the
     * "wordReviewItem" extra, so the receiving activity must read that same key and shape.
     */
    private fun showAlertFavoriteOrNotebook(grammar: Grammar) {
        val wordReviewItem = WordReviewItem(grammar)
        var wordReviewItemJson = Gson().toJson(wordReviewItem)
        context.startActivity(Intent(context, NotebookActivity::class.java)
            .apply {
                putExtra("wordReviewItem", wordReviewItemJson)
            })
    }

    fun bindView(grammar: Grammar, updatePrePosition:()->Unit, prePosition: Int, curPosition : Int, textClickCallback: StringCallback?){
        binding.apply {
            tvTitle.text = grammar.title
            // Strips the JSON-array brackets and quotes from the stored tag, so ["A1"] becomes A1
            // and [] becomes empty; an empty or null result falls back to the title.
            tvTag.text =grammar.tag?.replace(Regex("(\\[\")|(\"\\]|\\[\\])"), "")
                .let{
                    if(it.isNullOrEmpty()){
                        grammar.title
                    }else{
                        it
                    }
                }
            // Holders are recycled, so each visibility is set in both branches; otherwise a reused
            // holder would keep the previous row's expanded state.
            if (curPosition!= prePosition){
                rvDetail.visibility = View.GONE
                viewLine.visibility = View.GONE
                ivLock.visibility = View.INVISIBLE
            } else {
                rvDetail.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
                ivLock.visibility = View.VISIBLE
            }

            val isLock = false

            itemView.setOnClickListener{
                AnimationHelperKT.scaleAnimation(it, object : VoidCallback {
                    override fun execute() {
                        if (!isLock){
                            updatePrePosition()
                        } else {
                            Toast.makeText(context, R.string.update_premium_to_use_this_feature, Toast.LENGTH_SHORT).show()
                        }
                    }
                }, 0.95f)
            }
            tvLevel.text = grammar.level
            ivLock.setImageResource(
                if (grammar.isFavorite == true)
                    R.drawable.ic_favorite_filled
                else
                    R.drawable.ic_favorite
            )

            ivLock.setOnClickListener {
                showAlertFavoriteOrNotebook(grammar)
            }
            setSelectable(tvTitle)
            rvDetail.adapter = GrammarDetailAdapter(grammar, textClickCallback)
            rvDetail.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
