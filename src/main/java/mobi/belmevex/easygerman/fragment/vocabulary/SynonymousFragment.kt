/*
 * Shows a word's synonyms as one comma-separated line, or hides the synonyms section when the word
 * has none. The host passes the word through setWord before the view exists, and onViewCreated
 * reads it once to fill the binding, so a word set later appears only when the view is rebuilt.
 */
package mobi.belmevex.easygerman.fragment.vocabulary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentSynonymousBinding
import mobi.belmevex.easygerman.fragment.BaseFragment
import mobi.belmevex.easygerman.model.offline_dictionary.Word

class SynonymousFragment : BaseFragment() {
    private var binding: FragmentSynonymousBinding? = null
    private var word: Word? = null

    /**
     * A null or empty snymWord hides the layout. Otherwise each entry's content list is walked in
     * order, skipping entries with null content and values with null syno. For example, syno
     * values [gut] and [schön] give "gut, schön". If every value is skipped, the layout stays
     * visible with empty text.
     */
    private fun updateSynonyms() {
        if (word?.snymWord != null) {
            if (word?.snymWord!!.size > 0) { //has syn
                binding!!.synonymsLayout.visibility = View.VISIBLE
                var syn = ""
                for (snymWord in word?.snymWord!!) {
                    if (snymWord.content == null) continue
                    for (content in snymWord.content!!) {
                        // Brackets are stripped from each value's string form, and pieces are
                        // joined with a comma separator so entries stay apart in the text.
                        val synoString = content.syno?.toString()?.replace("[", "")?.replace("]", "")
                        if (synoString != null) {
                            if (syn.isNotEmpty()) syn += ", "
                            syn += synoString
                        }
                    }
                }
                binding!!.synonymsText.text = syn
            } else {
                binding!!.synonymsLayout.visibility = View.GONE
            }
        } else {
            binding!!.synonymsLayout.visibility = View.GONE
        }
    }

    fun setWord(word: Word?) {
        this.word = word
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSynonymousBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared here and inflated again in onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSynonyms()
    }
}
