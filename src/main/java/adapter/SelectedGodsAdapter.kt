/*
 * Shows the thumbnail of each god in the list last submitted to the adapter. Diffing uses
 * SELECT_GOD_DIFF, so a god whose id is unchanged is rebound only when its other fields differ.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.loadSVGImage
import databinding.SelectedGodsItemBinding

/** The row of selected gods above SelectGodLandingFragment's grid: each selected god's image. */
class SelectedGodsAdapter : ListAdapter<SelectGodModel, SelectedGodsAdapter.GodHolder>(SELECT_GOD_DIFF) {

    class GodHolder(val binding: SelectedGodsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GodHolder(SelectedGodsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GodHolder, position: Int) {
        /**
         * A god without thumbMedia passes a null url to loadSVGImage. Rows set no click listener,
         * unlike the gods grid.
         */
        holder.binding.godImageView.loadSVGImage(getItem(position).thumbMedia?.url)
    }

}
