/*
 * Bottom sheet with a seek bar that edits userSession's flashcardSpeed and shows the value as
 * seconds in a label. On view creation the bar gets a range of 0 to 5000 and is set from the
 * stored speed. This class is then registered as its listener. Each drag by the user writes the
 * new progress straight to the session and refreshes the label.
 */
package mobi.belmevex.easygerman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.ui.binding.PlayerControlsBinding

class FlashcardSpeedBSDF : BaseBottomSheetDF(), SeekBar.OnSeekBarChangeListener {
    private lateinit var binding: PlayerControlsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerControlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        setupSeekBar()
    }

    private fun setupSeekBar() {
        binding.progressBar.max = 5000
        binding.progressBar.progress = userSession.flashcardSpeed.toInt()
        binding.progressBar.setOnSeekBarChangeListener(this)
        updateTimeLabel()
    }

    private fun updateTimeLabel() {
        // Progress is read as milliseconds: 2500 becomes 2.5f, which is formatted into the string
        // resource used as the pattern.
        val seconds = binding.progressBar.progress / 1000f
        val text = String.format(getString(2131952264), seconds)
        binding.timeLabel.text = text
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags by the user are saved; progress set in code does not reach the session.
        if (!fromUser) return
        userSession.setFlashcardSpeed(progress)
        updateTimeLabel()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
