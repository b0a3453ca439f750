package com.fennevia.v2.wallet.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.PassbookInfoBinding
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.wallet.data.model.TransactionItem

/**
 * Lists the single transactions of one group, with DiffUtil deciding which rows change when a new
 * list is submitted.
 */
class PassbookInfoAdapter :
    ListAdapter<TransactionItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    // below variable is for our item
    // click listener.
    private var onItemClickListener: ((LibraryDetailItemModel, Int) -> Unit)? = null

    companion object {
        // below line is the companion
        // object for our diff util.
        private val DIFF_UTIL: DiffUtil.ItemCallback<TransactionItem> =
            object : DiffUtil.ItemCallback<TransactionItem>() {
                // inside of the areItemsTheSame() method we
                // are comparing the ids of our new item and old item.
                override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
                    // Rows are matched by id, so two items sharing an id are treated as the same
                    // row and a null id matches every other null id.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
                    // Relies on TransactionItem equality; if that is reference equality, every
                    // resubmitted row counts as changed and is rebound.
                    return oldItem == newItem
                }

            }
    }

    // on below line we are creating our view holder class.
    inner class PassbookInfoViewHolder( var binding: PassbookInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // inside that class we are creating a function which will bind our data to each view.
        fun bind(
            transactionItem: TransactionItem,
            position: Int
        ) {
            // A null debit flag falls into the credit branch, so the row shows a green "+" amount.
            if (transactionItem.debit==true) {
                binding.btCostToCall.setTextColor(Color.parseColor("#FF5151"))
                binding.btCostToCall.text = "-" + transactionItem.amount
            }
            else {
                binding.btCostToCall.setTextColor(Color.parseColor("#00BD68"))
                // A null amount is rendered as the text "null" after the sign.
                binding.btCostToCall.text = "+" + transactionItem.amount
            }
            binding.title.text = transactionItem.transaction_type_header
            binding.subtitle.text = transactionItem.transaction_type_subheader
            binding.callTime.text = transactionItem.created_at
            // The null fallback clears text left from a recycled row; the other text fields take
            // null directly.
            binding.btGst.text = transactionItem.transaction_type_description?:""
            // With no icon path the image is cleared, so a recycled view does not keep the previous
            // row's icon.
            val iconPath = transactionItem.icon?.path
            if (iconPath != null) binding.ivCommunity.loadImageSvgOrNormal(iconPath)
            else binding.ivCommunity.setImageDrawable(null)

            // The divider is hidden only under the last row; after items are added, the old last
            // row keeps no divider until it is bound again.
            if(position==currentList.size - 1){
                binding.view2.visibility=View.GONE
            }
            else{
                binding.view2.visibility=View.VISIBLE
            }

        }
    }

    /**
     * This listener is stored but never invoked by this adapter.
     */
    fun getOnItemClickListener(): ((LibraryDetailItemModel, Int) -> Unit)? = onItemClickListener

    // inside on click listener method we are setting a click listener for our item of recycler view.
    fun setOnItemClickListener(onItemClickListener: ((LibraryDetailItemModel, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }


    // on below line we are setting on item click listener
    // for our items of recycler view.
    fun setItemClickListener(listener: (LibraryDetailItemModel, Int) -> Unit) {
        // Same effect as setOnItemClickListener, except that it does not accept null.
        this.onItemClickListener = listener
    }


    // Inflates the item layout and wraps it in a view holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PassbookInfoViewHolder(
            PassbookInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    // on below line we are called on bind view holder method and we are setting data to our variable.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // on below line we are checking the holder
        // which we pass is an instance of PassbookInfoViewHolder.
        if (holder is PassbookInfoViewHolder) {
            // Reads from currentList, the list last applied by submitList, which can trail a list
            // still being diffed.
            val model = currentList[position]
            // on below line we are binding all the data to item.
            holder.bind(model, position)
        }
    }
}
