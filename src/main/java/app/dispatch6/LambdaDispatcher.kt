/*
 * A single Function1 whose fixed kind picks one body to run. The bodies include Typography style
 * lookups, a Koin module definition, JSON builder setup, installation of send and receive plugin
 * hooks, single-character tests, clearing SQLite tables, and type-only casts. A caller builds an
 * instance with one kind and always passes the argument type that branch casts to.
 */
package app.dispatch6

import app.network2.ReelsApi
import app.flow7.HomeRepositoryAdapter
import app.flow7.CatalogRepositoryAdapter
import app.reels2.ReelsEntryLoader
import app.reels2.ReelsRepositoryHolder
import app.reels2.CollectionReelsLoader
import app.sync2.ReelsViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

/** Merged single-argument lambdas; [kind] selects which body runs. */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result is a style, a Boolean, a String, whatever the call in kind 6 returns, or Unit. If
     * p1 does not match the type the chosen branch casts to, a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as ui.typography.Typography).size12Weight4
            1 -> (p1 as ui.typography.Typography).size16Weight1
            2 -> (p1 as ui.typography.Typography).size12Weight3
            3 -> (p1 as ui.typography.Typography).size14Weight1
            4 -> (p1 as ui.typography.Typography).size16Weight3
            5 -> {
                // singleOf registers one shared instance per Koin container, while factoryOf
                // builds a new instance on every lookup.
                val moduleBuilder = p1 as org.koin.core.module.Module
                // Each type is built from its constructor, with get() for each parameter.
                moduleBuilder.singleOf(::ReelsApi)
                moduleBuilder.singleOf(::HomeRepositoryAdapter)
                moduleBuilder.singleOf(::CatalogRepositoryAdapter)
                moduleBuilder.factoryOf(::ReelsEntryLoader)
                moduleBuilder.factoryOf(::ReelsRepositoryHolder)
                moduleBuilder.factoryOf(::CollectionReelsLoader)
                moduleBuilder.factoryOf(::ReelsViewModel)
                Unit
            }
            6 -> {
                val jsonConfigBuilder = p1 as kotlinx.serialization.json.JsonBuilder
                com.moengage.core.internal.analytics.c(jsonConfigBuilder)
            }
            7 -> {
                val pluginScope = p1 as app.messaging.PluginScope
                // Both transformers get the same registrations, ignoredTypes and pluginScope, so
                // the Send and Receive hooks work from identical lists.
                val builder = pluginScope.pluginConfig as app.plugin.ConversionConfig
                val registrations = builder.registrations
                val ignoredTypes = builder.ignoredTypes
                pluginScope.on(app.messaging.ClientHooks.Send, app.plugin.SendBodyTransformer(registrations, ignoredTypes, null, pluginScope))
                pluginScope.on(app.messaging.ClientHooks.Receive, app.plugin.ReceiveBodyTransformer(registrations, ignoredTypes, null, pluginScope))
                Unit
            }
            8 -> (p1 as app.plugin.ContentNegotiationPlugin).contentType.toString()
            // For example, kind 11 accepts both 'T' and 't', and kind 14 is true for '5' but false
            // for 'a'.
            9 -> (p1 as Char) == '-'
            10 -> (p1 as Char) == '-'
            11 -> (p1 as Char) == 'T' || (p1 as Char) == 't'
            12 -> (p1 as Char) == ':'
            13 -> (p1 as Char) == ':'
            14 -> (p1 as Char) in '0'..'9'
            15 -> (p1 as ui.typography.Typography).size20Weight2
            16 -> (p1 as ui.typography.Typography).size16Weight1
            17 -> (p1 as ui.typography.Typography).size12Weight2
            18 -> (p1 as ui.typography.Typography).size18Weight2
            19 -> (p1 as ui.typography.Typography).size18Weight2
            20 -> (p1 as ui.typography.Typography).size14Weight3
            21 -> (p1 as ui.typography.Typography).size18Weight2
            22 -> (p1 as ui.typography.Typography).size16Weight2
            23 -> (p1 as ui.typography.Typography).size14Weight2
            24 -> {
                val connection = p1 as androidx.sqlite.SQLiteConnection
                // The DELETE has no WHERE clause, so it removes every row in the table. The
                // finally block closes the statement even if step throws.
                val statement = connection.prepare("DELETE FROM mandir_darshan_cards")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            25 -> {
                val connection = p1 as androidx.sqlite.SQLiteConnection
                val statement = connection.prepare("DELETE FROM mandir_gods")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            26 -> {
                val jsonConfigBuilder = p1 as kotlinx.serialization.json.JsonBuilder
                // With this set, JSON objects that carry fields the target class lacks are decoded
                // instead of throwing.
                jsonConfigBuilder.ignoreUnknownKeys = true
                Unit
            }
            27 -> (p1 as ui.typography.Typography).size12Weight3
            28 -> {
                // Only the type is checked here and the value is discarded. A null or non-Boolean
                // argument throws.
                p1 as Boolean
                Unit
            }
            else -> {
                // Every kind outside 0 to 28 lands here and needs an Int. For example, kind 99
                // given "x" throws ClassCastException.
                p1 as Int
                Unit
            }
        }
    }
}
