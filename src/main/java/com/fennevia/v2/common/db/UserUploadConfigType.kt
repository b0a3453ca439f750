/*
 * Captures UserUploadCfg as the runtime type argument of this TypeToken.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.model.UserUploadCfg

class UserUploadConfigType : TypeToken<UserUploadCfg>()
