/*
 * Shows a horizontal popup list of German voices just above a given view. Each entry point
 * inflates the same layout, wires a VoicePopupWindowAdapter whose first callback speaks the text
 * and whose second dismisses the popup and calls onSelectVoice, then positions the popup from the
 * view's on-screen coordinates. The two functions differ only in which voices are listed and in
 * how far above the view the popup appears.
 */
package mobi.belmevex.easygerman.util.app

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.SelectVoiceAdapterKT
import mobi.belmevex.easygerman.adapter.popup.VoicePopupWindowAdapter
import mobi.belmevex.easygerman.model.VoiceItem
import mobi.belmevex.easygerman.util.SpeakTextHelper

class PopupVoiceHelper {

  companion object {

    /**
     * Focusable plus outside-touchable lets a touch outside the popup dismiss it, and the
     * transparent background drawable is set alongside them so the layout's own background shows.
     */
    private fun createPopWindow(context: Context): PopupWindow {
      return PopupWindow(context).apply {
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.isTouchable = true
      }
    }

    fun showExactlyVoiceType(
      text: String, view: View, speakTextHelper: SpeakTextHelper,
      onSelectVoice: (() -> Unit)? = null
    ) {
      val contentView =
        LayoutInflater.from(view.context).inflate(R.layout.popup_setting_voice_exactly, null, false)
      val popupWindow = createPopWindow(view.context)

      val rvVoice = contentView.findViewById<RecyclerView>(R.id.rv_voice)
      val adapter = VoicePopupWindowAdapter(view.context, { _, data ->
        speakTextHelper.speakText(text, null)
        // Only an ImageView anchor gets the chosen voice's srcImg loaded into it, so the icon can
        // reflect the selection; other anchors are left unchanged.
        if (view is ImageView) {
          Glide.with(view)
            .load(data.srcImg)
            .into(view)
        }
      }, {
        popupWindow.dismiss()
        onSelectVoice?.invoke()
      })

      popupWindow.contentView = (contentView)
      rvVoice.adapter = (adapter)
      rvVoice.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
      val mList = mutableListOf<VoiceItem>()
      mList.addAll(SelectVoiceAdapterKT.VOICE_LIST_DE)
      // An item with empty text and zero values is always appended after the voices.
      mList.add(VoiceItem("", 0, 0, false))
      adapter.replaceData(mList)

      // chỉnh lại vị trí PopupWindow
      val locations = IntArray(2)
      view.getLocationOnScreen(locations)

      val dp8 = view.resources.getDimensionPixelSize(R.dimen.dp8)
      val margin = view.resources.getDimensionPixelSize(R.dimen.dp40)
      // Starts three dp40 margins left of the view, e.g. view at 100px with margin 120px gives 100
      // - 360 = -260, which the clamp below raises to dp8.
      val x = locations[0] - margin*3

      popupWindow.showAtLocation(
        view,
        Gravity.TOP or Gravity.START,
        if (x > dp8) x else dp8,
        locations[1] - dp8 * 10
      )
    }

    fun showVoiceSpeechUSandUK(
      text: String, view: View, speakTextHelper: SpeakTextHelper,
      onSelectVoice: (() -> Unit)? = null
    ) {
      val preferenceHelper = PreferenceHelper(view.context, "eup.mobi.germannews")
      val contentView =
        LayoutInflater.from(view.context).inflate(R.layout.popup_setting_voice_exactly, null, false)
      val popupWindow = createPopWindow(view.context)

      val rvVoice = contentView.findViewById<RecyclerView>(R.id.rv_voice)
      val adapter = VoicePopupWindowAdapter(view.context, { _, _ ->
        speakTextHelper.speakText(text, null)
      }, {
        popupWindow.dismiss()
        onSelectVoice?.invoke()
      })

      popupWindow.contentView = (contentView)
      rvVoice.adapter = (adapter)
      rvVoice.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

      val mList = mutableListOf<VoiceItem>()
      // Keeps only the first voice whose talkId matches the saved talkIdDe; if none matches, the
      // list holds just the placeholder item.
      for (item in SelectVoiceAdapterKT.VOICE_LIST_DE) {
        if (item.talkId == preferenceHelper.talkIdDe){
          mList.add(item)
          break
        }
      }
      mList.add(VoiceItem("", 0, 0, false))
      adapter.replaceData(mList)

      // chỉnh lại vị trí PopupWindow
      val locations = IntArray(2)
      view.getLocationOnScreen(locations)

      val dp8 = view.resources.getDimensionPixelSize(R.dimen.dp8)
      val margin = view.resources.getDimensionPixelSize(R.dimen.dp40)
      val x = locations[0] - margin*3

      popupWindow.showAtLocation(
        view,
        Gravity.TOP or Gravity.START,
        if (x > dp8) x else dp8,
        locations[1] - dp8 * 7
      )
    }
  }
}
