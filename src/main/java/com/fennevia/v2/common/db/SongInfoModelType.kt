/*
 * Captures SongInfoModel as a runtime type by subclassing Guava's TypeToken.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.musicplayer.model.SongInfoModel

class SongInfoModelType : TypeToken<SongInfoModel>()
