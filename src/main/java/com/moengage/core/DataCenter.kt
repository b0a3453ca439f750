/*
 * Lists the selectable data centers, each with its short code string.
 */
package com.moengage.core

enum class DataCenter(internal val value: String) {
    DATA_CENTER_1("dc1"), DATA_CENTER_2("dc2"),
    DATA_CENTER_3("dc3"), DATA_CENTER_4("dc4"),
    DATA_CENTER_5("dc5"), DATA_CENTER_6("dc6"),
    DATA_CENTER_101("dc101")
}
