/*
 * Gathers unrelated helpers: kotlinx.serialization lookups, a hex colour parser, offset addition,
 * a map put that skips empty values, and Compose glue for a page list and an analytics holder. The
 * serializer helpers come in throwing and nullable pairs. typeArgumentSerializers resolves each
 * type argument through one of those pairs, producing the position-ordered list that
 * findBuiltinSerializer indexes into. renderPage emits one lazy-list item per page section and
 * forwards its callbacks into RalmetoPageItem. createTabState reads three preference flows as
 * Compose state and gives a LanvomexAnalytics a lambda that reads the latest user context.
 */
package com.bumptech.glide

import analytics4.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.a4b.cam.constants.Property
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import org.koin.compose.koinInject
import app.navigation.LanvomexAnalytics
import app.navigation.LanvomexUserContext
import app.preferences.AppPreferences
import app.ralmeto.model.RalmetoDomainPage

// Serializers for the standard collection, map, tuple and array classes; any other class
// is looked up with the given type-argument serializers.
@Suppress("UNCHECKED_CAST")
internal fun KClass<Any>.findBuiltinSerializer(
    serializers: ArrayList<KSerializer<Any?>>,
    elementClassifierIfArray: () -> KClass<*>?,
): KSerializer<*>? {
    // The serializer list is read by position, so it needs one entry for collections and arrays,
    // two for maps, map entries and pairs, and three for Triple; a shorter list throws
    // IndexOutOfBoundsException.
    val kClass = this
    // When no branch matches, the null result falls through the elvis to a lookup given the class
    // and every type-argument serializer spread as varargs.
    return when {
        // Matching is by exact class equality, so subclasses not listed here fall through to the
        // final lookup. The number passed with the element serializer differs by kind: 0 for
        // lists, 1 for HashSet, 2 for other sets.
        kClass == Collection::class || kClass == List::class || kClass == List::class || kClass == ArrayList::class ->
            y90.d_2(serializers[0], 0)

        kClass == HashSet::class -> y90.d_2(serializers[0], 1)
        kClass == Set::class || kClass == Set::class || kClass == LinkedHashSet::class -> y90.d_2(
            serializers[0],
            2
        )

        // Maps pass the key and value serializers, with 0 for HashMap and 1 for Map or
        // LinkedHashMap.
        kClass == HashMap::class -> y90.g0_2(serializers[0], serializers[1], 0)
        kClass == Map::class || kClass == Map::class || kClass == LinkedHashMap::class -> y90.g0_2(
            serializers[0],
            serializers[1],
            1
        )

        kClass == Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
        kClass == Pair::class -> PairSerializer(serializers[0], serializers[1])
        kClass == Triple::class -> {
            TripleSerializer(
                aSerializer = serializers[0],
                bSerializer = serializers[1],
                cSerializer = serializers[2]
            )
        }

        // Arrays are detected through the Java class rather than by equality, so every array type
        // reaches this branch. The element-class callback runs only here, and a null return fails
        // the non-null cast.
        kClass.java.isArray -> ArraySerializer(elementClassifierIfArray() as KClass<Any>, serializers[0])
        else -> null
    } ?: y90.d1_2.d(kClass, *serializers.toTypedArray())
}

/**
 * Accepts six or eight hex digits after at most one stripped '#'. Any other length, or a non-hex
 * digit caught below, returns null.
 */
internal fun parseColor(color: String): Color? {
    return try {
        val hex = color.removePrefix("#")
        val hexValue = when (hex.length) {
            6 -> "FF$hex"   // add alpha if not present
            8 -> hex        // already ARGB
            else -> return null
        }
        // Parsing as Long avoids overflow: "FF336699" exceeds Int.MAX_VALUE, and toInt keeps the
        // low 32 bits, giving the negative ARGB int with opaque alpha that Color(Int) expects.
        Color(hexValue.toLong(16).toInt())
    } catch (_: Exception) {
        null
    }
}

/**
 * Splits each packed Long with xOf and yOf and adds the parts component-wise.
 */
fun addOffsets(val1: Long, val2: Long): Offset {
    val val1X = xOf(val1)
    val val1y = yOf(val1)
    val val2X = xOf(val2)
    val val2Y = yOf(val2)

    return Offset((val1X + val2X), (val1y + val2Y))

}

/**
 * A null value, or a string that is empty or whitespace-only, leaves the map untouched, so an
 * existing entry for the key is kept rather than cleared. Any other value, including zero or an
 * empty collection, overwrites it.
 */
inline fun MutableMap<Property, Any?>.putValueIfPresent(key: Property, value: Any?) {
    when (value) {
        null -> return                         // nothing to put
        is String -> if (value.isNotBlank()) put(key, value)
        else -> put(key, value)                // other types are always “present”
    }
}


/**
 * Each section becomes one lazy item keyed by its index, so keys stay unique even when sections
 * are equal, but Compose state follows position rather than section identity.
 */
