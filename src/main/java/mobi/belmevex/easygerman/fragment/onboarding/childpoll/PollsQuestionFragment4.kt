/*
 * Shows the onboarding question at index 4 of the navigation data, with its answers as a
 * selectable list. Picking an answer highlights it, stores its id and reveals the Next button.
 * Next opens the sign-in page and then sends the question and answer ids, with the language code,
 * through the view model's saveRequest.
 */
package mobi.belmevex.easygerman.fragment.onboarding.childpoll

import adapters.AnswerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.PollsQuestionBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.fragment.authentication.SignInFragment
import mobi.belmevex.easygerman.fragment.onboarding.getNavigationData
import mobi.belmevex.easygerman.fragment.onboarding.showFragment
import mobi.belmevex.easygerman.listener.AnswerCallback
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.viewmodel.LanguageViewModel
import utils.CollectionUtils

/** Onboarding poll step 4 of 5 (the question at index 4); then the sign-in page. */
class PollsQuestionFragment4 : BaseFragmentNew<PollsQuestionBinding, LanguageViewModel>() {
    private var adapter: AnswerAdapter? = null
    /**
     * Stays -1 until an answer is picked.
     */
    private var selectedId = -1
    /**
     * Stays -1 when the navigation data has no index 4; 0 when that item has no questionId.
     */
    private var questionId = -1

    override fun getViewModelClass(): Class<LanguageViewModel> = LanguageViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = PollsQuestionBinding.inflate(inflater, container, false)

    override fun initView() {
        adapter = AnswerAdapter(requireContext(), AnswerCallback { position, answerId ->
            adapter?.selectPosition(position as Int)
            adapter?.notifyDataSetChanged()
            selectedId = answerId as Int
            getBindingSafety { btnNext.visibility = View.VISIBLE }
        })
        getBindingSafety {
            progressBar.max = 5
            progressBar.progress = 4
            pageIndicator.text = "4/5"
            rvAnswers.layoutManager = LinearLayoutManager(requireContext())
            rvAnswers.adapter = adapter
            // getOrNull leaves the question blank when fewer than five items were passed.
            getNavigationData()?.getOrNull(4)?.let { item ->
                questionId = item.questionId ?: 0
                tvQuestion.text = item.question ?: ""
                adapter?.setItems(CollectionUtils.toList(item.answer ?: emptyList()))
            }
            btnNext.setOnClickListener { view -> ViewAnimator.animatePress(view, { goToSignIn() }, 0.96f) }
        }
    }

    private fun goToSignIn() {
        // Navigation comes first; the save below still runs with the stored ids.
        getNavigator()?.showFragment(SignInFragment(), getHostFragmentManager(), false, R.id.fragment_container, false)
        getViewModelSafety {
            val answer = mapOf("question_id" to questionId, "answer_id" to selectedId)
            // The language falls back to "en" when the helper or its code is null; data holds one
            // answer map.
            saveRequest(hashMapOf("lang" to (preferenceHelper?.getCurrentLanguageCode() ?: "en"), "data" to CollectionUtils.listOf(answer)))
        }
    }
}
