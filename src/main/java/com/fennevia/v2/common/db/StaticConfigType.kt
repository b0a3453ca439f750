/*
 * Subclassing Guava's TypeToken records StaticContent as a type readable at runtime.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.mandirHome.mandirinfo.models.StaticContent

class StaticConfigType : TypeToken<StaticContent>()
