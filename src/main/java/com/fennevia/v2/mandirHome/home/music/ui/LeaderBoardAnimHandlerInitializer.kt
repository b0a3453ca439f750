/*
 * Each call of this lambda builds a new Handler on the main looper.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.os.Handler
import android.os.Looper

private val leaderBoardAnimHandler: () -> Handler = {
    Handler(Looper.getMainLooper())
}
