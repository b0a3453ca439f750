package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.SelectGodItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.loadSVGImage

/**
 * The gods grid of SelectGodLandingFragment: each god's image, checked while the god is selected,
 * the edit mark on a god the user uploaded; a tap hands the god and its position to [listener].
 */
class GodLandingAdapter(
    val listener: Listener,
    val analytics: Analytics
) : ListAdapter<SelectGodModel, GodLandingAdapter.GodHolder>(SELECT_GOD_DIFF) {

    interface Listener {
        fun onSelectGodLandingGodClicked(model: SelectGodModel, index: Int)
    }

    class GodHolder(val binding: SelectGodItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GodHolder(SelectGodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GodHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            ivGodImage.loadSVGImage(item.thumbMedia?.url)
            btnOwnGodEdit.visibility = if (item.isUserUploaded) View.VISIBLE else View.GONE
            ivDragIcon.visibility = View.GONE
            cardView.isCheckable = true
            cardView.isChecked = item.userSelected
            root.setOnClickListener {
                listener.onSelectGodLandingGodClicked(item, holder.bindingAdapterPosition)
            }
        }
    }
}

/** Same god by id, same content by value: both god-selection lists diff their items so. */
internal val SELECT_GOD_DIFF = object : DiffUtil.ItemCallback<SelectGodModel>() {
    override fun areItemsTheSame(oldItem: SelectGodModel, newItem: SelectGodModel) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SelectGodModel, newItem: SelectGodModel) =
        oldItem == newItem
}
