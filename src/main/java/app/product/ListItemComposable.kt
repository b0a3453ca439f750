/*
 * Supplies one lazy-list item in one of three shapes chosen by kind: a store item card, an add-on
 * item card with its quantity, or a form field input. Each constructor fixes kind and stores its
 * arguments in the shared fields, whose meaning depends on kind. invoke casts those fields back to
 * the types that constructor took. Callbacks for the cards are wrapped together with the item and
 * index. A wrapper is rebuilt only when a g, e or i check on its inputs reports true or R returns
 * the sentinel r2.n_2.a; otherwise the value R returned is passed on.
 */
package app.product

import app.batch.StoreItemCard
import app.inapp.support.CommonHelpers
import app.mandir2.AudioButtonClickAction
import app.payload2.FormField
import app.payload2.StoreItem
import app.puja.addOnItemCard
import app.puja.cart.AddOnItemPayload
import app.puja.ui.FormFieldInput
import app.reels.ui.CaseLambda
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import functions.ActionCallback
import r1.PaddingKt
import r1.SizeKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The fields are vals that only the constructors set, so each kind always arrives with the types
 * its invoke branch casts to; kind 2 is served by the else branch.
 */
class ListItemComposable : ActionCallback {
    val kind: Int
    val item: Any? // StoreItem (kind 0), AddOnItemPayload (kind 1), FormField (kind 2)
    val itemIndex: Int // index (kinds 0/1), fieldIndex (kind 2)
    val content: Function2<Any?, Any?, Unit> // effect block (kind 0), first card callback (kind 1), value change (kind 2)
    val map: Any? // first card callback (kind 0), second card callback (kind 1), field values (kind 2)
    val extra: Any? // second card callback (kind 0), add-on quantities (kind 1), fields with errors (kind 2)

    constructor(item: StoreItem, index: Int, content: Function2<Any?, Any?, Unit>, map: Function2<Any?, Any?, Unit>, extra: Function2<Any?, Any?, Unit>) {
        // Kind 0 keeps three callbacks: content feeds the CaseLambda effect, while map and extra
        // become the two Function0 arguments of StoreItemCard.
        kind = 0; this.item = item; itemIndex = index; this.content = content; this.map = map; this.extra = extra
    }

    constructor(item: AddOnItemPayload, addOnQty: Map<Int, Int>, index: Int, content: Function2<Any?, Any?, Unit>, map: Function2<Any?, Any?, Unit>) {
        // Kind 1 stores the quantity map in extra, which invoke reads with itemIndex as the key.
        kind = 1; this.item = item; extra = addOnQty; itemIndex = index; this.content = content; this.map = map
    }

