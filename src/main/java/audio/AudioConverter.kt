/*
 * Turns a compressed recording into a WAV file in two steps. toWav feeds samples from
 * MediaExtractor through a MediaCodec decoder into an in-memory PCM buffer. writeWav then writes
 * that buffer behind a RIFF header. convert runs the whole job on the io dispatcher and reports
 * only a success flag back on main.
 */
package audio

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Decodes a recording (AAC in MPEG-4, as the recorder writes it) to a 16-bit PCM WAV file. */
object AudioConverter {

    /** Converts on [io]; [onDone] gets on [main] whether the WAV file was written. */
    fun convert(main: CoroutineDispatcher, io: CoroutineDispatcher, inputPath: String, outputPath: String, onDone: (Boolean) -> Unit) {
        // Each call creates a fresh scope on io. runCatching maps any throwable to false, such as
        // a missing audio track, no decoded bytes or a failed write.
        CoroutineScope(io).launch {
            val success = runCatching { toWav(inputPath, outputPath) }.isSuccess
            withContext(main) { onDone(success) }
        }
    }

    private fun toWav(inputPath: String, outputPath: String) {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            extractor.setDataSource(inputPath)
            // The first track whose MIME type starts with audio/ is used. If no track matches,
            // first throws and the conversion reports false.
            val track = (0 until extractor.trackCount).first { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)!!.startsWith("audio/") }
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec.configure(format, null, null, 0)
            codec.start()
            val pcm = ByteArrayOutputStream()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            while (true) {
                if (!inputDone) {
                    val index = codec.dequeueInputBuffer(10_000)
                    if (index >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                        // A negative size means the extractor has no more samples. The buffer is
                        // then queued empty with the end-of-stream flag so the decoder can drain
                        // what it still holds.
                        inputDone = size < 0
                        codec.queueInputBuffer(index, 0, maxOf(size, 0), extractor.sampleTime, if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                        extractor.advance()
                    }
                }
                // Negative indexes, meaning no output yet or a format change, are skipped. The
                // loop ends only when an output buffer carries the end-of-stream flag that follows
                // the end of input.
                val index = codec.dequeueOutputBuffer(info, 10_000)
                if (index < 0) continue
                val chunk = ByteArray(info.size)
                codec.getOutputBuffer(index)!!.apply { position(info.offset) }.get(chunk)
                pcm.write(chunk)
                codec.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
            }
            codec.stop()
            // An empty decode fails the conversion rather than writing a header with no samples.
            check(pcm.size() > 0)
            // The sample rate and channel count come from the input track's format, not from the
            // decoder.
            writeWav(File(outputPath), pcm.toByteArray(), format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
        } finally {
            codec?.release()
            extractor.release()
        }
    }

    /** A RIFF/WAVE file: the 44-byte PCM header (16 bits a sample), then the samples. */
    private fun writeWav(file: File, data: ByteArray, rate: Int, channels: Int) {
        // Worked example for 44100 Hz mono: the byte rate is 44100 × 1 × 2 = 88200 and the block
        // align is 2. The RIFF size of 36 + data size is the file length minus the 8 bytes of the
        // RIFF tag and size field.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(channels.toShort()).putInt(rate).putInt(rate * channels * 2)
            .putShort((channels * 2).toShort()).putShort(16).put("data".toByteArray()).putInt(data.size)
        file.outputStream().use { it.write(header.array()); it.write(data) }
    }
}
