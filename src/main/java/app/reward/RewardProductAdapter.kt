/*
 * Shows at most maxCount reward products in a RecyclerView and reports taps together with the
 * current sourceSlug. setItems replaces the list and redraws every row. Each holder binds the
 * name, cost and image, then chooses between two layouts. Redeemed items (check == true) show
 * their link text. Other items show stock and sold counts, plus an out-of-stock overlay when the
 * quantity is zero. A selection marker appears for ids in selectedIds unless the item is out of
 * stock.
 */
package app.reward

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.RewardProductListener
import app.ui.binding.RewardItemBinding
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

class RewardProductAdapter(
    private val listener: RewardProductListener,
    private val maxCount: Int = 4
) : RecyclerView.Adapter<RewardProductAdapter.RewardViewHolder>() {

    /**
     * Items beyond maxCount stay in the list but are never bound.
     */
    private var items: List<RewardItemResponse.Item> = arrayListOf()

    /**
     * Example: 6 items with the default maxCount of 4 give 4 rows; 3 items give 3 rows.
     */
    override fun getItemCount(): Int {
        return if (items.size > maxCount) {
            maxCount
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardViewHolder {
        return RewardViewHolder(
            parent.context,
            RewardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(listProduct: List<RewardItemResponse.Item>) {
        this.items = listProduct
        this.notifyDataSetChanged()
    }

    /**
     * Read when a click fires, so a new value applies to the next tap without rebinding.
     */
    var sourceSlug: String = ""
    /**
     * Read only during binding, so changes show only after rows are rebound, for example through
     * setItems.
     */
    var selectedIds: Set<String> = setOf()

    inner class RewardViewHolder(
        private val context: Context,
        private val binding: RewardItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: RewardItemResponse.Item) {
            // Null fields fall back to empty text and zero counts, so an unredeemed item with a
            // null quantity shows as out of stock.
            val productName = product.name ?: ""
            // The stored image path is appended to a fixed storage base address.
            val productImage =
                "https://api-german.example/storage/${product.image}"
            val productCost = product.cost ?: 0
            val productQuantity = product.quantity ?: 0
            val productSold = product.sold ?: 0

            bindDetails(
                product,
                productName,
                productImage,
                productCost,
                productQuantity,
                productSold
            )
            bindClick(product)
        }

        private fun bindDetails(
            product: RewardItemResponse.Item,
            productName: String,
            productImage: String,
            productCost: Int,
            productQuantity: Int,
            productSold: Int
        ) {
            Glide.with(context)
                .load(productImage)
                .placeholder(R.drawable.item_reward)
                .into(binding.ivProduct)

            binding.tvName.text = productName
            binding.tvCost.text = productCost.toString()

            // Example: check false with quantity 0 counts as out of stock and hides the marker
            // even when selected; check true with quantity 0 does not.
            val isRedeemed = (product.check == true)
            val isOutOfStock = !isRedeemed && productQuantity == 0
            binding.layoutSelected.root.visibility = if (selectedIds.contains(product.id ?: "") && !isOutOfStock) View.VISIBLE else View.GONE

            // Both branches set every view's visibility because recycled holders keep state from
            // their previous item.
            if (product.check == true) {
                val link = product.link ?: ""
                binding.tvInfo.text = link
                binding.tvInfo.visibility = if (link.isNotEmpty()) View.VISIBLE else View.GONE
                binding.viewOutOfStock.visibility = View.GONE
                binding.tvSold.visibility = View.GONE
            } else {
                binding.tvInfo.visibility = View.VISIBLE
                // The quantity is inserted as text into the localized label.
                binding.tvInfo.text =
                    String.format(context.getString(R.string.label_current_quantity), productQuantity.toString())
                binding.viewOutOfStock.visibility = if (productQuantity == 0) View.VISIBLE else View.GONE
                binding.tvSold.visibility = View.VISIBLE
                binding.tvSold.text = String.format(context.getString(R.string.label_total_sold), productSold.toString())
            }
        }

        private fun bindClick(product: RewardItemResponse.Item) {
            // The throttled listener limits rapid repeated taps, and the product captured at bind
            // time is the one reported.
            binding.root.setThrottledClickListener {
                listener.onProductSelected(sourceSlug, product)
            }
        }
    }
}
