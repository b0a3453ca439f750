/*
 * Holds the file name of the mandir offering items database as a constant.
 */
package com.fennevia.v2.databasecontants

class DatabaseName {
    companion object {
        const val MANDIR_OFFERING_ITEMS_DATABASE = "mandir-offering-items-database.db"
    }
}
