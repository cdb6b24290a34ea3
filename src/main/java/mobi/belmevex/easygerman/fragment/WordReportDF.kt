/*
 * A dialog that shows the reported word, takes the user's note and sends both through
 * SearchViewModel.reportWord. newInstance puts the WordReport into the arguments as a
 * Serializable, and the wordReport property reads it back on each access. Cancel closes the
 * dialog. Send needs a report and a note that is not blank, then shows a toast and closes.
 */
package mobi.belmevex.easygerman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.viewmodel.SearchViewModel
import java.io.Serializable

/** Reports a wrong dictionary entry (word or example) with the user's note, through SearchViewModel.reportWord. */
class WordReportDF : DialogFragment() {
    private val wordReport get() = arguments?.getSerializable("wordReport") as? WordReport

    class WordReport(
        @SerializedName("word") val word: String,
        @SerializedName("id") val id: Int,
        @SerializedName("type") val type: String
    ) : Serializable {
        /**
         * content and language are not constructor parameters; they are private, are set only
         * through the setters below, and the annotations give the keys Gson uses when it
         * serializes the report.
         */
        @SerializedName("content") private var content: String? = null
        @SerializedName("language") private var language: String? = null

        fun setContent(content: String) {
            this.content = content
        }

        fun setLanguage(language: String) {
            this.language = language
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_word_report, container, false)
        val input = view.findViewById<EditText>(R.id.edt_report)
        view.findViewById<TextView>(R.id.tv_report_word).text = wordReport?.word
        view.findViewById<View>(R.id.btn_cancel_report).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_send_report).setOnClickListener {
            val report = wordReport ?: return@setOnClickListener
            // A note that is empty or only whitespace leaves the dialog open and sends nothing.
            if (input.text.isBlank()) return@setOnClickListener
            SearchViewModel.newInstance(requireActivity()).reportWord(input.text.toString(), report)
            Toast.makeText(context, R.string.report_word_sent, Toast.LENGTH_SHORT).show()
            dismiss()
        }
        return view
    }

    /**
     * Shows the dialog under the fragment's own tag, which is null unless the fragment was added
     * with a tag before.
     */
    fun show(manager: FragmentManager) = show(manager, tag)

    companion object {
        fun newInstance(wordReport: WordReport) = WordReportDF().apply { arguments = Bundle().apply { putSerializable("wordReport", wordReport) } }
    }
}
