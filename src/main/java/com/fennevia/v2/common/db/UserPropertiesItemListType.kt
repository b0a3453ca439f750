/*
 * Keeps List<UserPropertiesItem> with its element type readable after erasure.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem

class UserPropertiesItemListType : TypeToken<List<UserPropertiesItem>>()
