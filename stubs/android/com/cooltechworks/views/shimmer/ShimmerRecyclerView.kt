// Stand-in for ShimmerRecyclerView (com.cooltechworks:shimmer recycler view, not served by the registry): only the members this app calls. While the shimmer shows, the list holds no adapter (the library shows grey placeholder rows); hiding it gives the list back the adapter it was set.
package com.cooltechworks.views.shimmer

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

public open class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var actualAdapter: Adapter<*>? = null
    private var isShimmerShowing = false

    public fun showShimmerAdapter() {
        isShimmerShowing = true
        super.setAdapter(null)
    }

    public fun hideShimmerAdapter() {
        isShimmerShowing = false
        super.setAdapter(actualAdapter)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        actualAdapter = adapter
        if (!isShimmerShowing) super.setAdapter(adapter)
    }
}
