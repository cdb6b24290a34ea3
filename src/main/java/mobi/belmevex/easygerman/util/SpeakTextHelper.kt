/*
 * Speaks German text aloud, either by playing an MP3 for each text chunk or, when offline or on
 * failure, through the platform TextToSpeech engine. speak() waits 500 ms on a main-thread scope
 * before calling queryAudio, which splits the text into chunks of roughly 100 characters in the
 * shared sentence list; playAudio then plays the head of that list. Each chunk is removed once its
 * playback starts, and onCompletion or onDone call playAudio again until the list is empty. At
 * that point they reset the speaker icon and run onCompleteAudioCallback. stop() releases the
 * MediaPlayer and makes a new one, and shutdown() ends the scope, the engine and the player.
 */
package mobi.belmevex.easygerman.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.os.AsyncTask
import android.os.Build
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import android.speech.tts.UtteranceProgressListener
import android.widget.ImageView
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.listener.BooleanCallback
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import mobi.belmevex.easygerman.util.language.DownloadAudioProgress

class SpeakTextHelper(
    private val context: Context,
    var onCompleteAudioCallback: (() -> Unit)? = null
) : UtteranceProgressListener(), OnInitListener, OnCompletionListener, OnErrorListener {
    /**
     * Pending text chunks, where index 0 is the chunk being played or about to be played; the play
     * paths remove the head once it starts.
     */
    private var sentence = ArrayList<String>()
    /**
     * stop() replaces this with a new instance, so playMp3 sets its listeners again for every
     * source.
     */
    private var mp = MediaPlayer()
    /**
     * Created with this helper as OnInitListener, so onInit sets isSupport from the German
     * language check.
     */
    private val tts: TextToSpeech = TextToSpeech(context, this)
    private val preferenceHelper: PreferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")
    /**
     * Set by an utterance's onStart or by setPlaying, and cleared on completion, utterance error
     * or shutdown; isPlaying() combines it with the engine or player state.
     */
    private var isPlaying = false
    var isSupport = true
    /**
     * Main dispatcher, so the debounced query and the follow-up in onDone run on the UI thread,
     * where ImageView updates are allowed.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var debounceQueryAudioJob: Job? = null


    /*
    * target_speaker: Main speaker to show when playing audios and texts
     */
    private var target_speaker: ImageView? = null
    private var orgSpeaker: Int = R.drawable.speaker
    private var selectedSpeaker: Int = R.drawable.speaker_fill

    /**
     * Request key of the MP3 prepared in mp, cleared by stop(); it lets playAudio replay the same
     * chunk by seeking instead of loading it again.
     */
    var loadedMp3 = ""
    var lastDownloadTask: AsyncTask<*, *, *>? = null
    /**
     * Key of the latest request; playAudio compares it with the previous key and skips a request
     * identical to the last one.
     */
    var lastAudioRequest = ""
    /**
     * Set through setUseSpeed; it lowers the engine's base rate from 0.8 to 0.5.
     */
    private var isUseSpeed = false;


    companion object {
        /**
         * Milliseconds that speak() waits; a newer call within this time cancels the pending one.
         */
        const val QUERY_DEBOUNCE_INTERVAL: Long = 500L
    }

    /*change the speaker icon to on/of status*/
    private fun changeSpeakIcon(isPlaying: Boolean) {
        // Does nothing when no speaker icon was given, as in the long-press speak overload.
        target_speaker ?: return
        target_speaker
            ?.setImageResource(if (!isPlaying) orgSpeaker else selectedSpeaker)
    }


    private val germanLangCode: String
        get() {
            return "de"
        }

    /**
     * Speaks the head chunk with the engine and flushes anything queued. Rate is the base times
     * audioSpeed/10: audioSpeed 10 at normal speed gives 0.8 × 1.0 = 0.8, and slow mode with
     * audioSpeed 5 gives 0.5 × 0.5 = 0.25. The chunk text is also the utterance id, so onStart and
     * onDone fire for it.
     */
    private fun playAduioText2Speech() {
        stop()
        // Cleared so that a later playAudio call for the same chunk is not skipped as a repeat.
        lastAudioRequest = ""

        if (sentence.isEmpty()) return
        // An empty head chunk stays in the list and nothing is spoken.
        if (sentence[0].isNotEmpty()) {
            val params = HashMap<String, String>()
            params[TextToSpeech.Engine.KEY_PARAM_STREAM] = "${AudioManager.STREAM_MUSIC}"
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = sentence[0]
            val t = tts
            t.setOnUtteranceProgressListener(this)
            // A long press (setUseSpeed) speaks slowly.
            var pitch = if (isUseSpeed) 0.5f else 0.8f
            val newPitch = preferenceHelper.audioSpeed / 10.0f
            pitch *= newPitch
            t.setSpeechRate(pitch)
            t.setLanguage(Locale.GERMAN)
            t.speak(sentence[0], TextToSpeech.QUEUE_FLUSH, params)
            if (sentence.isNotEmpty()) {
                sentence.removeFirst()
            }
        }

    }

    /**
     * When online, builds a key from the URL-encoded head chunk and talkIdDe. If that key's MP3 is
     * already loaded, it drops the chunk while still playing, or else restarts the player from 0.
     * Otherwise it streams from one remote speech service when talkIdDe is non-zero, or downloads
     * from another into filesDir and plays the file through cb, using the engine if the file is
     * missing. When offline or on any exception, the engine speaks instead.
     */
    private fun playAudio(langCode: String = germanLangCode) {
        if (NetworkHelper.isNetWork(context)) {
            try {
                // Show icon speaking
                changeSpeakIcon(true)

                val filesDir = context.applicationContext.filesDir.absolutePath
                val cb =
                    BooleanCallback { exists ->
                        if (!exists) playAduioText2Speech() else playMp3(
                            "$filesDir/audios/EASY_GERMAN.mp3"
                        )
                    };

                val code = langCode
                val sourceB = preferenceHelper.talkIdDe != 0
                // With an empty list this throws, and the outer catch falls back to
                // playAduioText2Speech, which returns at once on an empty list.
                val word: String = URLEncoder.encode(sentence[0], "utf-8")
                val previousRequest = lastAudioRequest
                // For example, the chunk "Guten Tag. " with talkIdDe 2 gives "Guten+Tag.+~2".
                val audioRequest: String = word + "~" + preferenceHelper.talkIdDe
                lastAudioRequest = audioRequest
                if (loadedMp3 == lastAudioRequest) {
                    if (isPlaying()) {
                        if (sentence.isNotEmpty()) {
                            sentence.removeFirst()
                        }
                        return
                    } else {
                        try {
                            mp.seekTo(0)
                            startAudio()
                            return
                        } catch (e2: IllegalStateException) {
                        } catch (e2: IOException) {
                        }
                    }
                }
                // The same request is already being loaded
                val sameRequest = previousRequest == lastAudioRequest
                if (sameRequest) return
                if (sourceB) {
                    val url = "https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&q=" +
                            word +
                            "&tl=" +
                            code;
                    playMp3(url)
                } else {
                    val url = "https://dict.youdao.com/dictvoice?audio=$word&le=de"

                    // Only one download runs at a time, because the previous one is cancelled
                    // first.
                    if (lastDownloadTask != null) lastDownloadTask!!.cancel(true)
                    lastDownloadTask = DownloadAudioProgress(null, cb, null)
                        .executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            *arrayOf(url, filesDir, "EASY_GERMAN")
                        )
                }

            } catch (e: Exception) {
                playAduioText2Speech()
            }
        } else {
            playAduioText2Speech()
        }
    }

    /**
     * Turns newlines into spaces, collapses whitespace runs, and cuts the text into pieces that
     * end at sentence punctuation, ". ", ", " or the end of the text. A piece is appended to the
     * last chunk while that chunk is under 100 characters, so three 40-character pieces give a
     * single 120-character chunk.
     */
    private fun queryAudio(
        text: String?,
        targerSpeaker: ImageView?,
        autoSetSpeakerState: Boolean,
        orgSpeaker: Int,
        selectedSpeaker: Int
    ) {
        text ?: return

        this.orgSpeaker = orgSpeaker
        this.selectedSpeaker = selectedSpeaker
        this.target_speaker = targerSpeaker

        val reg = "(.+?)([。:：!！?？]|(\\. )|(, )|(.\n)|.$)"
        var res = text.replace("\n", " ")
        res = res.replace("\\s{2,}".toRegex(), " ")
        val matcher = Pattern.compile(reg).matcher(res)
        // Chunks left over from an earlier call are dropped here.
        sentence.clear()
        while (matcher.find()) {
            val s = matcher.group()
            if (!sentence.isNullOrEmpty() && sentence[sentence.size - 1].length < 100) {
                sentence[sentence.size - 1] += s
            } else {
                sentence.add(s)
            }
        }
        // If nothing matched, the cleaned text becomes the only chunk.
        if (sentence.isEmpty()) sentence.add(res)
        // Show icon speaking
        if (this.target_speaker != null && autoSetSpeakerState)
            changeSpeakIcon(true)
        playAudio()
    }

    /*
    * text that will be speaked,
    * targerSpeaker, the icon to show speaking state
    * autoSetSpeakerState: whether or not to switch the speaker icon to the speaking state
    * orgSpeaker: icon of speaker when idling
    * selectedSpeaker: icon of speaker when speaking
    * */
    private fun speak(
        text: String?, targerSpeaker: ImageView?,
        autoSetSpeakerState: Boolean = false,
        orgSpeaker: Int = R.drawable.speaker,
        selectedSpeaker: Int = R.drawable.speaker_fill
    ) {
        // Each call cancels the pending job, so when calls come in quick succession only the last
        // reaches queryAudio, 500 ms after it was made.
        debounceQueryAudioJob?.cancel()
        debounceQueryAudioJob = scope.launch {
            delay(QUERY_DEBOUNCE_INTERVAL)
            queryAudio(text, targerSpeaker, autoSetSpeakerState, orgSpeaker, selectedSpeaker)
        }
    }


    /**
     * Starts the prepared player, applies the saved speed and removes the chunk that is now
     * playing.
     */
    private fun startAudio() {
        mp.start()
        updateSpeedAudio()
        if (sentence.isNotEmpty()) {
            sentence.removeFirst()
        }
    }

    /**
     * Speed is applied only while playing and on API 23 or later, where playbackParams exists;
     * audioSpeed 10 maps to 1.0× and 15 to 1.5×.
     */
    private fun updateSpeedAudio() {
        if (preferenceHelper == null) return
        if (mp.isPlaying) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val speed = preferenceHelper.audioSpeed / 10.0f
                    mp.playbackParams = mp.playbackParams.setSpeed(speed)
                }
            } catch (illegalStateException: IllegalStateException) {
                illegalStateException.printStackTrace()
            }
        }
    }

    fun setUseSpeed(useSpeed: Boolean) {
        isUseSpeed = useSpeed
    }

    /**
     * Checks the engine when offline and the player when online, matching the paths playAudio
     * takes. The flag covers either path, and a player in an illegal state counts as not playing.
     */
    fun isPlaying(): Boolean {
        return if (!NetworkHelper.isNetWork(context)) {
            tts.isSpeaking || isPlaying
        } else {
            try {
                mp.isPlaying
            } catch (e: IllegalStateException) {
                false
            } || isPlaying
        }
    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // Goes on to the next chunk, or with none left resets the state and notifies the caller.
        if (sentence.isNotEmpty()) {
            playAudio()
        } else {
            isPlaying = false
            changeSpeakIcon(false)
            onCompleteAudioCallback?.invoke()
        }
    }

    override fun onDone(utteranceId: String) {
        // Engine callbacks arrive on a background thread, so this moves playAudio and the icon
        // update onto the main scope.
        scope.launch {
            if (sentence.isNotEmpty()) {
                playAudio()
                return@launch
            } else {
                isPlaying = false
                changeSpeakIcon(false)
                onCompleteAudioCallback?.invoke()
            }
        }
    }

    override fun onError(utteranceId: String) {
        isPlaying = false
        changeSpeakIcon(false)
    }

    /**
     * Any player error makes the engine speak the head chunk, and returning true means
     * onCompletion is not also called.
     */
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        playAduioText2Speech()
        return true
    }

    /**
     * isSupport stays true only when setup succeeds and setLanguage returns exactly
     * LANG_AVAILABLE; country-level results count as unsupported.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                when (tts?.setLanguage(Locale.GERMAN)) {
                    TextToSpeech.LANG_NOT_SUPPORTED -> {
                        isSupport = false
                    }
                    TextToSpeech.LANG_MISSING_DATA -> {
                        isSupport = false
                    }
                    TextToSpeech.LANG_AVAILABLE -> {
                    }
                    else -> {
                        isSupport = false
                    }
                }
            } catch (e: IllegalArgumentException) {
                isSupport = false
            }
        } else {
            isSupport = false
        }
    }

    override fun onStart(utteranceId: String) {
        isPlaying = true
    }

    /**
     * Loads a file path or URL asynchronously into a fresh player, and on prepare records the
     * request key as loaded and starts playback. On a load exception the engine takes over, or,
     * with no chunks left, onDone ends the sequence.
     */
    fun playMp3(pathAudio: String) {
        // setDataSource needs the new idle player that stop() creates.
        stop()
        try {
            mp.setDataSource(pathAudio)
            mp.prepareAsync()
            mp.setOnPreparedListener {
                loadedMp3 = lastAudioRequest
                startAudio()
            }
            mp.setOnCompletionListener(this);
            mp.setOnErrorListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mp.setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                )
            } else {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
        } catch (exception: IOException) {
            if (sentence.isEmpty()) onDone("") else playAduioText2Speech()
        } catch (exception: IllegalStateException) {
            if (sentence.isEmpty()) onDone("") else playAduioText2Speech()
        }
    }

    fun reSpeak() {
        // Plays the current head of the chunk list again without splitting any text.
        playAudio()
    }

    fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    /**
     * The helper can't speak afterwards, because the scope is cancelled and the engine and player
     * are released.
     */
    fun shutdown() {
        scope.cancel()

        tts?.apply {
            stop()
            shutdown()
        }

        try {
            mp?.apply {
                stop()
            }
        } catch (_: IllegalStateException) {
        } finally {
            mp?.release()
        }

        isPlaying = false
    }

    fun speakText(text: String?, targerSpeaker: ImageView?) {
        speak(text, targerSpeaker)
    }

    /** A word's own recording when it has one, else the text spoken. */
    fun speak(text: String?, linkAudio: String?, targerSpeaker: ImageView?) {
        if (linkAudio.isNullOrEmpty()) speak(text, targerSpeaker) else playMp3(linkAudio)
    }

    /** A long press speaks slowly. */
    fun speak(text: String, isLongClick: Boolean) {
        // The slow flag stays set for later calls until it is changed.
        setUseSpeed(isLongClick)
        speak(text, null)
    }

    /**
     * Releases the old player, makes a new one, stops the engine and forgets the loaded MP3, so
     * playAudio can't replay by seeking; exceptions are ignored.
     */
    fun stop() {
        try {
            mp.stop()
            mp.release()
            mp = MediaPlayer()
            tts?.stop()

            loadedMp3 = ""
        } catch (_: Exception) {
        }
    }

}
