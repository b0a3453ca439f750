/*
 * File-private constants: a log tag and two session key names.
 */
package com.a4b.cam

private const val TAG = "CAM"

private const val SESSION_ID_KEY = "session_id"

private const val SESSION_NUMBER_KEY = "session_number"
