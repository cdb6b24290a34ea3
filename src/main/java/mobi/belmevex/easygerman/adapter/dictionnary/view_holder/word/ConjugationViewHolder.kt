/*
 * Builds a conjugation view at bind time: for each tense table it inflates a titled section, fills
 * it with one row view per element of the table content, and appends it to the holder's container.
 * The outer container is cleared first, so rebinding a recycled holder replaces sections instead
 * of stacking them. A forceHidden flag collapses the row to zero height but does not stop the
 * tables from being built.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.ViewGroup
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemConjugationBinding
import mobi.belmevex.easygerman.databinding.ItemConjugationContentBinding
import mobi.belmevex.easygerman.databinding.ItemConjugationContentDataBinding
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData
import app.ui.getLayoutInflater

class ConjugationViewHolder(private val binding: ItemConjugationBinding) :
    BaseViewHolder(binding.root) {

    fun bindView(tables: List<ConjugationData.Table>, forceHidden: Boolean) {
        // The height is written straight into the existing params and the method does not return
        // early, so hidden rows still inflate every table.
        binding.root.layoutParams.height =
            if (forceHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT

        binding.lnContent.removeAllViews()

        tables.forEach { table ->
            val bindingContent =
                ItemConjugationContentBinding.inflate(
                    context.getLayoutInflater(),
                    binding.lnContent,
                    false
                )
            // Sections are inflated with attachToRoot false and added to the outer container only
            // after their title and rows are filled.
            bindingContent.apply {
                tvTitle.text = table.tense
                lnContent.apply {
                    // Clears whatever the freshly inflated section layout already holds in its
                    // inner container before rows are added.
                    removeAllViews()
                    // Each element of the returned content becomes one row view; an empty result
                    // leaves a section with only its tense title.
                    val contents = table.getTableContent(context)
                    contents.forEach { content ->
                        val bindingView =
                            ItemConjugationContentDataBinding.inflate(
                                context.getLayoutInflater(),
                                bindingContent.lnContent,
                                false
                            )
                        bindingView.apply {
                            tvContent.text = content
                        }
                        addView(bindingView.root)
                    }
                }
            }
            binding.lnContent.addView(bindingContent.root)
        }
    }
}
