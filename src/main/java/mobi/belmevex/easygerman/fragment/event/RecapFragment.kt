/*
 * Fills one recap card from two fragment arguments: an action index that picks the card type, and
 * a JSON string holding the recap numbers. onCreate copies both arguments into fields. initView
 * then parses the JSON into recapResponse and, only when that succeeds, fills the user's avatar
 * and name, picks a background by premium status, and shows the card's title, icon and
 * description. buildDescription and showResult both branch on the same recapAction, so a new card
 * type needs a case in each. In the description, standalone numbers are drawn as BadgeSpan badges.
 */
package mobi.belmevex.easygerman.fragment.event

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.ui.binding.ImageCardBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.event.RecapResponse
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import spans.BadgeSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

class RecapFragment : BaseFragmentNew<ImageCardBinding, HSKViewModel>() {

    /**
     * Defaults to 0, the listen card; Bundle.getInt also gives 0 when the key is absent.
     */
    private var recapAction: Int = 0

    private var recapData: String? = null

    private val gson: Gson by lazy {
        createGson()
    }

    private var recapResponse: RecapResponse? = null


    companion object {
        const val ARG_DATA_RECAP = "ARG_DATA_RECAP"
        const val ARG_ACTION_RECAP = "ARG_ACTION_RECAP"

        /**
         * Both values go into the arguments Bundle so they come back when the fragment is
         * recreated; a null data string leads to the error toast in initView.
         */
        fun newInstance(action: Int, data: String?): RecapFragment {
            val fragment = RecapFragment()
            val args = Bundle()
            args.putInt(ARG_ACTION_RECAP, action)
            args.putString(ARG_DATA_RECAP, data)
            fragment.arguments = args
            return fragment
        }

        private fun createGson(): Gson {
            return Gson()
        }
    }

