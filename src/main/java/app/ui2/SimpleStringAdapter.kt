/*
 * Builds spinner views for a list of strings. The closed spinner uses the smaller spinner_item_sm
 * layout with tvText, and the open list uses spinner_dropdown_item with text1. A fresh view is
 * inflated on every call and convertView is never reused.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import mobi.belmevex.easygerman.R

/**
 * The adapter is typed String? over a List<String>, so getItem may be null; the let calls then
 * skip setting text. The resource argument goes only to the superclass.
 */
class SimpleStringAdapter(context: Context, resource: Int, items: List<String>) :
    ArrayAdapter<String?>(context, resource, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.spinner_dropdown_item, parent, false)
        val textView = view.findViewById<AppCompatTextView>(R.id.text1)
        getItem(position)?.let { textView.text = it }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.spinner_item_sm, parent, false)
        val textView = view.findViewById<AppCompatTextView>(R.id.tvText)
        getItem(position)?.let { textView.text = it }
        return view
    }
}
