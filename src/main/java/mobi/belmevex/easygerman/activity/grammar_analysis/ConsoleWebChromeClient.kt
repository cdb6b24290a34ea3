/*
 * Sends each console message of a web page, with its source and line, to the app log under the
 * "web_console" tag.
 */
package mobi.belmevex.easygerman.activity.grammar_analysis

import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.goethe.Logger2

/** Passes the page's console messages to the app log. */
class ConsoleWebChromeClient(private val context: Context) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Logger2.log("web_console", "${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
        // Returning true marks the message as handled.
        return true
    }
}
