package recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/**
 * Records the microphone into a file (AAC in MPEG-4) and plays recordings back. [onStop] is told
 * when a recording or a playback ends. The microphone permission is asked for on the first record.
 */
class PronunciationRecorder(
    private val context: Context,
    private val onStop: () -> Unit,
    registry: ActivityResultRegistry,
    owner: LifecycleOwner
) {
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var pendingPath: String? = null
    private val permission = registry.register("record_audio", owner, ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) pendingPath?.let { startRecording(it) }
    }

    /** Records into [path] until [stopRecording] or [release]. */
    fun startRecording(path: String) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            pendingPath = path
            permission.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        recorder?.release()
        recorder = null
        @Suppress("DEPRECATION")
        recorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(16000)
                setOutputFile(path)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    fun stopRecording() {
        val active = recorder ?: return
        recorder = null
        runCatching { active.stop() }
        active.release()
        onStop()
    }

    /** Plays the recording at [path]; [onStart] and [onDone] are told when it starts and ends. */
    fun playAudio(path: String, onStart: (() -> Unit)?, onDone: (() -> Unit)?) {
        player?.release()
        player = null
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                setOnCompletionListener { onDone?.invoke(); this@PronunciationRecorder.release() }
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        onStart?.invoke()
    }

    /** Ends a recording or a playback in progress. */
    fun release() {
        stopRecording()
        player?.release()?.also { onStop() }
        player = null
    }

    fun destroy() {
        release()
        permission.unregister()
    }
}
