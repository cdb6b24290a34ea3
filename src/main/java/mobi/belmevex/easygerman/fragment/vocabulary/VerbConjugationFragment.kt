package mobi.belmevex.easygerman.fragment.vocabulary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ConjugationRowBinding
import app.ui.binding.ConjugationTableBinding
import app.ui.binding.ScrollContentBinding
import mobi.belmevex.easygerman.fragment.BaseFragment
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData
import app.ui.getLayoutInflater

class VerbConjugationFragment : BaseFragment() {
    private var binding: ScrollContentBinding? = null
    /**
     * Inside this class the name context means this host-supplied field. Rendering needs it for
     * the inflater and for getTableContent.
     */
    private var context: Context? = null
    private var conjugationData: List<ConjugationData>? = null
    private var indikativTables: List<ConjugationData.Table>? = null
    private var konjunktiv1Tables: List<ConjugationData.Table>? = null
    private var konjunktiv2Tables: List<ConjugationData.Table>? = null

    fun setConjugationData(data: List<ConjugationData>?) {
        conjugationData = data
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderConjugations()
    }

    /**
     * Only index 0 of conjugationData is read. When that entry has no content the scroll view is
     * hidden, but the containers are still cleared and any tables kept from an earlier render are
     * drawn again. The containers are emptied first so that a repeated render does not stack
     * duplicate tables. Each `context ?: return` inside the forEach lambdas leaves this whole
     * method, because forEach is inline.
     */
    private fun renderConjugations() {
        if (context == null || conjugationData.isNullOrEmpty()) return
        val content = conjugationData?.get(0)?.content
        if (content != null) {
            indikativTables = content.indikativ
            konjunktiv1Tables = content.konjunktiv1
            konjunktiv2Tables = content.konjunktiv2
        } else {
            binding!!.scrollView.visibility = View.GONE
        }
        binding!!.run {
            val inflater = (context ?: return).getLayoutInflater()

            bodyScroll.removeAllViews()
            block1.removeAllViews()
            bottomSpacer.removeAllViews()

            // Indikativ tables
            (indikativTables ?: listOf()).forEach { table ->
                val tableBinding = ConjugationTableBinding.inflate(
                    inflater,
                    bodyScroll,
                    false
                )
                // A table with three strings from getTableContent yields one heading and three
                // rows, added to bodyScroll in list order. An empty list leaves just the heading.
                tableBinding.tenseLabel.text = table.tense
                val rowsContainer = tableBinding.rowsContainer
                // The container comes from a fresh inflation, so this clears only children
                // declared in the table layout.
                rowsContainer.removeAllViews()
                val tableContent = table.getTableContent(context ?: return)
                if (!tableContent.isEmpty()) {
                    for (cell in tableContent) {
                        val rowBinding = ConjugationRowBinding.inflate(
                            inflater,
                            tableBinding.rowsContainer,
                            false
                        )
                        rowBinding.cellText.text = cell
                        rowsContainer.addView(rowBinding.root)
                    }
                }
                // Tables are inflated with attach false and added here, so each one joins its
                // container only after its rows are filled.
                bodyScroll.addView(tableBinding.root)
            }

            // Konjunktiv I tables
            (konjunktiv1Tables ?: listOf()).forEach { table ->
                val tableBinding = ConjugationTableBinding.inflate(
                    inflater,
                    block1,
                    false
                )
                tableBinding.tenseLabel.text = table.tense
                val rowsContainer = tableBinding.rowsContainer
                rowsContainer.removeAllViews()
                val tableContent = table.getTableContent(context ?: return)
                // This section has no isEmpty check, but forEach over an empty list adds no rows,
                // so the result matches the other two sections.
                tableContent.forEach { cell ->
                    val rowBinding = ConjugationRowBinding.inflate(
                        inflater,
                        tableBinding.rowsContainer,
                        false
                    )
                    rowBinding.cellText.text = cell
                    rowsContainer.addView(rowBinding.root)
                }
                block1.addView(tableBinding.root)
            }

            // Konjunktiv II tables
            (konjunktiv2Tables ?: listOf()).forEach { table ->
                val tableBinding = ConjugationTableBinding.inflate(
                    inflater,
                    bottomSpacer,
                    false
                )
                tableBinding.tenseLabel.text = table.tense
                val rowsContainer = tableBinding.rowsContainer
                rowsContainer.removeAllViews()
                val tableContent = table.getTableContent(context ?: return)
                if (!tableContent.isEmpty()) {
                    for (cell in tableContent) {
                        val rowBinding = ConjugationRowBinding.inflate(
                            inflater,
                            tableBinding.rowsContainer,
                            false
                        )
                        rowBinding.cellText.text = cell
                        rowsContainer.addView(rowBinding.root)
                    }
                }
                bottomSpacer.addView(tableBinding.root)
            }
        }
    }
}
