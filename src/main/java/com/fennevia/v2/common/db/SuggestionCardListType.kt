/*
 * Preserves List<SuggestionCard>, element type included, as a runtime TypeToken value.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.musicplayer.model.SuggestionCard

class SuggestionCardListType : TypeToken<List<SuggestionCard>>()
