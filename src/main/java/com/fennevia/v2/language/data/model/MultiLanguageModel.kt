/*
 * Groups a titled, typed list of language options with an optional mode.
 */
package com.fennevia.v2.language.data.model

data class MultiLanguageModel(
    val title: String? = null,
    val type: String? = null,
    val listOfLanguage: List<LanguageModel>,
    val languageMode: LanguageMode? = null
)
