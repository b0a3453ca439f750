/*
 * Records a chosen tool. A global tool notifies the listener once, then is added on the IO
 * dispatcher to each usable id in godIdsList, one after another. A non-global tool is added only
 * to godId. A null tool does nothing.
 */
package com.fennevia.v2.templetools.ui

import com.fennevia.v2.templetools.data.model.Tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TempleToolsListFragment.checkAndAddToolsSelection(clickedTool: Tool?, catCode: String, godId: String) {
    if (clickedTool?.isGlobal == true) {
        // If godIdsList is null, the global tool is neither reported nor added.
        if (godIdsList != null) {
            listener?.onTempleToolSelected(clickedTool, catCode)
            for (id in godIdsList!!) {
                // Empty ids and the all-zero placeholder id are skipped
                val realId = if (id.isNotEmpty() && id != "00000000-0000-0000-0000-000000000000") id else null
                realId?.let {
                    withContext(Dispatchers.IO) {
                        addTool(it, clickedTool)
                    }
                }
            }
        }
    } else if (clickedTool?.isGlobal == false) {
        listener?.onTempleToolSelected(clickedTool, catCode)
        withContext(Dispatchers.IO) {
            addTool(godId, clickedTool)
        }
    }
}
