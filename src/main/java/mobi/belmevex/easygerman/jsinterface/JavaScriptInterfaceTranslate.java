/*
 * Extends the script bridge with text-area events for a translate page, forwarding each one to a
 * single TextareaCallback. It is built on the parent's one-callback form, so among the inherited
 * methods only onClickText has a callback set.
 */
package mobi.belmevex.easygerman.jsinterface;

import mobi.belmevex.easygerman.listener.TextSelectCallback;
import mobi.belmevex.easygerman.listener.TextareaCallback;

import android.webkit.JavascriptInterface;

public class JavaScriptInterfaceTranslate extends JavaScriptInterface {
    private TextareaCallback textareaCallback;

    public JavaScriptInterfaceTranslate(TextSelectCallback stringCallback, TextareaCallback textareaCallback) {
        super(stringCallback);
        this.textareaCallback = textareaCallback;
    }

    @JavascriptInterface
    public void onInputChange(String text) {
        textareaCallback.onInputChange(text);
    }

    @JavascriptInterface
    public void onFocusChange(String text) {
        textareaCallback.onFocusChange(text);
    }

    @JavascriptInterface
    public void checkInput(String text) {
        textareaCallback.checkInput(text);
    }
}