fun LazyListScope.renderPage(
    page: RalmetoDomainPage,
    selectedTabId: String,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onTabSelected: (RalmetoTab) -> Unit,
    onReadMore: (RalmetoCard) -> Unit,
    onPlayMantra: () -> Unit,
    // Analytics callbacks
    onHoroscopeItemImpression: (RalmetoDomainPage, String) -> Unit = { _, _ -> },
    onHoroscopeItemClick: (RalmetoDomainPage, String) -> Unit = { _, _ -> },
    onHoroscopeInfoCta: (String) -> Unit = {},
    onLanvomexCtaClick: (LanvomexUiState) -> Unit = {},
    onBannerClick: (String, String) -> Unit = { _, _ -> },
    onAstroConsultationImpression: () -> Unit = {},
    onAstroConsultationCtaClick: (String) -> Unit = {},
    onAstroConsultWidgetImpression: (String) -> Unit = {},
    onAstroConsultWidgetClick: (String, String) -> Unit = { _, _ -> },
) {
    // Callbacks that renderPage does not take from its caller are passed down as empty lambdas, so
    // those events are dropped at this level.
    val onMenuClick: () -> Unit = {}
    val onCollectionItemImpression: (Any?, Any?) -> Unit = { _, _ -> }
    val onCollectionItemClick: (Any?, Any?) -> Unit = { _, _ -> }
    val onNavRightClick: (Any?) -> Unit = {}
    val onNavLeftClick: (Any?) -> Unit = {}
    val onLanvomexActionImpression: (Any?, Any?) -> Unit = { _, _ -> }
    val onLanvomexActionClick: (Any?, Any?) -> Unit = { _, _ -> }
    val onLanvomexImportantImpression: (Any?, Any?) -> Unit = { _, _ -> }
    val onLanvomexImportantClick: (Any?, Any?) -> Unit = { _, _ -> }

    itemsIndexed(
        items = page.sections,
        key = { index, _ -> index },
    ) { _, item ->
        RalmetoPageItem(
            item = item,
            page = page,
            selectedTabId = selectedTabId,
            onBack = onBack,
            onShare = onShare,
            onMenuClick = onMenuClick,
            onNavLeftClick = onNavLeftClick,
            onNavRightClick = onNavRightClick,
            onTabSelected = onTabSelected,
            onReadMore = onReadMore,
            onCollectionItemImpression = onCollectionItemImpression,
            onCollectionItemClick = onCollectionItemClick,
            onHoroscopeItemImpression = onHoroscopeItemImpression,
            onHoroscopeItemClick = onHoroscopeItemClick,
            onHoroscopeInfoCta = onHoroscopeInfoCta,
            onLanvomexCtaClick = onLanvomexCtaClick,
            onLanvomexActionImpression = onLanvomexActionImpression,
            onLanvomexActionClick = onLanvomexActionClick,
            onLanvomexImportantImpression = onLanvomexImportantImpression,
            onLanvomexImportantClick = onLanvomexImportantClick,
            onBannerClick = onBannerClick,
            onAstroConsultationImpression = onAstroConsultationImpression,
            onAstroConsultationCtaClick = onAstroConsultationCtaClick,
            onAstroConsultWidgetImpression = onAstroConsultWidgetImpression,
            onAstroConsultWidgetClick = onAstroConsultWidgetClick,
        )
    }
}

@Composable
fun createTabState(selectedTabIndex: String): LanvomexAnalytics {
    val analyticsTracker = koinInject<AnalyticsTracker>()
    val appPreferences = koinInject<AppPreferences>()
    // Each flow reads as null until its first emission, so early frames may build a user context
    // holding nulls.
    val onboardingDeitySkipped by appPreferences.onboardingDeitySkippedFlow.collectAsState(initial = null)
    val installedApps by appPreferences.installedAppsFlow.collectAsState(initial = null)
    val profileAboutJson  by appPreferences.profileAboutFlow.collectAsState(initial = null)
    // rememberUpdatedState refreshes this holder on every recomposition, while the remember below
    // keeps one LanvomexAnalytics per tracker and selectedTabIndex. Because the lambda reads
    // userContext.value at call time, the analytics object sees new preference values without
    // being recreated.
    val userContext    = rememberUpdatedState(
        LanvomexUserContext(
            onboardingDeitySkipped = onboardingDeitySkipped,
            installedApps          = installedApps,
            profileAboutJson       = profileAboutJson,
        )
    )

    val tabState = remember(analyticsTracker, selectedTabIndex) {
        LanvomexAnalytics(analyticsTracker, selectedTabIndex) { userContext.value }
    }
    return tabState
}


/**
 * Passes true as the last argument. The return type is non-null, so when the lookup yields null,
 * the fallback built from the type must supply a serializer or not return.
 */
internal fun SerializersModule.typeSerializerOrThrow(
    type: KType,
): KSerializer<Any?> =
    c_2.N(this, type, true)
        ?: y90.d1_2.k(y90.d1_2.j(type))




/**
 * The fallback on the class is reached only when classSerializerOrNull yields null.
 */
internal fun KClass<Any>.classSerializerOrThrow(): KSerializer<Any?> =
    classSerializerOrNull()
        ?: y90.d1_2.k(this)


internal fun SerializersModule.typeSerializerOrNull(
    type: KType,
): KSerializer<Any?>? = c_2.N(this, type, false)

/**
 * The second lookup, keyed by this class, is consulted only when the first returns null. The cast
 * is unchecked, so a serializer of the wrong type fails later, where it is used.
 */
@Suppress("UNCHECKED_CAST")
internal fun KClass<Any>.classSerializerOrNull(): KSerializer<Any?>? =
    y90.d1_2.d(this)
        ?: (y90.k1_2.a.get(this)) as KSerializer<Any?>?

internal fun SerializersModule.typeArgumentSerializers(
    typeArguments: List<KType>,
    throwOnMissing: Boolean,
): ArrayList<KSerializer<Any?>>? = if (throwOnMissing) {
    // Resolved in order, so index i holds the serializer for the i-th type argument, which
    // findBuiltinSerializer relies on.
    typeArguments.mapTo(ArrayList(typeArguments.size)) { typeSerializerOrThrow(it) }
} else {
    // The non-local return exits the whole function with null as soon as any argument lacks a
    // serializer, so a partial list is never returned.
    typeArguments.mapTo(ArrayList(typeArguments.size)) { typeSerializerOrNull(it) ?: return null }
}
