/*
 * Wraps a MediaPlayer in a view that shows a Lottie animation as the play/pause button and a
 * circular progress bar for playback position. play(source) builds a fresh player and prepares it
 * asynchronously. The prepared listener then starts playback and launches a coroutine that updates
 * the bar every 200 ms. The public alive flag is shared with the host and that loop: when the host
 * clears it while audio plays, the loop rewinds and pauses. created tells the host whether a
 * prepared player exists, and onDetachedFromWindow releases the player and cancels the polling
 * scope.
 */
package mobi.belmevex.easygerman.custom_view.hsk_view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import app.language.HtmlText

class Mp3View : LinearLayout {
    private val attrs: AttributeSet?
    private var progressBar: CircularProgressBar? = null
    private var animationView: LottieAnimationView? = null
    var created: Boolean = false
    var alive: Boolean = false
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    private var onAudioClick: (() -> Unit)? = null
    private var onComplete: (() -> Unit)? = null
    private var onRequest: (() -> Unit)? = null
    private var audioSource: String? = null
    private var size: Int = 0
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * initView must run before applyAttributes, because sizing needs the progress bar it looks up;
     * setupListeners then attaches to the initial player.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initView()
        applyAttributes()
        setupListeners()
    }

    private fun applyAttributes() {
        this.attrs?.let {
            val styledAttr =
                context.obtainStyledAttributes(it, R.styleable.Mp3View)
            try {
                // The mp3Size attribute defaults to 200 px; when attrs is null, size keeps its
                // initial 0 and that value is still written to the bar's layout params below.
                size = styledAttr.getDimension(R.styleable.Mp3View_mp3Size, 200f).toInt()
            } finally {
                styledAttr.recycle()
            }
        }

        progressBar?.layoutParams?.width = size
        progressBar?.layoutParams?.height = size
    }

    private fun initView() {
        inflate(context, R.layout.layout_view_mp3, this)
        animationView = findViewById(R.id.animation_view)
        progressBar = findViewById(R.id.progress_bar)
    }

    private fun setupListeners() {
        // Clicks stay off until the prepared listener runs, unless setOnAudioClicked enables them
        // earlier.
        animationView?.isEnabled = false
        mediaPlayer.setOnPreparedListener {
            animationView?.isEnabled = true
            // created marks a prepared player, so QuestionHSKView.playAudio resumes it instead of
            // loading the source again.
            created = true
            animationView?.playAnimation()
            // Preparing alone does not start audio; a host that cleared alive before preparation
            // finished keeps it silent.
            if (alive) mediaPlayer.start()
            progressBar?.progress = 0f
            scope.launch {
                try {
                    withContext(Dispatchers.Main) {
                        // The bar's maximum is the duration in milliseconds, so currentPosition
                        // maps straight onto it: 15000 ms into a 30000 ms clip draws half the
                        // ring.
                        progressBar?.progressMax = mediaPlayer.duration.toFloat()
                    }
                } catch (_: IllegalStateException) {
                    return@launch
                }
                // poll the playback position every 200 ms
                while (true) {
                    try {
                        delay(200)
                    } catch (_: IllegalStateException) {
                        return@launch
                    }
                    try {
                        withContext(Dispatchers.Main) {
                            // A released player throws IllegalStateException here, which ends the
                            // loop.
                            if (!alive && mediaPlayer.isPlaying) resetPlayback()
                            else if (mediaPlayer.isPlaying)
                                progressBar?.setProgressWithAnimation(mediaPlayer.currentPosition.toFloat())
                        }
                    } catch (_: IllegalStateException) {
                        break
                    }
                }
            }
        }

        mediaPlayer.setOnCompletionListener {
            onComplete?.invoke()
            animationView?.pauseAnimation()
            // The ring is filled to its maximum, because the last 200 ms poll may have stopped
            // short of the end.
            progressBar?.let { it.progress = it.progressMax }
        }

        animationView?.setOnClickListener {
            onRequest?.invoke()
            // A host-supplied click handler replaces the built-in play/pause toggle; onRequest
            // runs first either way.
            if (onAudioClick != null) onAudioClick!!.invoke()
            else
                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        animationView?.pauseAnimation()
                    } else {
                        // alive is set before starting, or the poll loop would rewind the audio on
                        // its next tick.
                        alive = true
                        mediaPlayer.start()
                        animationView?.resumeAnimation()
                    }
                } catch (_: IllegalStateException) {
                }
        }
    }

    fun play(source: String?) {
        // Null or "0" means the question has no audio, so the view is hidden and no player is
        // built.
        if (source == null || source == "0")
            visibility = GONE
        else {
            // Listeners belong to the old instance, so they are attached again to the new player.
            mediaPlayer.release()
            mediaPlayer = MediaPlayer()
            setupListeners()
            audioSource = source
            alive = true
            try {
                mediaPlayer.reset()
                val mediaFilePath =
                    context.filesDir.absolutePath + "/" + HskExamViewModel2.directory + "/" + HtmlText.fileNameFromUrl(
                        source
                    )

                // A downloaded copy under filesDir/DIRECTORY_NAME, named by
                // HtmlText.fileNameFromUrl(source), is used first. Otherwise the source string
                // itself goes to the player.
                mediaPlayer.setDataSource(
                    if (File(mediaFilePath).exists()) mediaFilePath else source
                )
                // Playback begins only in the prepared listener.
                mediaPlayer.prepareAsync()
            } catch (ex: IllegalStateException) {
                // On failure the player stays unprepared and created stays false.
                ex.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    fun resetPlayback() {
        try {
            // Rewinds before pausing, so the next start plays from the beginning.
            mediaPlayer.seekTo(0)
            animationView?.pauseAnimation()
            mediaPlayer.pause()
            progressBar?.setProgressWithAnimation(0f)
        } catch (_: IllegalStateException) {
        }
    }

    fun pausePlayback() {
        try {
            animationView?.pauseAnimation()
            mediaPlayer.pause()
        } catch (_: IllegalStateException) {
        }
    }

    fun resumePlayback() {
        try {
            alive = true
            // If the player is not in a startable state, the IllegalStateException path rebuilds
            // it from the last source through play.
            mediaPlayer.start()
            animationView?.playAnimation()
        } catch (_: IllegalStateException) {
            audioSource?.let {
                play(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared so that a later playAudio goes through play rather than resumePlayback.
        created = false
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
        } catch (_: IllegalStateException) {
        }
        scope.cancel()
        super.onDetachedFromWindow()
    }

    fun setOnAudioClicked(onAudioClick: () -> Unit) {
        // Enabled at once, because a host handler does not need a prepared player.
        animationView?.isEnabled = true
        this.onAudioClick = onAudioClick
    }

    fun setOnComplete(onComplete: () -> Unit) {
        this.onComplete = onComplete
    }

    fun setOnRequestAudio(onRequest: () -> Unit) {
        this.onRequest = onRequest
    }
}
