/*
 * Renders one HSK exam question: a title, an optional single image, a row of extra images and an
 * Mp3View for the question's audio. bindQuestion fills these views from an HSKExam.Questions and
 * keeps the question so that playAudio can read its audio source later. stopAudio and the listener
 * setters act on the embedded player, so audio control goes through this view. Each image or audio
 * path is checked against a downloaded copy under filesDir, named by HtmlText.fileNameFromUrl,
 * before the remote source is used.
 */
package mobi.belmevex.easygerman.custom_view.hsk_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.hsk.ExplainHSKExamActivity
import mobi.belmevex.easygerman.custom_view.MyRecyclerView
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import app.language.HtmlText

class QuestionHSKView : LinearLayout {
    private var titleView: TextView? = null
    private var imagesContainer: LinearLayout? = null
    private var recyclerView: MyRecyclerView? = null
    private var optionsContainer: LinearLayout? = null
    private var player: Mp3View? = null
    private var showResultMode: Boolean = false
    private var question: HSKExam.Questions? = null
    private var onNextListener: (() -> Unit)? = null
    private var layout: ConstraintLayout? = null
    private var scope = CoroutineScope(Dispatchers.IO)
    private var imageView: RoundedImageView? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_hsk_question, this)
        player = findViewById(R.id.media_player)
        titleView = findViewById(R.id.title_view)
        recyclerView = findViewById(R.id.recycler_view)
        imagesContainer = findViewById(R.id.image_contain)
        optionsContainer = findViewById(R.id.option_contain)
        layout = findViewById(R.id.layout)
        imageView = findViewById(R.id.image_view)
    }

    /**
     * isStop true rewinds to the start and false keeps the position. Clearing alive stops a
     * pending prepare from auto-starting, and it makes the player's poll loop rewind any audio
     * still playing.
     */
    fun stopAudio(isStop: Boolean = true) {
        if (isStop) player?.resetPlayback()
        else player?.pausePlayback()
        player?.alive = false
    }

    /**
     * Each image is appended to imagesContainer; existing children are not removed.
     */
    private fun setImagesArray(images: List<String>?) {
        if (!images.isNullOrEmpty()) {
            for (image in images) {
                var path = image
                val imageView = ImageView(context)
                val params =
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // One dimension is used as both width and height of the Glide decode size.
                val width = resources.getDimensionPixelSize(R.dimen.radius_normal)
                params.gravity = Gravity.CENTER
                imageView.layoutParams = params
                val dir =
                    context.filesDir.absolutePath + "/" + HskExamViewModel2.directory + "/" + HtmlText.fileNameFromUrl(
                        path
                    )
                Glide.with(context).asBitmap().override(width, width)
                    .load(if (File(dir).exists()) dir else path).into(imageView)
                imagesContainer?.addView(imageView)
            }
        }
    }

    fun bindQuestion(question: HSKExam.Questions, showResultMode: Boolean) {
        this.question = question
        this.showResultMode = showResultMode

        var audioTitle: CharSequence = HtmlCompat.fromHtml(question.textAudio, HtmlCompat.FROM_HTML_MODE_LEGACY)

        val readingTitle = HtmlCompat.fromHtml(question.textRead, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // With audio, the title is shown only inside ExplainHSKExamActivity. Without audio,
        // reading text wins; if that and the audio text are empty and there is exactly one child,
        // the child's title is used. Example: audio "a.mp3" on another screen gives an empty
        // title, so titleView is hidden.
        if (question.audio.isNotEmpty()) {
            if (context !is ExplainHSKExamActivity) audioTitle = ""
        } else {
            if (readingTitle.isNotEmpty()) audioTitle = readingTitle
            if (audioTitle.isEmpty() && question.children.size == 1) {
                audioTitle = question.children.first().title
            }
        }
        if (audioTitle.isNotEmpty()) {
            titleView?.visibility = VISIBLE
            titleView?.text = audioTitle
        } else titleView?.visibility = GONE

        // The single image applies only to one-child questions; otherwise imageView keeps its
        // current state.
        if (question.children.size == 1) {
            val fileName = question.children.first().image
            if (!fileName.isNullOrEmpty()) {
                imageView?.visibility = VISIBLE
                val fileName = question.children.first().image
                val thumbDir =
                    context.filesDir.absolutePath + "/" + HskExamViewModel2.directory + "/" + HtmlText.fileNameFromUrl(
                        fileName ?: ""
                    )

                val normal = 300
                val large = 400
                val thumbWidth = resources.getDimensionPixelSize(R.dimen.size_image_thumbnail_270)
                // With no title, the image is enlarged to the thumbnail dimension and decoded at
                // 400 px instead of 300.
                val imgSize = if (titleView?.visibility == View.GONE) {
                    val imageParams = imageView?.layoutParams
                    imageParams?.width = thumbWidth
                    imageParams?.height = thumbWidth
                    imageView?.layoutParams = imageParams
                    large
                } else normal

                // Prefers the downloaded file named by HtmlText.fileNameFromUrl.
                Glide.with(context).asBitmap().override(imgSize, imgSize)
                    .load(if (File(thumbDir).exists()) thumbDir else fileName)
                    .into(imageView ?: return)
            } else {
                imageView?.visibility = View.GONE
            }
        }

        // "0" is treated as no audio, the same marker Mp3View.play checks.
        player?.visibility =
            if (question.audio.isEmpty() || question.audio == "0") GONE
            else VISIBLE

        setImagesArray(question.images)
    }

    /**
     * Returns true when playback was requested: it resumes a prepared player, or else loads the
     * source. It returns false for "0", a missing audio value or no bound question.
     */
    fun playAudio(): Boolean {
        question?.apply {
            audio?.apply {
                if (this == "0") return false
                if (player?.created == true) player?.resumePlayback()
                else player?.play(this)
                return true
            }
        }
        return false
    }

    override fun onDetachedFromWindow() {
        // Only this view's scope is cancelled; the Mp3View releases its own player on its own
        // detach.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    fun setOnCompleteAudioListener(onComplete: () -> Unit) {
        player?.setOnComplete(onComplete)
    }

    fun setOnNextQuestions(onNext: () -> Unit) {
        onNextListener = onNext
    }

    fun setOnRequestAudio(onRequest: () -> Unit) {
        player?.setOnRequestAudio(onRequest)
    }
}
