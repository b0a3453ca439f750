/*
 * Applies one fixed string, value, to whatever object invoke receives, with kind choosing the
 * operation. The operations set descriptions, tags or roles on a semantics receiver, write JSON or
 * analytics event properties, copy an EditState, query or delete rows through a DbConnection,
 * compare strings, or digest packet input. The setters return Unit. Comparisons, copies, the
 * digest and the query return their result.
 */
package app.teltaza

import com.a4b.cam.constants.EventProperty
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.debugger.crashtracker.CrashExceptionHandler
import com.moengage.core.internal.notifier.state.UserStateNotifier

import darshan.DarshanCardsEntity

import database.DbConnection

import dbutil.ColumnLookup

import editing.EditState

import java.nio.ByteBuffer
import java.security.MessageDigest

import json.JsonPuts

import jsonobjects.ObjectBuilder

import kotlin.jvm.functions.Function1
import kotlin.text.v_2

import packets.PacketInput
import packets.PacketReads

import app.ui6.ActionType

import semantics.PropertyKeys
import semantics.PropertyReceiver
import semantics.SemanticsSetters

/**
 * Any kind outside 0 to 23 writes value as the dismiss type into an event map.
 */
class BoundStringAction(val value: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> { SemanticsSetters.setDescription(p0 as PropertyReceiver, value); Unit }
        1 -> { JsonPuts.putString(p0 as ObjectBuilder, "phone", value); Unit }
        2 -> { JsonPuts.putString(p0 as ObjectBuilder, "id", value); JsonPuts.putNumber(p0, "quantity", 1); Unit }
        // Builds a page-load event with "NA" placeholders for the positions and value as the entry
        // source. Kind 19 writes the same six entries.
        3 -> { p0 as MutableMap<Any?, Any?>; p0.put(EventProperty.ACTION_TYPE, ActionType.VIEWED.value); p0.put(EventProperty.ELEMENT_TYPE, "Page_load"); p0.put(EventProperty.ELEMENT_POSITION, "NA"); p0.put(EventProperty.SECTION_NAME, "Page"); p0.put(EventProperty.SECTION_POSITION, "NA"); p0.put(EventProperty.ENTRY_SOURCE, value); Unit }
        4 -> { p0 as MutableMap<Any?, Any?>; p0.put(EventProperty.FAILURE_REASON, value); Unit }
        5 -> CrashExceptionHandler.i(value, p0 as Map.Entry<*, *>)
        // Returns a copy of the EditState with message replaced by value. Kind 7 does the same for
        // key.
        6 -> (p0 as EditState).copy(message = value)
        7 -> (p0 as EditState).copy(key = value)
        // Digests all remaining handshake bytes with the algorithm named by value.
        8 -> { p0 as PacketInput; val digest = MessageDigest.getInstance(value); val buffer = io.ktor.network.util.a_2.a.A() as ByteBuffer; try { while (!p0.atEnd()) { val remaining = buffer.remaining(); PacketReads.readInto(p0, buffer); if (remaining - buffer.remaining() == -1) break; buffer.flip(); digest.update(buffer); buffer.clear() }; digest.digest() } finally { io.ktor.network.util.a_2.a.B0(buffer) } }
        9 -> { JsonPuts.putString(p0 as ObjectBuilder, "phone", value); Unit }
        // value is bound to parameter 1, and the statement is closed in finally so a failing step
        // still releases it.
        10 -> { p0 as DbConnection; val s = p0.prepare("DELETE FROM saved_songs WHERE songId = ?"); try { s.bindText(1, value); s.step(); Unit } finally { s.close() } }
        // Exact, case-sensitive equality, returning a Boolean.
        11 -> (p0 as String) == value
        12 -> { SemanticsSetters.setDescription(p0 as PropertyReceiver, value); SemanticsSetters.setRoleCode(p0, 5); Unit }
        13 -> v_2.o(p0 as String, value, true)
        14 -> { SemanticsSetters.setDescription(p0 as PropertyReceiver, value); Unit }
        15 -> { SemanticsSetters.setTag(p0 as PropertyReceiver, value); Unit }
        16 -> { SemanticsSetters.setDescription(p0 as PropertyReceiver, value); SemanticsSetters.setRoleCode(p0, 5); Unit }
        // Sets the tag and also stores 0.0f under fractionKey on the same receiver.
        17 -> { SemanticsSetters.setTag(p0 as PropertyReceiver, value); p0.set(PropertyKeys.fractionKey, 0.0f); Unit }
        18 -> { SemanticsSetters.setLevel(p0 as PropertyReceiver, 1); SemanticsSetters.setTag(p0, value); Unit }
        19 -> { p0 as MutableMap<Any?, Any?>; p0.put(EventProperty.ACTION_TYPE, ActionType.VIEWED.value); p0.put(EventProperty.ELEMENT_TYPE, "Page_load"); p0.put(EventProperty.ELEMENT_POSITION, "NA"); p0.put(EventProperty.SECTION_NAME, "Page"); p0.put(EventProperty.SECTION_POSITION, "NA"); p0.put(EventProperty.ENTRY_SOURCE, value); Unit }
        // Column positions are looked up by name before stepping. If no row matches, the result is
        // null; otherwise only the first row becomes a DarshanCardsEntity.
        20 -> { p0 as DbConnection; val s = p0.prepare("SELECT * FROM mandir_darshan_cards WHERE godId = ?"); try { s.bindText(1, value); val idx = ColumnLookup.indexOf(s, "godId"); val cardsColumn = ColumnLookup.indexOf(s, "cardsJson"); val updatedColumn = ColumnLookup.indexOf(s, "updatedAt"); if (!s.step()) { null } else { val godId = s.getText(idx); val cardsJson = s.getText(cardsColumn); val updatedAt = s.getLong(updatedColumn); DarshanCardsEntity(godId, cardsJson, updatedAt) } } finally { s.close() } }
        21 -> UserStateNotifier.l(value, p0 as Data)
        22 -> { SemanticsSetters.setTag(p0 as PropertyReceiver, value); Unit }
        23 -> { SemanticsSetters.setDescription(p0 as PropertyReceiver, value); Unit }
        else -> { p0 as MutableMap<Any?, Any?>; p0.put(EventProperty.DISMISS_TYPE, value); Unit }
    }
}
