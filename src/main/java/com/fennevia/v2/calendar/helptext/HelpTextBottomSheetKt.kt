/*
 * Argument keys, written by newInstance and read back by getArgs.
 */
package com.fennevia.v2.calendar.helptext

const val SOURCE = "source"

const val TITLE = "title"

const val DESC = "desc"

const val IMAGE_URL = "image_url"

const val CATEGORY = "category"
