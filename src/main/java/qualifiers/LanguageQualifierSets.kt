package qualifiers

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier

/**
 * The qualifier set of one language's resource item, e.g. of("hi") = {LanguageQualifier("hi")}, as
 * the generated Res accessors pass it to ResourceItem. The other names are the ones the accessor
 * files call it by.
 */
@OptIn(InternalResourceApi::class)
object LanguageQualifierSets {
    fun of(language: String): Set<Qualifier> = setOf(LanguageQualifier(language))

    fun forLanguage(language: String): Set<Qualifier> = of(language)

    fun languageSet(language: String): Set<Qualifier> = of(language)

    fun languageQualifiers(language: String): Set<Qualifier> = of(language)

    fun ofLanguage(language: String): Set<Qualifier> = of(language)

    fun languageQualifierSet(language: String): Set<Qualifier> = of(language)
}

typealias LanguageSets = LanguageQualifierSets

typealias QualifierSets = LanguageQualifierSets

typealias LanguageQualifiers = LanguageQualifierSets

typealias Qualifiers = LanguageQualifierSets
