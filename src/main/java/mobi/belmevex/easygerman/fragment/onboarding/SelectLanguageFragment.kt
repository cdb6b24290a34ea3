/*
 * Shows the onboarding language question as a list of flagged rows, records the user's pick, and
 * on confirm stores it, sends the answer and switches the locale before moving on. initView runs
 * setup in a fixed order: recycler, rows, observer, then confirm button. The adapter reports
 * selections through onSelectionChanged, which keeps the position and ids that confirmSelection
 * later reads. Confirming sends the answer through the view model and starts word loading. When
 * results emits, the loading dialog closes and the fragment either navigates to
 * FeatureReviewFragment with the strings or shows an error toast.
 */
package mobi.belmevex.easygerman.fragment.onboarding

import adapters.LanguageAdapter
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.belmevex.easygerman.util.app.ViewAnimator
import databinding.FragmentSelectLanguageBinding
import java.util.Locale
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.onboarding.DataClass
import mobi.belmevex.easygerman.model.onboarding.OnBoarding
import mobi.belmevex.easygerman.viewmodel.LanguageViewModel
import utils.CollectionUtils

class SelectLanguageFragment : BaseFragmentNew<FragmentSelectLanguageBinding, LanguageViewModel>() {

    companion object {
        private val TAG = SelectLanguageFragment::class.java.name
    }

