/*
 * Captures WhatsappShare as the runtime type held by this TypeToken subclass.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.hora.model.WhatsappShare

class WhatsappShareType : TypeToken<WhatsappShare>()
