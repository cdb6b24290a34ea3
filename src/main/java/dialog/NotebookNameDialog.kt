/*
 * Shows an AlertDialog with one text field to name or rename a notebook, and passes the trimmed,
 * non-empty text to onSave. Callers show it, then may disable saving with setLoading, report a
 * failure with showError, and close it with dismiss.
 */
package dialog

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook

/** Asks a name for a new reading notebook, or a new name for [notebook]; [onSave] gets the typed name. */
class NotebookNameDialog(context: Context, notebook: ReadingNotebook?, private val onSave: (String) -> Unit) {
    private val input = EditText(context).apply { id = R.id.search_input; setText(notebook?.name) }
    private val dialog = AlertDialog.Builder(context)
        .setTitle(if (notebook == null) R.string.vocabulary_new_notebook else R.string.rename)
        .setView(input)
        .setPositiveButton(R.string.save, null)
        .setNegativeButton(R.string.cancel, null)
        .create()

    fun show() {
        dialog.show()
        // Set after show, when the button exists. Replacing the default listener keeps the dialog
        // open after a click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = input.text.toString().trim()
            // "  Notes " reaches onSave as "Notes"; a name of only spaces marks the field as an
            // error instead.
            if (name.isEmpty()) input.error = input.context.getString(R.string.empty) else onSave(name)
        }
    }

    fun setLoading(loading: Boolean) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !loading
    }

    fun showError(code: Int) {
        // 404 selects the not-found text; any other code selects the general error.
        input.error = input.context.getString(if (code == 404) R.string.reading_notebook_not_found else R.string.reading_notebook_error)
    }

    fun dismiss() = dialog.dismiss()
}
