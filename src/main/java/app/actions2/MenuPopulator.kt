/*
 * Rebuilds a menu from the data returned by the data provider. Actions become always-shown items
 * with click listeners, group markers advance the group id, and headers add choice-text items on
 * API 28 and later. Item ids and order values share one counter that starts at 1.
 */
package app.actions2

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.menu.GroupMarker
import app.menu.MenuAction
import app.menu.MenuData
import app.menu.MenuHeader

/** Fills a [Menu] from the [MenuData] supplied by [dataProvider]; each [GroupMarker] starts a new group. */
class MenuPopulator(
    val owner: MenuHost,
    val dataProvider: ResultSupplier,
    val positionProvider: ResultSupplier,
    private val anchorView: View,
) : MenuProvider {

    override fun populateMenu(menu: Menu): Boolean {
        // A null result leaves the menu untouched and returns false. Otherwise the menu is cleared
        // first, so calling this again does not duplicate items.
        val data = dataProvider.invoke() as MenuData? ?: return false
        menu.clear()
        var id = 1
        var groupId = 1
        for (entry in data.entries) {
            when (entry) {
                is MenuAction -> {
                    val item = menu.add(groupId, id, id, entry.title)
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    item.setOnMenuItemClickListener(MenuItemClickListener(0, entry, this))
                    id++
                }
                is GroupMarker -> {
                    groupId++
                }
                is MenuHeader -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ChoiceTextPayload.addItems(menu, id, anchorView.context, entry.title, entry.subtitle)
                        // The id advances only when a header item was added, so below API 28
                        // headers use no id.
                        id++
                    }
                }
            }
        }
        return true
    }

}
