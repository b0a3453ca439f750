/*
 * Captures the Tabs class as a Guava TypeToken through subclassing.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.musicplayer.model.Tabs

class TabType : TypeToken<Tabs>()