    private fun showDescription(description: String) {
        if (!isAdded) return
        val descriptionSpannable = SpannableString(description)

        // Match numbers that are not directly preceded or followed by a letter
        val pattern: Pattern = Pattern.compile("(?<!\\p{L})\\d+(?!\\p{L})")

        // Match numbers in the description text
        val matcher: Matcher = pattern.matcher(description)

        // Apply BadgeSpan to the numbers in the description
        while (matcher.find()) {
            // For example, in "24 notes, A1" the "24" gets a badge, but the "1" in "A1" does not,
            // because a letter comes right before it.
            val start = matcher.start()
            val end = matcher.end()

            // Each match needs its own span instance, because calling setSpan again with the same
            // object moves it to the new range instead of adding a second one.
            val badgeSpan = BadgeSpan(requireContext())
            descriptionSpannable.setSpan(badgeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // If the view binding is already gone, the safe calls leave the text unset.
        binding?.captionFirst?.text = descriptionSpannable
    }

    /**
     * Any missing field counts as 0, and an unknown action gives an empty string. For action 0,
     * useTime is integer-divided by 60, so 150 becomes 2.
     */
    private fun buildDescription(action: Int): String {
        return when (action) {
            0 -> {
                val totalMinuteListen = recapResponse?.useTime ?: 0
                String.format(getString(R.string.recap_listen_minute_card), totalMinuteListen / 60)
            }
            1 -> {
                val totalRead = recapResponse?.totalNews ?: 0
                val totalWordSaved = recapResponse?.translates ?: 0
                String.format(getString(R.string.recap_read_and_save_card), totalRead, totalWordSaved)
            }
            2 -> {
                val totalNote = recapResponse?.notes ?: 0
                val totalTitle = recapResponse?.categories ?: 0
                // The category count goes to the format before the note count, which is the
                // reverse of the order the values are read in.
                String.format(getString(R.string.recap_note_and_title_card), totalTitle, totalNote)
            }
            3 -> {
                val totalCorrect = recapResponse?.correct ?: 0
                String.format(getString(R.string.recap_correct_answer_card), totalCorrect)
            }
            4 -> {
                val totalExamId = recapResponse?.totalExamId
                val levelList = listOf("A1", "A2", "B1", "B2", "C1", "C2")
                val numberList = listOf(totalExamId?.a1 ?: 0, totalExamId?.a2 ?: 0, totalExamId?.b1 ?: 0, totalExamId?.b2 ?: 0, totalExamId?.c1 ?: 0, totalExamId?.c2 ?: 0)
                // Only levels with a positive count are named: with a1=3 and b2=2 this gives "A1,
                // B2", and totalExam is 5. If every count is 0, the level text is empty.
                val validLevels = numberList.mapIndexed { index, number ->
                    if (number > 0) levelList[index] else ""
                }.filter { it.isNotEmpty() }.joinToString(", ")
                val totalExam = numberList.sum()
                String.format(getString(R.string.recap_test_card), totalExam, validLevels)
            }
            else -> ""
        }
    }

    /**
     * The placeholder avatar shows until Glide loads user.image, and the name gets "'s" appended.
     */
    private fun bindUser() {
        if (!isAdded) return
        val user = preferenceHelper.getUserData()
        getBindingSafety {
            Glide.with(requireContext())
                .load(user.image)
                .placeholder(R.drawable.ic_avatar)
                .into(photo)
            captionSecond.text = String.format("%s", user.name + "'s")
        }

    }

    private fun updateBackground() {
        // Premium users get the blue background; everyone else gets the gray one.
        if (preferenceHelper.getUser().isUserPremium()) {
            binding?.content?.setBackgroundResource(R.drawable.bg_streak_completed_master_blue)
        } else {
            binding?.content?.setBackgroundResource(R.drawable.bg_streak_completed_master_gray)
        }
    }

    /**
     * An unknown action falls into the listen title and icon, while buildDescription returns ""
     * for it, so that card has an empty description.
     */
    private fun showResult() {
        val description = buildDescription(recapAction)
        val imageResId: Int
        val titleCard: Int
        when (recapAction) {
            1 -> {
                titleCard = R.string.recap_read_title_card
                imageResId = R.drawable.ic_recap_read
            }
            2 -> {
                titleCard = R.string.recap_write_title_card
                imageResId = R.drawable.ic_recap_write
            }
            3 -> {
                titleCard = R.string.recap_quest_title_card
                imageResId = R.drawable.ic_recap_quest
            }
            4 -> {
                titleCard = R.string.recap_exam_title_card
                imageResId = R.drawable.ic_recap_exam
            }
            else -> {
                // Action 0 and unknown actions share the same card
                titleCard = R.string.recap_listen_title_card
                imageResId = R.drawable.ic_recap_listen
            }
        }

        showResultView(titleCard, imageResId, description)
    }

    /**
     * Title and icon are set inside getBindingSafety, and the description goes through
     * showDescription, which returns early if the fragment is not added.
     */
    private fun showResultView(titleCard: Int, imageResId: Int, description: String) {
        getBindingSafety {
            captionThird.setText(getString(titleCard))
            overlayIcon.setImageResource(imageResId)
        }

        showDescription(description)
    }

    override fun getViewModelClass(): Class<HSKViewModel> = HSKViewModel::class.java

    /**
     * A JsonSyntaxException is caught and turned into null, so malformed JSON shows the same error
     * toast as missing data, and the card stays unfilled.
     */
    override fun initView() {
        super.initView()
        recapData?.let {
            recapResponse = try {
                gson.fromJson(it, RecapResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }

            if (recapResponse != null) {
                bindUser()
                updateBackground()
                showResult()
            } else {
                Toast.makeText(requireContext(), getString(R.string.load_data_error), Toast.LENGTH_SHORT).show()
            }
        } ?: run {
            Toast.makeText(requireContext(), getString(R.string.load_data_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageCardBinding = ImageCardBinding.inflate(inflater, container, false)

    /**
     * recapData and recapAction must be set here, before initView reads them; without arguments
     * both keep their defaults of null and 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            recapData = it.getString(ARG_DATA_RECAP)
            recapAction = it.getInt(ARG_ACTION_RECAP)
        }
    }


}
