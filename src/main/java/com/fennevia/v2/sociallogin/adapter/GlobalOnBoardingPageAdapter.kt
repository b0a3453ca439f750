package com.fennevia.v2.sociallogin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The four pages of GlobalOnBoardingFragment's pager (the fragment's indicator counts four, and its
 * Next button turns into Get started on the fourth). The pages' own art stands nowhere in the tree:
 * each page is a plain full-size placeholder.
 */
class GlobalOnBoardingPageAdapter : RecyclerView.Adapter<GlobalOnBoardingPageAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
        View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) {}

    override fun getItemCount() = 4
}
