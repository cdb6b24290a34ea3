/*
 * View helpers for the app's screens. Click helpers route through ViewAnimator.animatePress, and
 * the user action runs in the callback it is given, optionally gated by a per-listener throttle.
 * Touch-area helpers post to the parent so the child's hit rect is read after layout, then install
 * a TouchDelegate. Other helpers inflate a ViewBinding by reflection from the caller's generic
 * superclass, build clickable word lists, tint images and wire a speak button.
 */
@file:JvmName("ViewExKt")

package mobi.belmevex.easygerman.util.exts

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.util.app.ViewAnimator
import java.lang.reflect.ParameterizedType
import mobi.belmevex.easygerman.R

fun View.expandTouchArea(increasePx: Int) {
    // Throws if the view has no View parent. A parent holds one touchDelegate, so the last call
    // among its children wins.
    val parentView = parent as View
    parentView.post {
        val rect = android.graphics.Rect()
        getHitRect(rect)
        // Grows every side by increasePx: with 10 px, a hit rect spanning 0 to 40 becomes -10 to
        // 50.
        rect.top -= increasePx
        rect.bottom += increasePx
        rect.left -= increasePx
        rect.right += increasePx
        parentView.touchDelegate = android.view.TouchDelegate(rect, this)
    }
}

fun View.setClickCallback(call: (View) -> Unit) {
    setOnClickListener { it ->
        ViewAnimator.animatePress(it, { call.invoke(it) }, 0.95f)
    }
}

fun View.setThrottledClickListener(
    delay: Long = 600L,
    action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timestamp. It starts at 0, so the first click always passes.
        private var lastClickTime = 0L

        private fun throttle(interval: Long, callback: () -> Unit) {
            val now = SystemClock.elapsedRealtime()
            // With delay 600, clicks at 1000 and 1400 ms run only the first. The stamp is taken
            // after the callback, so the window counts from when the action finishes.
            if (now - lastClickTime < interval) return
            callback.invoke()
            lastClickTime = SystemClock.elapsedRealtime()
        }

        override fun onClick(v: View) {
            // The throttle is checked inside the animation callback, not at the raw tap.
            ViewAnimator.animatePress(v, { throttle(delay, action) }, 0.95f)
        }
    })
}

fun expandParentTouchArea(increasePx: Int, view: View) {
    val parentView = view.parent as View
    parentView.post {
        val rect = android.graphics.Rect()
        view.getHitRect(rect)
        rect.top -= increasePx
        rect.bottom += increasePx
        rect.left -= increasePx
        rect.right += increasePx
        parentView.touchDelegate = android.view.TouchDelegate(rect, view)
    }
}

fun View.hide() {
    if (this.visibility != View.GONE)
        this.visibility = View.GONE
}

/**
 * Same throttling as setThrottledClickListener, but with a fixed 600 ms window and an
 * ActionCallback.
 */
fun setDebouncedClickListener(view: View, action: ActionCallback) {
    view.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        private fun throttle(interval: Long, callback: () -> Unit) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < interval) return
            callback.invoke()
            lastClickTime = SystemClock.elapsedRealtime()
        }

        override fun onClick(v: View) {
            ViewAnimator.animatePress(v, { throttle(600L) { action.execute() } }, 0.95f)
        }
    })
}


@Keep
fun <VB : ViewBinding> Any.inflateViewBinding(
    inflater: LayoutInflater,
    viewGroup: ViewGroup? = null,
    isAttachToRoot: Boolean = false,
    genericArgumentIndex: Int = 0
): VB {
    // Needs the receiver's class to extend a parameterized type directly; genericArgumentIndex
    // picks which type argument is the binding class. Otherwise the cast or index throws.
    val type = javaClass.genericSuperclass as ParameterizedType
    @Suppress("UNCHECKED_CAST")
    val vbClass = type.actualTypeArguments[genericArgumentIndex] as Class<VB>
    // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) on the binding class; invoke
    // passes null as the receiver because the method is static.
    val method = vbClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    @Suppress("UNCHECKED_CAST")
    return method.invoke(null, inflater, viewGroup, isAttachToRoot) as VB
}

fun TextView.setClickableWords(
    words: List<*>,
    separator: String = ", ",
    colorRes: Int = R.color.name_blue_link,
    onClick: (String) -> Unit
) {
    val spannable = SpannableStringBuilder()

    words.forEachIndexed { index, any ->
        val word = any as String
        // The separator goes before every word except the first: ["a","b"] gives "a, b", with
        // spans covering 0 to 1 and 3 to 4.
        if (index > 0) spannable.append(separator)

        val start = spannable.length
        spannable.append(word)

        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(word)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(context, colorRes)
            }
        }

        // The span is exclusive at both ends, so text later inserted at its edges is not
        // clickable.
        spannable.setSpan(clickable, start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // ClickableSpan gets taps only with LinkMovementMethod, and the transparent highlight hides
    // the tap background.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spannable
}

fun ImageView.tintImage(colorRes: Int) {
    try {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
    } catch (e: Exception) {
        // Not a color resource id: use the value as a raw color
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorRes))
    }
}

fun ImageView.setSpeakButton(text: String?, onSpeak: (word: String, isLongClick: Boolean) -> Unit) {
    // Any non-blank text shows the button and binds both listeners to it. Otherwise the button is
    // hidden, and listeners set on an earlier call remain.
    if (text.isNullOrBlank().not()) {
        visibility = View.VISIBLE
        setOnClickListener {
            ViewAnimator.animatePress(it, { onSpeak.invoke(text!!, false) }, 0.96f)
        }
        setOnLongClickListener {
            ViewAnimator.animatePress(it, { onSpeak.invoke(text!!, true) }, 0.96f)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    } else {
        visibility = View.GONE
    }
}
