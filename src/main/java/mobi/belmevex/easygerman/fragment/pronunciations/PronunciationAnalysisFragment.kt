/*
 * Lets a signed-in user who has pronunciation credits send a recording for scoring. A tap on the
 * container checks the sign-in token and the credit count, then calls processRecording. That
 * method finds the m4a file for the position carried in the fragment's data and converts it to
 * wav. On success, it hands a multipart audio part to the activity-scoped PronunciationViewModel
 * for upload. The loading indicator is shown just before conversion and hidden on every early exit
 * or failed conversion, but this file leaves it showing after a successful conversion.
 */
package mobi.belmevex.easygerman.fragment.pronunciations

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import audio.AudioConverter
import app.ui.binding.ListItemBinding2
import java.io.File
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.recognize.PronunciationData
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import mobi.belmevex.easygerman.viewmodel.PronunciationViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import threading.DispatcherProvider
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils

class PronunciationAnalysisFragment : BaseFragmentNew<ListItemBinding2, HSKViewModel>() {

    /**
     * Resolved lazily, only when getPronunciationViewModel reads its value; because it is scoped
     * to the host activity, the same instance is shared with anything else in that activity that
     * requests it.
     */
    private val viewModelLazy = activityViewModels<PronunciationViewModel>()

    companion object {
        private val TAG = PronunciationAnalysisFragment::class.java.name
        // Returns the class's fully qualified name, for use as this fragment's tag.
        fun getTag(): String = TAG
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListItemBinding2 {
        return ListItemBinding2.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    override fun initView() {
        super.initView()
        setupScoreText()
        setupClickListener()
    }

    /**
     * Fills the subtitle with the stored credit count; in this file that happens only once, from
     * initView.
     */
    private fun setupScoreText() = getBindingSafety {
        subtitleText.text =
            String.format(
                getString(R.string.remaining_pronunciation_score),
                preferenceHelper.pronunciationCredits.toString()
            )
    }

    private fun setupClickListener() = getBindingSafety {
        container.setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                // A null user, a null token and an empty token are all treated as signed out.
                if (preferenceHelper.user?.rememberToken.isNullOrEmpty()) {
                    showSignInDialog()
                } else {
                    // Zero or negative credits fall through to the toast; this fragment only reads
                    // the count and never changes it.
                    if (preferenceHelper.pronunciationCredits > 0) {
                        AnalyticsTracker
                            .logEvent(AnalyticsEvent.DETAIL_NEWS_LEARN_PRONOUNCE_SCORE.label, "", "")
                        processRecording()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.not_enough_pro),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }, 0.96f)
        }
    }

    fun processRecording() {
        if (!isAdded) return
        // Without PronunciationData there is no position to locate the recording, so the loader is
        // hidden and nothing else happens.
        val data = getData() as? PronunciationData ?: run {
            loadingListener?.hideLoading()
            return
        }
        val strReference = data.strReference
        val position = data.position

        val filesDir = requireContext().filesDir
        // The position picks the recording, e.g. position 3 reads AudioRecording3.m4a from
        // internal storage and writes AudioRecording3.wav beside it.
        val inputPath = "${filesDir.absolutePath}/AudioRecording$position.m4a"
        val inputFile = File(inputPath)

        // A missing recording exits with no message to the user; only the loader is hidden.
        if (!inputFile.exists()) {
            loadingListener?.hideLoading()
            return
        }

        val outputPath = "${filesDir.absolutePath}/AudioRecording$position.wav"

        // Shown only after the input data and file are known to exist.
        loadingListener?.showLoading()

        AudioConverter.convert(
            DispatcherProvider.main(),
            DispatcherProvider.io(),
            inputPath,
            outputPath
        ) { success ->
            // The activity-scoped view model can only be reached while the fragment is attached.
            if (isAdded) handleRecordingResult(outputPath, strReference, success)
        }
    }

    private fun handleRecordingResult(
        outputPath: String,
        strReference: String,
        success: Boolean
    ) {
        // A failed conversion just hides the loader, with no message to the user.
        if (success) {
            uploadRecording(outputPath, strReference)
        } else {
            loadingListener?.hideLoading()
        }
    }

    private fun uploadRecording(outputPath: String, strReference: String) {
        val audioPart = buildAudioPart(File(outputPath))
        getPronunciationViewModel().uploadRecording(
            preferenceHelper.user?.rememberToken ?: "", strReference, audioPart
        )
    }

    private fun buildAudioPart(file: File): MultipartBody.Part {
        // Sends the file as the form field "audio_file", with its own file name and the media type
        // audio/wav.
        val requestFile = file.asRequestBody("audio/wav".toMediaType())
        return MultipartBody.Part.createFormData(
            "audio_file", file.name, requestFile
        )
    }

    private fun showSignInDialog() {
        if (!isAdded) return
        DialogUtils.showSimpleAlert(
            requireContext(),
            R.drawable.ic_human_geeting,
            getString(R.string.sign_in),
            getString(R.string.sign_in_suggess_content),
            {
                val intent = Intent(requireContext(), SignInActivity::class.java)
                // If a SignInActivity is already in the task, it is brought to the front instead
                // of a second instance being started.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            },
        )
    }

    private fun getPronunciationViewModel() = viewModelLazy.value
}
