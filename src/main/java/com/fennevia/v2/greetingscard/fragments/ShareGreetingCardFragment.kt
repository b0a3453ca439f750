/*
 * Holds one private request-code constant used only within this file.
 */
package com.fennevia.v2.greetingscard.fragments

private val READ_EXTERNAL_STORAGE_REQUEST = 4165
