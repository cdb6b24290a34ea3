/*
 * Bridges calls from page script in a WebView to Java callbacks. Each @JavascriptInterface method
 * forwards its arguments unchanged to one callback supplied at construction. The constructor used
 * decides which callbacks are set, and the rest stay null, so a page may only call methods whose
 * callbacks were given.
 */
package mobi.belmevex.easygerman.jsinterface;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.TextSelectCallback;
import mobi.belmevex.easygerman.listener.TextSelectChangeCallback;

import android.webkit.JavascriptInterface;

public class JavaScriptInterface {
    /**
     * This is the only final callback and every constructor sets it, so onClickText has a callback
     * whichever form is used.
     */
    private final TextSelectCallback stringCallback;
    private TextSelectChangeCallback onTextSelectChangeCallback;
    private ActionCallback onClickImgTransCallback;
    private ActionCallback onPlayVideoCallback;
    private ActionCallback onPauseVideoCallback;


    /**
     * Only the text-selection callback is set, so only onClickText may be called on an instance
     * built this way.
     */
    public JavaScriptInterface(TextSelectCallback stringCallback) {
        this.stringCallback = stringCallback;
    }

    /**
     * Adds the selection-change callback; the image and video callbacks stay null.
     */
    public JavaScriptInterface(TextSelectCallback stringCallback, TextSelectChangeCallback onTextSelectChangeCallback) {
        this.stringCallback = stringCallback;
        this.onTextSelectChangeCallback = onTextSelectChangeCallback;
    }

    public JavaScriptInterface(ActionCallback onClickImgTransCallback, TextSelectCallback stringCallback, TextSelectChangeCallback onTextSelectChangeCallback,
                               ActionCallback onPlayVideoCallback, ActionCallback onPauseVideoCallback) {
        this.onClickImgTransCallback = onClickImgTransCallback;
        this.stringCallback = stringCallback;
        this.onTextSelectChangeCallback = onTextSelectChangeCallback;
        this.onPlayVideoCallback = onPlayVideoCallback;
        this.onPauseVideoCallback = onPauseVideoCallback;
    }

    @JavascriptInterface
    public void onClickImgTrans() {
        onClickImgTransCallback.execute();
    }

    @JavascriptInterface
    public void onClickText(String text) {
        stringCallback.onTextSelected(text);
    }

    @JavascriptInterface
    public void onTextChange(String activeTarget, String targetBeforeActive, String targetAfterActive, String activeStartIndex, String activeEndIndex) {
        onTextSelectChangeCallback.execute(activeTarget, targetBeforeActive, targetAfterActive, activeStartIndex, activeEndIndex);
    }

    @JavascriptInterface
    public void onPlayVideo() {
        onPlayVideoCallback.execute();
    }

    @JavascriptInterface
    public void onPauseVideo() {
        onPauseVideoCallback.execute();
    }
}
