/*
 * Supplies one question page per entry for a ViewPager2, pairing each question and its number with
 * the user's answer at the same index. The question goes to the fragment as a Gson JSON string.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import mobi.belmevex.easygerman.activity.exam.TelcGrammarQuestionFragment
import mobi.belmevex.easygerman.model.grammar.GrammarQuestion

class GrammarPagerAdapter(
    activity: FragmentActivity,
    private val questions: List<Pair<GrammarQuestion, Int>>,
    private val userAnswers: List<Pair<Boolean, String?>>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = questions.size

    override fun createFragment(position: Int): Fragment {
        // Tách tuple ra đúng thứ tự
        val (question, num) = questions[position]
        // userAnswers is read at the same position, so it must be at least as long as questions; a
        // null answer is passed on as an empty string.
        val (status, userConfirm) = userAnswers[position]

        val questionJson = Gson().toJson(question)

        return TelcGrammarQuestionFragment.newInstance(
            questionJson,
            num,
            status,
            userConfirm ?: "",
            position
        )
    }
}
