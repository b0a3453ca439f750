/*
 * Horizontal grid layout manager with columnCount spans that sizes its items from the list's own
 * width.
 */
package com.fennevia.v2.monetisation.offerings.util

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager(context: Context, val columnCount:Int) : GridLayoutManager(context,columnCount, RecyclerView.HORIZONTAL,false){

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Every params object is accepted after its width is rewritten: a width of 1000 with
        // columnCount 2 gives 450, while generateDefaultLayoutParams gives 500.
        lp.width = width / columnCount - 50
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(width / columnCount, RecyclerView.LayoutParams.MATCH_PARENT)
    }

    override fun getSpanCount(): Int {
       return columnCount
    }

}