    constructor(fieldIndex: Int, item: FormField, fieldValues: Map<String, String>, content: Function2<Any?, Any?, Unit>, inputErrors: Set<String>) {
        // Kind 2 keeps the field position in itemIndex; invoke turns it into the string key used
        // for the values map, the error set and the change handler.
        kind = 2; itemIndex = fieldIndex; this.item = item; map = fieldValues; this.content = content; extra = inputErrors
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as LazyItemScope
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        when (kind) {
            0 -> {
                val item = item as StoreItem
                val mapCallback = map as Function2<Any?, Any?, Unit>
                val extraCallback = extra as Function2<Any?, Any?, Unit>
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val title = item.payload.header?.text
                    val index = itemIndex
                    // The checks are joined with the non-short-circuit or, so g and e run for
                    // every input on each pass; writing || instead would skip the later calls once
                    // one returned true.
                    val contentChanged = composer.g(content) or composer.g(item) or composer.e(index)
                    var effect = composer.R()
                    // A new CaseLambda is built and passed to o0 when any input changed or R
                    // returned the sentinel. Otherwise, the object R returned serves as the
                    // effect.
                    if (contentChanged || effect === r2.n_2.a) {
                        val block = CaseLambda(content, item, index, null, 23)
                        composer.o0(block)
                        effect = block
                    }
                    // title is null when payload.header is null.
                    r2.i_2.g(title, index, effect as Function2<Any?, Any?, Any?>, composer)
                    val payload = item.payload
                    val mapChanged = composer.g(mapCallback) or composer.g(item) or composer.e(index)
                    var onMap = composer.R()
                    if (mapChanged || onMap === r2.n_2.a) {
                        // The two BoundCallback wrappers differ only in the callback they hold and
                        // the trailing 0 or 1.
                        onMap = BoundCallback(mapCallback, item, index, 0)
                        composer.o0(onMap)
                    }
                    val extraChanged = composer.g(extraCallback) or composer.g(item) or composer.e(index)
                    var onExtra = composer.R()
                    if (extraChanged || onExtra === r2.n_2.a) {
                        onExtra = BoundCallback(extraCallback, item, index, 1)
                        composer.o0(onExtra)
                    }
                    // Both wrappers are cast to Function0, the shape StoreItemCard takes.
                    StoreItemCard(payload, onMap as Function0<Unit>, onExtra as Function0<Unit>, null, composer, 0)
                } else {
                    composer.X()
                }
            }
            1 -> {
                val item = item as AddOnItemPayload
                val addOnQty = extra as Map<Int, Int>
                val mapCallback = map as Function2<Any?, Any?, Unit>
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val index = itemIndex
                    // A missing entry means quantity 0; for example, addOnQty = {2 to 3} gives 3
                    // for index 2 and 0 for index 5.
                    val qty = addOnQty[index] ?: 0
                    // Unlike kind 0, the item is checked here with i rather than g. The same three
                    // inputs decide both wrappers.
                    val contentChanged = composer.g(content) or composer.e(index) or composer.i(item)
                    var onContent = composer.R()
                    if (contentChanged || onContent === r2.n_2.a) {
                        onContent = IndexedCallback(content, index, item, 0)
                        composer.o0(onContent)
                    }
                    val mapChanged = composer.g(mapCallback) or composer.e(index) or composer.i(item)
                    var onMap = composer.R()
                    if (mapChanged || onMap === r2.n_2.a) {
                        onMap = IndexedCallback(mapCallback, index, item, 1)
                        composer.o0(onMap)
                    }
                    // The modifier is chained from SizeKt.f, PaddingKt.z and PaddingKt.B with the
                    // values 1.0f, 16 and 12.
                    addOnItemCard(
                        item,
                        qty,
                        onContent as Function0<Unit>,
                        onMap as Function0<Unit>,
                        PaddingKt.B(PaddingKt.z(SizeKt.f(ModifierCompanion, 1.0f), 16, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12, 7),
                        composer,
                        24576,
                    )
                } else {
                    composer.X()
                }
            }
            else -> {
                val item = item as FormField
                val fieldValues = map as Map<String, String>
                val inputErrors = extra as Set<String>
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The key is built from itemIndex and "field_". It is used both to read
                    // fieldValues and to test inputErrors, so entries in those collections must
                    // use the same format.
                    val key = CommonHelpers.concatWithInt(itemIndex, "field_")
                    val payload = item.payload
                    // A field with no stored value is shown as an empty string.
                    val value = fieldValues[key] ?: ""
                    // Only content and key are checked, so a change to item or fieldValues alone
                    // does not rebuild the AudioButtonClickAction.
                    val handlerChanged = composer.g(content) or composer.g(key)
                    var onValueChange = composer.R()
                    if (handlerChanged || onValueChange === r2.n_2.a) {
                        onValueChange = AudioButtonClickAction(content, key, 5)
                        composer.o0(onValueChange)
                    }
                    // The field is flagged as an error exactly when its key is in inputErrors.
                    FormFieldInput(
                        payload,
                        value,
                        onValueChange as Function1<Any?, Any?>,
                        inputErrors.contains(key),
                        SizeKt.f(ModifierCompanion, 1.0f),
                        composer,
                        24576,
                    )
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
