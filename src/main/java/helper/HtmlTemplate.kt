package helper

import android.app.Activity

/**
 * A page template from the assets whose placeholders {{content}}, {{color}}, {{size}} and {{font}}
 * are filled in by [render].
 */
class HtmlTemplate(activity: Activity, assetPath: String) {
    private val template = activity.assets.open(assetPath).bufferedReader().use { it.readText() }

    fun render(content: String, textColor: String, textSize: String, fontName: String): String =
        template.replace("{{content}}", content).replace("{{color}}", textColor)
            .replace("{{size}}", textSize).replace("{{font}}", fontName)
}
