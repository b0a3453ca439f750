package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The gods row of SelectGodSetGodsFragment. The fragment builds it with no gods and hands it none
 * later, so the row holds no items.
 */
class SelectGodSetGodsAdapter : RecyclerView.Adapter<SelectGodSetGodsAdapter.GodHolder>() {

    class GodHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GodHolder(View(parent.context))

    override fun onBindViewHolder(holder: GodHolder, position: Int) {}

    override fun getItemCount() = 0
}
