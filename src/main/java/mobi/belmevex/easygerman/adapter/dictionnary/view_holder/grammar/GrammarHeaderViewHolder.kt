/*
 * Fills a grammar list row with the title, tag, level and favorite icon. Tapping the heart opens a
 * bottom sheet that either toggles the favorite state in the background or opens the notebook
 * screen with the entry passed as JSON. The toggle result is written back into the Grammar object,
 * so later binds of the same row show the new state.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar

import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.fragment.FavoriteWordSheetDF
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.VoidCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.word.ToggleWordFavoriteHelper

class GrammarHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvTag: TextView = itemView.findViewById(R.id.tvTag)
    val ivAdd: ImageView = itemView.findViewById(R.id.iv_add_to_notebook)
    val tv_level: TextView = itemView.findViewById(R.id.tv_level)

    fun bindView(grammar: Grammar, textClickCallback: StringCallback?) {
        tvTitle.text = grammar.title
        // Strip the JSON array brackets and quotes around the stored tag
        val tagRaw = grammar.tag?.replace("(\\[\")|(\"\\]|\\[\\])".toRegex(), "")
        // An empty or null tag falls back to the title. For example, a stored "[]" is reduced to
        // "" by the regex above, so the title is shown instead.
        val tag = if (tagRaw.isNullOrEmpty()) { grammar.title } else tagRaw
        tvTag.text = tag

        // A null isFavorite counts as not favorite.
        ivAdd.setImageResource(if (grammar.isFavorite == true) R.drawable.ic_favorite_filled else R.drawable.ic_favorite)
        ivAdd.setOnClickListener {
            showAlertFavoriteOrNotebook(grammar)
        }

        tv_level.text = grammar.level

        setSelectable(tvTitle, textClickCallback)
    }

    private fun showAlertFavoriteOrNotebook(grammar: Grammar) {
        val wordReviewItem = WordReviewItem(grammar)
        // The entry is serialized once, and the same JSON goes both to the sheet and to the
        // notebook intent extra.
        val itemJson = Gson().toJson(wordReviewItem)

        val onFavotiteCallback = VoidCallback {
            ToggleWordFavoriteHelper(context) { isFavorite ->
                grammar.isFavorite = isFavorite
                ivAdd.setImageResource(if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite)
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wordReviewItem)
        }

        val onNotebookCallback = VoidCallback {
            val intent = Intent(context, NotebookActivity::class.java)
            intent.putExtra("wordReviewItem", itemJson)
            context.startActivity(intent)
        }

        val bottomSheet = FavoriteWordSheetDF.newInstance(wordReviewItem.isFavorite, itemJson, onFavotiteCallback, onNotebookCallback)
        (context as? AppCompatActivity)?.supportFragmentManager?.let {
            bottomSheet.show(it, "favorites_sheet")
        }
    }
}
