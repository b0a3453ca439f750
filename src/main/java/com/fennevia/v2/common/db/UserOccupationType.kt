/*
 * Captures UserOccupation as a runtime type through Guava TypeToken subclassing.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.rewards.model.UserOccupation

class UserOccupationType : TypeToken<UserOccupation>()
