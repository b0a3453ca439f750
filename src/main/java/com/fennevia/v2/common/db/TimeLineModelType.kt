/*
 * Subclassing TypeToken makes TimeLineModel available as a runtime Type object.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.navagrah.data.model.TimeLineModel

class TimeLineModelType : TypeToken<TimeLineModel>()
