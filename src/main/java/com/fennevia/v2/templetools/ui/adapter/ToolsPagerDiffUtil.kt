/*
 * Diff callback for category lists. Two categories are the same item when their codes match. Their
 * contents match when their tool lists have the same size and equal purchase status at each index.
 */
package com.fennevia.v2.templetools.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fennevia.v2.templetools.data.model.Category
import com.fennevia.v2.templetools.data.model.Tool

class ToolsPagerDiffUtil : DiffUtil.ItemCallback<Category>() {

    /**
     * Compares the purchase status of each tool in the old and new lists of tools.
     */
    private fun areToolsSame(oldTools: List<Tool>?, newTools: List<Tool>?): Boolean {
        // A null list on either side counts as unchanged, so tools appearing or disappearing are
        // not reported as a content change.
        if (oldTools == null || newTools == null) {
            return true
        }
        try {
            if (oldTools.size != newTools.size) {
                return false
            }
            for (i in oldTools.indices) {
                if (oldTools[i].purchaseStatus != newTools[i].purchaseStatus) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
        }
        // Reached only when the comparison throws.
        return false
    }

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
        return areToolsSame(oldItem.tools, newItem.tools)
    }

    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem.code == newItem.code
    }

}