    private var adapter: LanguageAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * -1 means no row has been picked, and confirmSelection refuses to proceed while it stays -1.
     */
    private var selectedPosition: Int = -1
    /**
     * answerId and questionId are set only together with selectedPosition in onSelectionChanged,
     * so once confirm can proceed they hold the ids from that same selection.
     */
    private var answerId: Int = -1
    private var questionId: Int = -1
    private var dataList: MutableList<DataClass> = ArrayList()
    /**
     * Forwards the adapter's callback arguments to onSelectionChanged in the same order: previous
     * position, new position, answer id, question id.
     */
    private val selectionListener: (Int, Int, Int, Int) -> Unit =
        { previousPosition, selectedPos, answerId, questionId ->
            onSelectionChanged(previousPosition, selectedPos, answerId, questionId)
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectLanguageBinding {
        return FragmentSelectLanguageBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<LanguageViewModel> {
        return LanguageViewModel::class.java
    }

    override fun initView() {
        super.initView()
        logEvent("onboarding_language", "", "")
        // setupRecycler must run before populateAnswers, because populateAnswers hands the rows
        // over through adapter?.setItems, which is skipped if the adapter is still null.
        setupRecycler()
        populateAnswers()
        bindViewModel()
        setupClickListeners()
    }

    /**
     * Initializes RecyclerView adapter and layout manager.
     */
    private fun setupRecycler() {
        // With no attached context, neither the adapter nor the layout manager is built, and every
        // later adapter?. call does nothing.
        if (context == null) return

        // The adapter and layout manager are created once per fragment instance, so a repeated
        // initView reattaches the same objects rather than building new ones.
        if (adapter == null) {
            adapter = LanguageAdapter(requireContext(), selectionListener)
        }

        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(requireContext())
        }

        getBindingSafety {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }

    }

    /**
     * Observes ViewModel data and handles UI updates.
     */
    private fun bindViewModel() {
        getViewModelSafety {
            // results answers the loadWords request started in applyLocale. A non-null list
            // becomes navigation data for FeatureReviewFragment in fragment_container, null shows
            // the generic error toast, and the loading dialog is dismissed in both cases.
            results.observe(viewLifecycleOwner) { strings ->
                loadingDialog?.dismiss()
                if (strings != null) getNavigator()?.navigate(
                    FeatureReviewFragment(),
                    strings,
                    false,
                    R.id.fragment_container,
                    false
                ) else Toast.makeText(requireContext(), requireContext().resources.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun applyLocale(context: Context) {
        // Without preferenceHelper this returns before the dialog is shown or words are requested,
        // so results never emits and no navigation follows.
        if (preferenceHelper == null) return

        loadingDialog?.show()

        // Word loading starts before the locale is changed. Both steps read the same language code
        // and fall back to "en" when the helper gives none.
        getViewModelSafety {
            applyLanguage(this)
        }

        // For example, a stored code "vi" yields Locale("vi"), which becomes the default locale
        // and is written into the context's resource configuration below.
        val locale = Locale(preferenceHelper?.getCurrentLanguageCode() ?: "en")

        Locale.setDefault(locale)

        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)

        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun applyLanguage(vm: LanguageViewModel) {
        vm.loadWords(preferenceHelper?.getCurrentLanguageCode() ?: "en")
    }

    /**
     * Sets up click listeners for the confirm button.
     */
    private fun setupClickListeners() {
        if (context == null) return
        getBindingSafety {
            // animatePress receives confirmSelection as the action to run, so the selection is
            // checked only through that call.
            confirmButton.setOnClickListener { view ->
                ViewAnimator.animatePress(view, { confirmSelection() }, 0.96f)
            }
        }
    }

    /**
     * Handles the logic for when the confirm button is clicked.
     * It validates the selection, stores it, submits the answer and applies the chosen locale.
     */
    private fun confirmSelection() {
        // The position is saved first, then the answer is submitted, then applyLocale shows the
        // dialog and requests words, which leads to navigation.
        if (selectedPosition != -1) {
            preferenceHelper?.setCurrentLanguagePosition(selectedPosition)
            submitAnswers()
            applyLocale(requireContext())
        } else {
            Toast.makeText(
                requireContext(),
                requireContext().resources.getString(R.string.select_a_language_please),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Callback for when the selected language item changes.
     */
    private fun onSelectionChanged(
        previousPosition: Int,
        selectedPos: Int,
        answerId: Int,
        questionId: Int
    ) {
        val recyclerView = binding.recyclerView
        // Ensure recyclerView is not null and not in the middle of a layout computation
        if (recyclerView != null && !recyclerView.isComputingLayout) {
            // When the RecyclerView is computing layout, the whole callback is dropped and the
            // previously stored selection and ids stay in effect.
            adapter?.notifyDataSetChanged()
            adapter?.setSelectedPosition(previousPosition)
            selectedPosition = selectedPos
            this.answerId = answerId
            this.questionId = questionId
        }
    }

    private fun submitAnswers() {
        getViewModelSafety { sendAnswerData(this) }
    }

    private fun sendAnswerData(vm: LanguageViewModel) {
        // Each field goes into its own map entry, and CollectionUtils.toJson turns that map into
        // the value stored under "data", next to the "lang" code, before saveRequest sends it.
        val data = HashMap<String, Int>()
        data["answer_id"] = answerId
        data["question_id"] = questionId

        val requestData = HashMap<String, Any>()
        val lang = preferenceHelper?.getCurrentLanguageCode() ?: "en"
        requestData["lang"] = lang
        requestData["data"] = CollectionUtils.toJson(data)
        vm.saveRequest(requestData)
    }


    private fun populateAnswers() {
        // With no navigation data or an empty list, the method returns early, so dataList is not
        // cleared and the question text is never set.
        val onboardingData = getNavigationData() ?: return
        val onBoardingList = onboardingData
        if (onBoardingList.isEmpty()) return
        // Only the first onboarding item is used, and its questionId, or 0 when null, is copied
        // into every row.
        val onBoarding = onBoardingList[0]
        val answers = onBoarding.answer
        // The list is cleared first, so calling this again rebuilds the rows rather than adding them twice.
        dataList.clear()
        // Rows are built by position: the nth answer gets the nth fixed flag and numbers, up to
        // thirteen, and further answers are ignored. For example, three answers give rows 1 to 3
        // with the DE, VN and CN flags. A null content becomes an empty label.
        if (!answers.isNullOrEmpty()) {
            val answer0 = answers[0]
            dataList.add(
                DataClass(
                    1,
                    84,
                    R.drawable.ic_ui_flag_de,
                    answer0.content ?: "",
                    onBoarding.questionId ?: 0,
                )
            )

            if (answers.size >= 2) {
                val answer = answers[1]
                dataList.add(
                    DataClass(2, 19, R.drawable.ic_ui_flag_vn, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 3) {
                val answer = answers[2]
                dataList.add(
                    DataClass(3, 13, R.drawable.ic_ui_flag_cn, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 4) {
                val answer = answers[3]
                dataList.add(
                    DataClass(4, 14, R.drawable.ic_ui_flag_in, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 5) {
                val answer = answers[4]
                dataList.add(
                    DataClass(5, 41, R.drawable.ic_ui_flag_jp, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 6) {
                val answer = answers[5]
                dataList.add(
                    DataClass(6, 46, R.drawable.ic_ui_flag_kr, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 7) {
                val answer = answers[6]
                dataList.add(
                    DataClass(7, 24, R.drawable.ic_ui_flag_es, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 8) {
                val answer = answers[7]
                dataList.add(
                    DataClass(8, 37, R.drawable.ic_ui_flag_fr, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 9) {
                val answer = answers[8]
                dataList.add(
                    DataClass(9, 79, R.drawable.ic_ui_flag_pt, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }

            if (answers.size >= 10) {
                val answer = answers[9]
                dataList.add(
                    DataClass(10, 72, R.drawable.ic_ui_flag_ru, answer.content ?: "", onBoarding.questionId ?: 0)

                )
            }

            if (answers.size >= 11) {
                val answer = answers[10]
                dataList.add(
                    DataClass(11, 62, R.drawable.ic_ui_flag_id, answer.content ?: "", onBoarding.questionId ?: 0)

                )
            }

            if (answers.size >= 12) {
                val answer = answers[11]
                dataList.add(
                    DataClass(12, 81, R.drawable.ic_ui_flag_ph, answer.content ?: "", onBoarding.questionId ?: 0)

                )
            }

            if (answers.size >= 13) {
                val answer = answers[12]
                dataList.add(
                    DataClass(13, 65, R.drawable.ic_ui_flag_th, answer.content ?: "", onBoarding.questionId ?: 0)
                )
            }
        }

        // An empty or null answer list still reaches the adapter here as an empty dataList,
        // clearing any rows from an earlier call.
        adapter?.setItems(dataList)

        // Set the question text from the first onboarding item
        getBindingSafety {
            // A null question shows as blank text rather than leaving the previous text in place.
            questionText.text = onBoarding.question ?: ""
        }
    }
}
