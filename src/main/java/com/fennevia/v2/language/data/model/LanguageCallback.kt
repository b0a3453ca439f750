/*
 * Single callback that tells a listener a language has been chosen.
 */
package com.fennevia.v2.language.data.model

interface LanguageCallback {
    fun languageSelected()
}
