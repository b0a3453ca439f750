/*
 * Captures TempleArchitecture as a runtime type via a TypeToken subclass.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.mandirHome.mandirinfo.models.TempleArchitecture

class TempleArchitectureType : TypeToken<TempleArchitecture>()
