/*
 * Packs many unrelated one-argument functions into one callable: the kind fixed at construction
 * picks a branch of invoke, which casts the untyped argument to the type that branch expects and
 * returns its result, or Unit where the branch only acts. Branches cover a regex match
 * replacement, text-field delete commands, a scroller position rebuilt from a list, splitting
 * styled link ranges, a semantics property, Koin module setup, SortableEntry key selectors,
 * reading SQLite rows and integer negation. An argument of the wrong type fails with
 * ClassCastException, and any kind above 28 or below 0 falls to the displayKey selector.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambdas

import androidx.compose.foundation.text.TextFieldScrollerPosition as h3_2
import androidx.sqlite.SQLiteStatement
import app.auth.AuthRepository
import authapi.AuthService
import app.talbevik.model.ClientHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennevia.features.mqtt.persistence.MqttNotificationDatabase
import definitions.DefinitionLambdas
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection as q0
import app.localities.di.LocalitySearch
import app.localities.di.LocalitySearchService
import localities.LocationProvider
import app.localities.di.PermissionCtaTracker
import app.coroutine.LoginViewModel
import app.analytics.MqttAnalytics
import mqttclient.MqttClient
import mqttclient.MqttService
import app.mqtt2.MqttAuthConfig
import app.mqtt2.MqttSessionManager
import alribex.DatabaseHolder
import app.mqtt.MessageSyncRepository
import app.mqtt.MqttMessageDeduplicator
import app.mqtt.MqttRepository
import app.mqtt.MqttSyncUseCase
import mqttsync.PayloadParser
import androidx.compose.foundation.gestures.Orientation as s2_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as e0_2
import o4.z_2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import androidx.compose.ui.text.AnnotatedString.Range as f_2
import androidx.compose.ui.text.SpanStyle as j0_2
import androidx.compose.ui.text.LinkAnnotation as o_2
import sorting.SortableEntry
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as e_2

class LambdaSwitch(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val match = p1 as MatchResult
                val groups = match.groups
                // groups counts group 0 too, so a size above 5 means at least five capture groups;
                // when group 5 matched, the result is only the first character of its text.
                if (groups.size > 5 && groups[5] != null) {
                    groups[5]!!.value[0].toString()
                } else if (groups[4] != null) {
                    // When group 4 matched, the whole match is kept unchanged.
                    match.value
                } else {
                    "&" + match.value.substring(1)
                }
            }
            // These kinds ignore the argument and only return Unit.
            1, 2, 3, 4, 5, 6 -> Unit
            // Branches 7 to 12 are the delete commands of a text field's key input: each yields
            // the DeleteSurroundingTextCommand for the span between the cursor and the next stop,
            // or null when there is nothing to delete.
            7 -> {
                val selection = p1 as q0
                // Start of the code point or emoji that precedes the cursor; -1 at offset 0
                val precedingOffset = selection.getPrecedingCharacterIndex()
                if (precedingOffset != -1) {
                    // Lengths are measured from selection.end: with the cursor at 10 and the
                    // preceding index at 8, two chars before the cursor and none after are
                    // deleted.
                    e_2(selection.selection.end - precedingOffset, 0)
                } else {
                    null
                }
            }
            8 -> {
                val selection = p1 as q0
                val followingOffset = selection.getNextCharacterIndex()
                if (followingOffset != -1) {
                    // With the cursor at 10 and the next index at 11, the command deletes nothing
                    // before the cursor and one char after it.
                    e_2(0, followingOffset - selection.selection.end)
                } else {
                    null
                }
            }
            9 -> {
                val selection = p1 as q0
                // A null word offset gives a null command instead of a zero-length delete.
                selection.getPreviousWordOffset()?.let { offset ->
                    e_2(selection.selection.end - offset, 0)
                }
            }
            10 -> {
                val selection = p1 as q0
                selection.getNextWordOffset()?.let { offset ->
                    e_2(0, offset - selection.selection.end)
                }
            }
            11 -> {
                val selection = p1 as q0
                // An offset equal to the cursor yields a zero-length command, not null; only a
                // null offset gives null.
                selection.getLineStartByOffset()?.let { offset ->
                    e_2(selection.selection.end - offset, 0)
                }
            }
            12 -> {
                val selection = p1 as q0
                selection.getLineEndByOffset()?.let { offset ->
                    e_2(0, offset - selection.selection.end)
                }
            }
            13 -> {
                val values = p1 as List<*>
                // The list is read as [offset, isVertical], so its element order must match; any
                // other element type throws ClassCastException.
                val orientation = if (values[1] as Boolean) s2_2.Vertical else s2_2.Horizontal
                val offset = values[0] as Float
                h3_2(orientation, offset)
            }
            14 -> {
                val range = p1 as f_2<*>
                val item = range.item
                if (item is o_2) {
                    val styles = item.styles
                    // Only a link carrying at least one of the four styles is split; all others
                    // stay a single range.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        // A styled link also contributes its own style as a separate range
                        val style = (range.item as o_2).styles?.style ?: j0_2()
                        // Returns from invoke directly, giving the original range followed by the
                        // style range over the same start and end.
                        return listOf(range, f_2(style, range.start, range.end))
                    }
                }
                // Non-link items and links without any style come back as a one-element list.
                listOf(range)
            }
            15 -> {
                val receiver = p1 as e0_2
                receiver.set(z_2.A, Unit)
                Unit
            }
            16 -> {
                val pair = p1 as Pair<*, *>
                (pair.first as String).length
            }
            17 -> {
                val module = p1 as Module
                // Each single is created once per Koin scope from its constructor, with get() for
                // each parameter.
                module.singleOf(::LocalitySearch)
                module.singleOf(::LocalitySearchService)
                module.singleOf(::LocationProvider)
                module.singleOf(::PermissionCtaTracker)
                Unit
            }
            18 -> (p1 as SortableEntry).sortKey()
            19 -> (p1 as SortableEntry).groupKey()
            20 -> (p1 as SortableEntry).groupKey()
            // Advances one row and returns whether a row is available, without reading any column.
            21 -> (p1 as SQLiteStatement).step()
            22 -> {
                val statement = p1 as SQLiteStatement
                buildList {
                    // Reads column 0 of every remaining row; a statement with no rows gives an
                    // empty list.
                    while (statement.step()) {
                        // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            23 -> {
                val module = p1 as Module
                module.singleOf(::ClientHolder)
                module.singleOf(::AuthRepository)
                module.singleOf(::AuthService)
                // factoryOf builds a new LoginViewModel on each resolution, unlike the singles
                // around it.
                module.factoryOf(::LoginViewModel)
                Unit
            }
            24 -> (p1 as SortableEntry).filterKey()
            25 -> {
                val module = p1 as Module
                module.singleOf(::MqttAuthConfig)
                // getInstance needs a Context, so get() requires the Koin graph to supply one.
                module.single { FirebaseAnalytics.getInstance(get()) }
                module.singleOf(::MqttAnalytics)
                // Built by the missing definition 19 (a Room database: name and builder not known).
                module.single(definition = DefinitionLambdas(19) as Definition<MqttNotificationDatabase>)
                module.singleOf(::DatabaseHolder)
                module.singleOf(::MqttRepository)
                module.singleOf(::MessageSyncRepository)
                module.singleOf(::MqttMessageDeduplicator)
                module.singleOf(::MqttSyncUseCase)
                module.singleOf(::MqttSessionManager)
                module.singleOf(::MqttClient)
                module.singleOf(::PayloadParser)
                module.singleOf(::MqttService)
                Unit
            }
            // Int.MIN_VALUE has no positive counterpart, so negating it overflows back to
            // Int.MIN_VALUE; 5 becomes -5.
            26 -> -(p1 as Int)
            27 -> -(p1 as Int)
            28 -> (p1 as SortableEntry).searchKey()
            else -> (p1 as SortableEntry).displayKey()
        }
    }
}
