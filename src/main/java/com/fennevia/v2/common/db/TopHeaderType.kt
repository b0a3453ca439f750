/*
 * Captures TopHeader, a type apart from TopHeaderData and TopHeaderInfo, as a TypeToken.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.navagrah.data.model.TopHeader

class TopHeaderType : TypeToken<TopHeader>()
