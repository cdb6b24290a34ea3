package dictionary.panels

import androidx.recyclerview.widget.RecyclerView
import app.examples.ui.PagerAdapter2
import app.ui.binding.ContentTabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.SpeakTextHelper

/**
 * One word of the dictionary detail: headword and pronunciation (spoken from the speaker button),
 * favourite and report buttons, the EN / DE toggles that pick the related words, and the word's
 * pages (PagerAdapter2) under tabs; the conjugation tab tells the host when it is opened.
 */
class VocabularyViewHolder(
    private val binding: ContentTabsBinding,
    private val speaker: SpeakTextHelper,
    private val enTabCallback: (Boolean) -> Unit,
    private val deTabCallback: (Boolean) -> Unit,
    private val verbConjugationTabCallback: () -> Unit,
    private val favoriteCallback: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val tabTitles = intArrayOf(R.string.tab_meaning, R.string.synonym, R.string.conjugation)
    private var mediator: TabLayoutMediator? = null

    fun bind(params: ViewParams) = with(binding) {
        val word = params.word
        titleText.text = word.wordWithGenus
        subtitleText.text = word.pronounceStr
        imageOne.setOnClickListener { speaker.speakText(word.textSpeaking, imageOne) }
        imageTwo.setOnClickListener { favoriteCallback(word.id) }
        imageThree.setOnClickListener { params.showReportCallback?.invoke(word.word) }
        labelText.text = Locale.ENGLISH.language.uppercase()
        valueText.text = Locale.GERMAN.language.uppercase()
        labelText.setOnClickListener {
            labelText.isSelected = !labelText.isSelected
            valueText.isSelected = false
            enTabCallback(labelText.isSelected)
        }
        valueText.setOnClickListener {
            valueText.isSelected = !valueText.isSelected
            labelText.isSelected = false
            deTabCallback(valueText.isSelected)
        }
        viewPager.adapter = PagerAdapter2(
            params.fragmentManager, params.lifeCycle, root.context, params.language, word,
            params.searchText, params.searchViewModel, params.textSelectCallback
        )
        // A recycled row drops the last word's mediator and tab listener before attaching its own.
        mediator?.detach()
        tabLayout.clearOnTabSelectedListeners()
        mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.setText(tabTitles[position]) }.apply { attach() }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 2) verbConjugationTabCallback()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
