/*
 * Plain holder of four strings, any of which may be null.
 */
package com.fennevia.model

data class Info(
    val title :String?,
    val description :String?,
    val time :String?,
    val image :String?,

  )
