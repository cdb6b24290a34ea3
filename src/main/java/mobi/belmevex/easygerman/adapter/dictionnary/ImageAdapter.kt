/*
 * Shows a list of image URLs in a RecyclerView, one row per URL, with each row's image loaded by
 * Glide and a placeholder drawable shown until it arrives. The adapter owns a mutable list, and
 * replaceData swaps that list's contents in place and then makes the RecyclerView redraw every
 * row.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.databinding.ItemImageBinding
import app.ui.getLayoutInflater

class ImageAdapter(private val listImageUrls: MutableList<String>) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        /**
         * The binding is inflated without attaching it to the parent, because RecyclerView
         * attaches item views itself.
         */
        val binding = ItemImageBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val requestOptions = RequestOptions().override(Int.MIN_VALUE)

        Glide.with(holder.itemView)
            .load(listImageUrls[position])
            .placeholder(R.drawable.ic_picture)
            .into(holder.binding.image)
    }

    override fun getItemCount() = listImageUrls.size

    fun replaceData(listImageUrls: List<String>) {
        this.listImageUrls.clear()
        this.listImageUrls.addAll(listImageUrls)
        // A whole-set notification rebinds every visible row, since no per-item difference is
        // worked out.
        notifyDataSetChanged()
    }
}
