/*
 * Maps an integer kind to one of many small one-argument functions, so a single class can stand in
 * for several lambdas. Each call casts its Any? argument to the type its branch expects and
 * returns that branch's result. Most kinds read a text style from a Typography. Others configure a
 * JSON builder, inspect a network transaction, format a map entry, or register Koin definitions on
 * a module. The kind is fixed at construction, so an instance always runs the same branch.
 */
package app.actions

import app.lanvomex.analytics.LanvomexAnalytics
import app.wiring.DispatchingLambda
import app.calendar2.CalendarViewModel
import app.calendar2.LanvomexViewModel
import app.calendar2.TagLibraryViewModel
import teltaza.data.TeltazaCartStore
import app.recommendations.TeltazaApi
import app.recommendations.TeltazaPagingSource
import app.checkout.AddressFormViewModel
import app.checkout.CheckoutViewModel
import checkout.ElapsedTimeProvider
import checkout.FaqPujaPayload
import checkout.StaticFlags
import checkout.TransitionSerializer
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import definitions.DefinitionLambda
import app.geo.LocationRepository
import app.widgets.Navigator
import lanvomex.ChartState
import lanvomex.network.LanvomexApi
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import store.network.StoreRepository
import ui.typography.Typography
import kotlinx.serialization.json.JsonBuilder
import app.defaults.DispatchFunction2
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.Module
import org.koin.core.definition.Definition

// One shared function class; [kind] selects which small function body runs.
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 without a check, so an argument of the wrong type throws
     * ClassCastException. Kind values not listed here, including negatives and values of 29 or
     * above, fall through to else.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Typography).size12Weight3
        1 -> (p1 as Typography).size12Weight2
        2 -> (p1 as Typography).size12Weight2
        3 -> (p1 as Typography).size24Weight1
        4 -> (p1 as Typography).size12Weight2
        5 -> (p1 as Typography).size14Weight1
        // Mutates the builder in place and returns Unit, so the only effect is the change to the
        // JSON configuration.
        6 -> { (p1 as JsonBuilder).ignoreUnknownKeys = true; Unit }
        // The cast runs first, so a non-ByteArray argument fails with ClassCastException rather
        // than this message. Any ByteArray always ends in the thrown exception.
        7 -> { p1 as ByteArray; throw IllegalStateException("Android platform doesn't support SVG format.") }
        8 -> (p1 as ResourceFileEntry).value
        9 -> { val t = p1 as HttpTransaction?
            t != null && t.getFormattedPath(true) != t.getFormattedPath(false) }
        // Kind 9 above is true only for a non-null transaction whose two formatted paths differ.
        // Here a null transaction or null content type gives false. The match is a
        // case-insensitive substring test, so "application/x-www-form-urlencoded; charset=UTF-8"
        // gives true.
        10 -> (p1 as HttpTransaction?)?.requestContentType?.contains("x-www-form-urlencoded", ignoreCase = true) ?: false
        // Builds the text from each side's toString: key "page" with value 2 gives "page=2", and a
        // null key or value prints as "null".
        11 -> { val e = p1 as Map.Entry<*, *>; "${e.key}=${e.value}" }
        // Kinds 12 and 13 return Unit; their only effect is adding definitions to the module they
        // receive.
        12 -> {
            // Registers the module's single and factory definitions
            val module = p1 as Module
            // No definition in this branch declares secondary types. The entries built with
            // singleOf/factoryOf create their class with get() for each constructor parameter.
            module.single(definition = DispatchingLambda(23) as Definition<TeltazaCartStore>)
            // A single definition yields one shared instance per Koin context, while a factory
            // definition builds a new instance on every request.
            module.single(definition = DispatchingLambda(24) as Definition<TeltazaApi>)
            module.factory(definition = DispatchingLambda(25) as Definition<TeltazaPagingSource>)
            module.single(definition = DispatchingLambda(26) as Definition<StoreRepository>)
            module.single(definition = DispatchingLambda(27) as Definition<Navigator>)
            module.factoryOf(::StaticFlags)
            module.factoryOf(::TransitionSerializer)
            module.factoryOf(::FaqPujaPayload)
            module.factory(definition = DispatchingLambda(28) as Definition<CheckoutViewModel>)
            module.factory(definition = DispatchingLambda(29) as Definition<ElapsedTimeProvider>)
            module.factory(definition = DispatchFunction2(0) as Definition<AddressFormViewModel>)
            Unit }
        13 -> {
            // Registers the module's single and factory definitions
            val module = p1 as Module
            module.single(definition = DispatchFunction2(2) as Definition<LanvomexApi>)
            module.single(definition = DispatchFunction2(3) as Definition<LanvomexAnalytics>)
            module.singleOf(::LocationRepository)
            module.factoryOf(::CalendarViewModel)
            module.factoryOf(::LanvomexViewModel)
            module.single(definition = DispatchFunction2(4) as Definition<ChartState>)
            module.factoryOf(::TagLibraryViewModel)
            Unit }
        // Several kinds return the same style: 14, 20 and 21 all give size12Weight4, and 5, 26 and
        // else all give size14Weight1.
        14 -> (p1 as Typography).size12Weight4
        15 -> (p1 as Typography).size16Weight1
        16 -> (p1 as Typography).size10Weight1
        17 -> (p1 as Typography).size20Weight1
        18 -> (p1 as Typography).size20Weight1
        19 -> (p1 as Typography).size12Weight2
        20 -> (p1 as Typography).size12Weight4
        21 -> (p1 as Typography).size12Weight4
        22 -> (p1 as Typography).size16Weight1
        23 -> (p1 as Typography).size14Weight2
        24 -> (p1 as Typography).size14Weight2
        25 -> (p1 as Typography).size20Weight1
        26 -> (p1 as Typography).size14Weight1
        27 -> (p1 as Typography).size18Weight1
        28 -> (p1 as Typography).size18Weight1
        else -> (p1 as Typography).size14Weight1
    }
}
