/*
 * Captures Map<String, Int>; inside the captured type, Int becomes java.lang.Integer.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken

class UnreadMessageCountType : TypeToken<Map<String, Int>>()
