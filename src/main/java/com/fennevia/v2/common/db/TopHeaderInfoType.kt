/*
 * Records TopHeaderInfo as the runtime type of this TypeToken subclass.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.navagrah.data.model.TopHeaderInfo

class TopHeaderInfoType : TypeToken<TopHeaderInfo>()
