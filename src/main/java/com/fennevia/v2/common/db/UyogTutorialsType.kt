/*
 * Captures ArrayList<OwnGodTutorialSteps>, the concrete list class rather than List, at runtime.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.mandirHome.models.uyog.OwnGodTutorialSteps

class UyogTutorialsType : TypeToken<ArrayList<OwnGodTutorialSteps>>()
