/*
 * Records the rewards model's User class as this TypeToken's captured type.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.rewards.model.User

class UserType : TypeToken<User>()
