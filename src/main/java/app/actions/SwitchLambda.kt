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
import app.work2.ResourceFileEntry
import store.network.StoreRepository
import ui.typography.Typography
import app.defaults.DispatchFunction2

// One shared function class; [kind] selects which small function body runs.
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind number must stay in step with every place that builds a SwitchLambda with it;
     * renumbering or dropping a branch silently changes behaviour. Any kind above 28 (or below 0)
     * falls through to the 14/weight-1 style instead of failing.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Typography).size12Weight3
        1 -> (p1 as Typography).size12Weight2
        2 -> (p1 as Typography).size12Weight2
        3 -> (p1 as Typography).size24Weight1
        4 -> (p1 as Typography).size12Weight2
        5 -> (p1 as Typography).size14Weight1
        6 -> { (p1 as z90.j_2).c = true; Unit }
        // The input is cast before throwing, so a non-ByteArray argument fails with
        // ClassCastException rather than this message.
        7 -> { p1 as ByteArray; throw IllegalStateException("Android platform doesn't support SVG format.") }
        8 -> (p1 as ResourceFileEntry).value
        9 -> { val t = p1 as HttpTransaction?
            t != null && t.getFormattedPath(true) != t.getFormattedPath(false) }
        // The match ignores case and accepts any content type containing the substring, so a value
        // with a charset suffix still counts. A null transaction or content type gives false.
        10 -> (p1 as HttpTransaction?)?.requestContentType?.contains("x-www-form-urlencoded", ignoreCase = true) ?: false
        // Renders one entry as key=value; null keys or values appear as the text "null" through
        // string templates.
        11 -> { val e = p1 as Map.Entry<*, *>; "${e.key}=${e.value}" }
        12 -> {
            // Registers the module's single and factory definitions
            val module = p1 as tc0.a_2
            val rootScope = xc0.a_2.e
            val singleton = pc0.b_2.Singleton
            // One shared empty list serves every definition in this branch, so none of them
            // declares secondary types.
            val secondaryTypes = emptyList<Nothing>()
            // Singleton definitions here are wrapped by rc0.d_2, and Factory ones below by
            // rc0.a_2. Keep the wrapper matched to the kind passed to pc0.a_2 when moving an entry
            // between the two.
            val cartStoreFactory = rc0.d_2(pc0.a_2(rootScope, TeltazaCartStore::class, null, DispatchingLambda(23), singleton, secondaryTypes))
            module.a(cartStoreFactory)
            val teltazaApiFactory = rc0.d_2(pc0.a_2(rootScope, TeltazaApi::class, null, DispatchingLambda(24), singleton, secondaryTypes))
            module.a(teltazaApiFactory)
            val factoryKind = pc0.b_2.Factory
            val pagingSourceFactory = rc0.a_2(pc0.a_2(rootScope, TeltazaPagingSource::class, null, DispatchingLambda(25), factoryKind, secondaryTypes))
            module.a(pagingSourceFactory)
            val storeRepositoryFactory = rc0.d_2(pc0.a_2(rootScope, StoreRepository::class, null, DispatchingLambda(26), singleton, secondaryTypes))
            module.a(storeRepositoryFactory)
            val navigatorFactory = rc0.d_2(pc0.a_2(rootScope, Navigator::class, null, DispatchingLambda(27), singleton, secondaryTypes))
            module.a(navigatorFactory)
            val staticFlagsFactory = rc0.a_2(pc0.a_2(rootScope, StaticFlags::class, null, DefinitionLambda(8), factoryKind, secondaryTypes))
            module.a(staticFlagsFactory)
            // Only the entries built with DefinitionLambda get this extra pc0.c_2 call after being
            // added. It takes the factory that was just added, so it must follow module.a for that
            // same factory.
            pc0.c_2(module, staticFlagsFactory)
            val transitionSerializerFactory = rc0.a_2(pc0.a_2(rootScope, TransitionSerializer::class, null, DefinitionLambda(9), factoryKind, secondaryTypes))
            module.a(transitionSerializerFactory)
            pc0.c_2(module, transitionSerializerFactory)
            val faqPujaPayloadFactory = rc0.a_2(pc0.a_2(rootScope, FaqPujaPayload::class, null, DefinitionLambda(10), factoryKind, secondaryTypes))
            module.a(faqPujaPayloadFactory)
            pc0.c_2(module, faqPujaPayloadFactory)
            val checkoutViewModelFactory = rc0.a_2(pc0.a_2(rootScope, CheckoutViewModel::class, null, DispatchingLambda(28), factoryKind, secondaryTypes))
            module.a(checkoutViewModelFactory)
            val elapsedTimeProviderFactory = rc0.a_2(pc0.a_2(rootScope, ElapsedTimeProvider::class, null, DispatchingLambda(29), factoryKind, secondaryTypes))
            module.a(elapsedTimeProviderFactory)
            // The list ends with AddressFormViewModel; nothing is registered after it, and the
            // branch returns Unit like the others.
            val addressFormViewModelFactory = rc0.a_2(pc0.a_2(rootScope, AddressFormViewModel::class, null, DispatchFunction2(0), factoryKind, secondaryTypes))
            module.a(addressFormViewModelFactory)
            Unit }
        13 -> {
            // Registers the module's single and factory definitions
            val module = p1 as tc0.a_2
            val rootScope = xc0.a_2.e
            val singleton = pc0.b_2.Singleton
            val secondaryTypes = emptyList<Nothing>()
            // Same registration pattern as branch 12. The Singleton entries come first, followed
            // by the Factory view models, with ChartState as a singleton among them.
            val lanvomexApiFactory = rc0.d_2(pc0.a_2(rootScope, LanvomexApi::class, null, DispatchFunction2(2), singleton, secondaryTypes))
            module.a(lanvomexApiFactory)
            val lanvomexAnalyticsFactory = rc0.d_2(pc0.a_2(rootScope, LanvomexAnalytics::class, null, DispatchFunction2(3), singleton, secondaryTypes))
            module.a(lanvomexAnalyticsFactory)
            val locationRepositoryFactory = rc0.d_2(pc0.a_2(rootScope, LocationRepository::class, null, DefinitionLambda(11), singleton, secondaryTypes))
            module.a(locationRepositoryFactory)
            // As in branch 12, pc0.c_2 follows each DefinitionLambda entry right after its
            // module.a call.
            pc0.c_2(module, locationRepositoryFactory)
            val factoryKind = pc0.b_2.Factory
            val calendarViewModelFactory = rc0.a_2(pc0.a_2(rootScope, CalendarViewModel::class, null, DefinitionLambda(12), factoryKind, secondaryTypes))
            module.a(calendarViewModelFactory)
            pc0.c_2(module, calendarViewModelFactory)
            val lanvomexViewModelFactory = rc0.a_2(pc0.a_2(rootScope, LanvomexViewModel::class, null, DefinitionLambda(13), factoryKind, secondaryTypes))
            module.a(lanvomexViewModelFactory)
            pc0.c_2(module, lanvomexViewModelFactory)
            val chartStateFactory = rc0.d_2(pc0.a_2(rootScope, ChartState::class, null, DispatchFunction2(4), singleton, secondaryTypes))
            module.a(chartStateFactory)
            val tagLibraryViewModelFactory = rc0.a_2(pc0.a_2(rootScope, TagLibraryViewModel::class, null, DefinitionLambda(14), factoryKind, secondaryTypes))
            module.a(tagLibraryViewModelFactory)
            pc0.c_2(module, tagLibraryViewModelFactory)
            Unit }
        // Branches 14 to 28 resolve text styles. Several kinds share a style (for example 20 and
        // 21), so changing one kind's style leaves its twins unchanged.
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
