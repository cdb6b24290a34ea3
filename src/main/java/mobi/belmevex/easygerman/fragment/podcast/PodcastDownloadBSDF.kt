/*
 * Downloads one audio file into the app's external music folder while a bottom sheet shows the
 * percentage, and reports the result through the completion listener. onAttach stores the host
 * context. onViewCreated starts the download, which runs in a lifecycleScope coroutine. Progress
 * callbacks go to showProgress, which updates the bar and closes the sheet at 100. Tapping the
 * sheet, or destroying its view, cancels both the coroutine and the downloader. A sheet restored
 * from saved state dismisses itself without downloading.
 */
package mobi.belmevex.easygerman.fragment.podcast

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.LoadingBinding
import download.FileDownloader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.listener.CompletionListener
import java.io.File
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF

/**
 * completionListener gets true once progress reaches 100, and false when download throws anything
 * other than a cancellation.
 */
class PodcastDownloadBSDF(private val link: String,
                          private val idAudio: String,
                          private val completionListener: CompletionListener
) : BaseBottomSheetDF() {
    /**
     * Lets the system recreate the fragment. Such a sheet has no link or listener, so it closes at
     * once.
     */
    constructor() : this("", "", CompletionListener {})

    private var binding: LoadingBinding? = null

    var hostContext: Context? = null

    private var progress = 0

    private var downloader: FileDownloader? = null
    /**
     * Kept so cancelDownload can cancel the coroutine that wraps the download call.
     */
    private var downloadJob: Job? = null

    /**
     * Passed to FileDownloader.download as its cancel callback; it only forwards to
     * onDownloadCancelled.
     */
    private val cancelListener: () -> Unit = {
        onDownloadCancelled()
    }

    private fun onDownloadCancelled() {
        // lifecycleScope runs on the main thread, so dismiss and the toast are safe even when the
        // callback comes from another thread.
        lifecycleScope.launch {
            dismiss()
            // getString needs an attached fragment, so the toast is skipped once the fragment is
            // gone.
            if (isAdded) {
                hostContext?.let {
                    Toast.makeText(
                        it,
                        getString(R.string.cancelled),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun startDownload() {
        downloader = FileDownloader()
        // A name without an .mp3 or .m4a ending gets .mp3 added: "ep12" becomes "ep12.mp3", while
        // "ep12.m4a" stays as it is.
        var fileName = idAudio
        if (!fileName.endsWith(".mp3") && !fileName.endsWith(".m4a"))
            fileName += ".mp3"

        val context = hostContext ?: return
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), fileName)

        // An existing file means no download is started and the listener is not called.
        if (file.exists())
            return

        downloadJob = lifecycleScope.launch {
            try {
                downloader?.download(
                    link,
                    file,
                    { percent ->
                        showProgress(percent)
                    },
                    cancelListener
                )
            } catch (e: Exception) {
                // Removes the partial file, because otherwise the exists check would skip it on
                // the next attempt.
                if (file.exists()) file.delete()
                // Cancellation is rethrown so the coroutine ends as cancelled, and the listener is
                // not told of a failure.
                if (e is CancellationException) throw e
                completionListener.onComplete(false)
                dismiss()
            }
        }
    }

    private fun showProgress(percent: Int) {
        progress = percent

        lifecycleScope.launch {
            requireBinding().apply {
                withContext(Dispatchers.Main) {
                    messageText.text = String.format("%s", "$percent%")
                    progressBar.progress = percent
                    // Success is detected only through the progress callback reaching 100, not
                    // through download returning.
                    if (percent >= 100) {
                        completionListener.onComplete(true)
                        dismiss()
                    }
                }
            }
        }
    }

    private fun cancelDownload() {
        downloadJob?.cancel()      // stops coroutine
        downloader?.cancel()       // stops actual download
    }

    private fun cancelAndDismiss() {
        cancelDownload()
        dismiss()
    }

    private fun setupClickListeners() {
        requireBinding().listLayout.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        ViewAnimator.animatePress(view, {
            cancelAndDismiss()
        }, 0.96f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the storage directory lookup and the cancel toast.
        hostContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container only exists once the dialog is shown, so the background is
        // changed in the show listener.
        dialog.setOnShowListener { di ->
            makeBackgroundTransparent(
                dialog,
                di
            )
        }
        return dialog
    }

    private fun makeBackgroundTransparent(dialog: Dialog, di: DialogInterface) {
        // The cast throws if the Material bottom sheet view is missing from the dialog.
        val bottomSheetContainer = dialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout
        bottomSheetContainer.setBackgroundResource(android.R.color.transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the download so it does not keep running after the sheet's view is gone.
        cancelDownload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance comes from the no-argument constructor, with an empty link, so it
        // closes at once.
        if (savedInstanceState != null) return dismiss()
        startDownload()
        setupClickListeners()
    }

    /**
     * Throws if called before onCreateView has set the binding.
     */
    private fun requireBinding(): LoadingBinding = binding!!
}
