/*
 * Groups static helpers: composables that lay out a markdown table, a routine that records an
 * analytics event and launches a payment activity, an offset scaler, and a binary serializer with
 * a size limit. For the table, b counts the cells in the header row to size a rounded container
 * with a background and hands the body to CountedTableContent. d lays out a header row as equally
 * weighted columns, and c draws one cell's annotated text. Each composable opens a restart group
 * and folds parameter changes into a dirty bitmask to decide whether to run or skip. It then
 * attaches a restart block, built from its resolved arguments, to the scope that endRestartGroup
 * returns.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.j1_2
import annotator.MarkdownAnnotator
import api.SdkApiName
import ast.MediaSource
import checks.Preconditions
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import components.MarkdownComponents
import coroutines.Coroutines
import coroutines.DispatcherHolder
import elements.ElementTypes
import factory.AnalyticsManager
import factory.ObjectFactory
import factory.ObjectFactoryProvider
import fonts.FontWeights
import foundation.Backgrounds
import functions.HandlerFunction6
import geometry.Offsets
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import app.composition.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.ColumnPolicies
import androidx.compose.foundation.layout.IntrinsicSize
import layout.LayoutModifiers
import layout.RowPolicies
import layout.SizeModifiers
import logs.SdkLogger
import app.markdown.MarkdownColors
import app.markdown.MarkdownDimens
import node.NodeSetters
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.helpers.q_2
import payment.PaymentModeType
import payment.PaymentModes
import network.B2bPgV2RequestInternal
import requests.TransactionRequest
import restart.CountedTableRestart
import results.ActivityLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Updaters
import scheduling.IoScheduler
import scopes.Weights
import search.NodeSearch
import settings.AnnotatorDefaults
import shapes.RoundedShapes
import startup.StartupTask
import tables.CellTextRestart
import tables.CountedTableContent
import tables.DefaultSlotContent
import tables.HeaderRowRestart
import text.AnnotatedStringBuilder
import androidx.compose.ui.text.TextStyle
import app.ui8.MarkdownLocals
import tokens.TableElementTypes
import tokens.TableTokenTypes
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.EmptyModifier
import ui.Materializer
import ui.VerticalAlignment
import vectors.VectorIcon
import widgets.Texts
import app.util5.AppInstance
import work.DataLog
import app.util5.SerializableData

object b_2 {
    @JvmField
    var b: VectorIcon? = null

    @JvmField
    var c: VectorIcon? = null

    @JvmField
    var d: VectorIcon? = null

    /**
     * Sizes the table from its header: the remembered count of header cells times tableCellWidth
     * from MarkdownDimens gives the width that CountedTableContent receives. For example, three
     * header cells with a cell width of 120 give 360.
     */
    @JvmStatic
    fun b(
        content: String,
        node: MediaSource,
        style: TextStyle,
        annotatorSettings: j1_2?,
        headerContent: HandlerFunction6?,
        rowContent: HandlerFunction6?,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1501365898)
        // Each compared argument adds 4 to its three-bit slot when the composer reports a change
        // and 2 when it does not. Content sits at bit 1, node at bit 4 and style at bit 7. The
        // constant ORs fixed flags into the later slots instead of comparing those parameters.
        val dirty = changed or (if (composerImpl.changed(content)) 4 else 2) or
            (if (composerImpl.changed(node)) 32 else 16) or
            (if (composerImpl.changed(style)) 256 else 128) or 0x36400
        val settings: j1_2?
        val header: HandlerFunction6?
        val row: HandlerFunction6?
        if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composerImpl.startDefaults()
            val dirtyDefaults: Int
            // When bit 0 of changed is set and the stored defaults are still valid, the arguments
            // the caller passed are kept. Otherwise settings comes from AnnotatorDefaults, and
            // both slots become remembered DefaultSlotContent lambdas built from that settings,
            // replacing whatever lambdas were passed in.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                dirtyDefaults = dirty and 0x1c00.inv()
                settings = annotatorSettings
                header = headerContent
                row = rowContent
            } else {
                settings = AnnotatorDefaults.rememberSettings(composerImpl)
                dirtyDefaults = dirty and 0x1c00.inv()
                // Different fixed keys keep the header and row lambdas in separate remembered
                // slots.
                header = ComposableLambdas.remember(-11112877, DefaultSlotContent(0, settings), composerImpl)
                row = ComposableLambdas.remember(-1442034812, DefaultSlotContent(1, settings), composerImpl)
            }
            composerImpl.endDefaults()
            val dimensLocal = MarkdownLocals.dimens
            composerImpl.consume(dimensLocal) as MarkdownDimens
            val cellWidth = (composerImpl.consume(dimensLocal) as MarkdownDimens).tableCellWidth
            val cornerRadius = (composerImpl.consume(dimensLocal) as MarkdownDimens).tableCornerRadius
            // True only when node's slot holds the "changed" pattern. The header count is then
            // recomputed; otherwise it is recomputed only on first composition, while the
            // remembered value is still Composer.Empty.
            val nodeChanged = (dirtyDefaults and 0x70) == 32
            var headerCellCount = composerImpl.rememberedValue()
            // A node without a header child, or a header with no cell tokens, caches 0. That makes
            // tableWidth 0.
            if (nodeChanged || headerCellCount === Composer.Empty) {
                // Number of cells in the table's header row
                headerCellCount = NodeSearch.findChildOfType(node, TableElementTypes.header)
                    ?.children()
                    ?.count { it.type == TableTokenTypes.cell } ?: 0
                composerImpl.updateRememberedValue(headerCellCount)
            }
            val tableWidth = (headerCellCount as Number).toInt() * cellWidth
            val background = (composerImpl.consume(MarkdownLocals.colors) as MarkdownColors).tableBackground
            // The background is drawn with a rounded shape of tableCornerRadius taken from the
            // dimens local. The remembered CountedTableContent lambda receives the width, node,
            // resolved slots, content and style.
            LayoutModifiers.boxWithConstraints(
                SizeModifiers.widthIn(
                    Backgrounds.background(EmptyModifier.instance, background, RoundedShapes.rounded(cornerRadius)),
                    0.0F,
                    Float.NaN,
                    1
                ),
                null,
                false,
                ComposableLambdas.remember(
                    -1748881184,
                    CountedTableContent(tableWidth, node, header, content, style, row),
                    composerImpl
                ),
                composerImpl,
                3072,
                6
            )
        } else {
            // On the skip path the caller's arguments are carried over unchanged, so the restart
            // block below still gets values for settings and both slots.
            composerImpl.skipToGroupEnd()
            settings = annotatorSettings
            row = rowContent
            header = headerContent
        }
        val scope = composerImpl.endRestartGroup()
        // A restart block is attached only when endRestartGroup returns a scope. The block
        // captures the resolved settings and slots, not necessarily the raw parameters, together
        // with the original changed mask.
        if (scope != null) {
            scope.block = CountedTableRestart(content, node, style, settings, header, row, changed, 14)
        }
    }

    /**
     * Builds a TransactionRequest with the default payment mode and stores the token and order id
     * in ObjectFactory under fixed keys. It starts a background StartupTask, sends an
     * SDK_API_CALLED analytics event, then packs the request into an Intent for B2bPgActivity and
     * starts it through the given launcher. JSONObject.put can throw the declared JSONException.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun b0(context: Activity, token: String, orderId: String, activityResultLauncher: ActivityLauncher) {
        val modeHolder = PaymentModes.defaultMode
        val request = TransactionRequest(orderId, token, modeHolder)
        SdkLogger.debug("PhonePeKt", "starting transaction with request = $request", null)
        val objectFactory = ObjectFactoryProvider.get()
        ObjectFactoryProvider.get()
        ObjectFactory.store(token, "KEY_PRIMER_TOKEN")
        DispatcherHolder.defaultDispatcher
        // The launch does not wait for the task, so it runs alongside the rest of this method.
        Coroutines.launch(Coroutines.scope(IoScheduler.instance), null, null, StartupTask(2, 2, null), 3)
        // If the mode is not a PaymentModeType, the cast throws ClassCastException after the token
        // has already been stored but before any event or intent is created.
        val paymentMode = modeHolder.mode as PaymentModeType
        val intentPaymentMode = modeHolder.mode as PaymentModeType
        val paymentModeType = paymentMode.name
        val merchantRequest = request.toString()
        val sdkApiName = SdkApiName.PG_PAY_V2
        ObjectFactory.store(orderId, "merchantOrderId")
        val details = mapOf(
            "merchantRequest" to merchantRequest,
            "packageName" to "",
            "paymentModeType" to paymentModeType,
            "paymentModeDetails" to ""
        )
        // The event holds sdkApiName plus the four detail entries; packageName and
        // paymentModeDetails are sent as empty strings.
        val eventData = mutableMapOf("sdkApiName" to sdkApiName.name)
        if (details.isNotEmpty()) {
            eventData.putAll(details)
        }
        // Any Exception raised while obtaining the analytics manager or building and sending the
        // event is logged and swallowed, so an analytics failure does not stop the launch.
        try {
            val analytics = ObjectFactoryProvider.get().obtain(AnalyticsManager::class.java) as AnalyticsManager
            val event = analytics.createEvent("SDK_API_CALLED")
            for ((key, value) in eventData) {
                event.put(value, key)
            }
            analytics.send(event)
        } catch (e: Exception) {
            SdkLogger.error("EventDebug", "error in send event")
        }
        SdkLogger.debug("B2bPgV2Impl", "preparing intent", null)
        val requestToken = request.token as String
        // The payment mode travels as a small JSON object: a mode named X becomes {"type":"X"}. It
        // is sent next to the raw mode name and the request token.
        val paymentModeJson = JSONObject()
        paymentModeJson.put("type", intentPaymentMode.name)
        val paymentModeString = paymentModeJson.toString()
        val modeName = intentPaymentMode.name
        val internalRequest = B2bPgV2RequestInternal(requestToken, paymentModeString, modeName)
        val bundle = Bundle()
        // The bundle carries the ObjectFactory instance fetched at the start, the serializable
        // internal request, a null openIntentWithApp and show_loader_on_launch set to true.
        bundle.putParcelable("data_factory", objectFactory)
        bundle.putSerializable("request", internalRequest)
        bundle.putString("openIntentWithApp", null)
        bundle.putBoolean("show_loader_on_launch", true)
        val intent = Intent(context, B2bPgActivity::class.java)
        intent.putExtras(bundle)
        // setFlags replaces any flags already on the intent with this fixed value.
        intent.setFlags(603979776)
        SdkLogger.debug("PhonePeKt", "starting activity with activityResultLauncher", null)
        activityResultLauncher.launch(intent)
    }

    /**
     * Draws one cell's text. MarkdownAnnotator appends the cell node's children, annotated using
     * content and annotatorSettings, under style's span style. The resulting annotated string is
     * rendered with the given maxLines and overflow.
     */
    @JvmStatic
    fun c(
        content: String,
        cell: MediaSource,
        style: TextStyle,
        maxLines: Int,
        overflow: Int,
        annotatorSettings: j1_2?,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(2102856305)
        // A slot is compared only when the caller left its bits at zero in changed. A caller that
        // already knows a parameter's state passes it through untouched.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(content)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(cell)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInt(maxLines)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInt(overflow)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(annotatorSettings)) 131072 else 65536)
        }
        if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            // pushStyle and pop wrap everything appended, so the whole cell inherits style's span
            // style; the same TextStyle is also passed to Texts.text.
            val builder = AnnotatedStringBuilder()
            builder.pushStyle(style.spanStyle)
            MarkdownAnnotator.appendChildren(builder, content, cell, annotatorSettings)
            builder.pop()
            // The two masks move the style, overflow and maxLines slots of this function's dirty
            // value into the positions Texts.text uses for those arguments.
            Texts.text(
                builder.toAnnotatedString(),
                style,
                null,
                0L,
                0L,
                0L,
                0L,
                overflow,
                false,
                maxLines,
                0,
                null,
                null,
                composerImpl,
                dirty shr 3 and 0x70,
                (dirty shr 6 and 0x380) or (dirty shl 3 and 0xe000),
                241660
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = CellTextRestart(content, cell, style, maxLines, overflow, annotatorSettings, changed)
        }
    }

    /**
     * Scales E(packed) and F(packed) by the same factor and passes both products to
     * Offsets.offset. With factor 2, values 3 and 4 become 6 and 8.
     */
    @JvmStatic
    fun c0(packed: Long, factor: Float): Long {
        return Offsets.offset(E(packed) * factor, F(packed) * factor)
    }

    /**
     * Lays out one header row: a row node at least minWidth wide, holding one padded, equally
     * weighted column per cell child of header. A cell containing an inline component goes to
     * q_2.c with the MarkdownComponents local; any other cell is drawn by c with a bold copy of
     * style.
     */
    @JvmStatic
    fun d(
        content: String,
        header: MediaSource,
        minWidth: Float,
        style: TextStyle,
        verticalAlignment: VerticalAlignment?,
        maxLines: Int,
        overflow: Int,
        annotatorSettings: j1_2?,
        composer: Composer?,
        changed: Int
    ) {
        // Local copies hold the resolved values, because resolving defaults replaces maxLines with
        // 1 and overflow with 2, and the restart block receives these resolved values.
        var maxLinesValue = maxLines
        var overflowValue = overflow
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-592188021)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(content)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(header)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedFloat(minWidth)) 256 else 128)
        }
        // The verticalAlignment, maxLines and overflow slots get fixed flags ORed in rather than
        // being compared.
        val withStyle = (if ((changed and 0xc00) == 0) {
            dirty or (if (composerImpl.changed(style)) 2048 else 1024)
        } else {
            dirty
        }) or 0x1b6000
        val fullDirty = if ((0xc00000 and changed) == 0) {
            withStyle or (if (composerImpl.changed(annotatorSettings)) 8388608 else 4194304)
        } else {
            withStyle
        }
        val alignment: VerticalAlignment?
        if (composerImpl.shouldExecute(fullDirty and 1, (fullDirty and 0x492493) != 4793490)) {
            composerImpl.startDefaults()
            // When defaults are resolved, alignment becomes top, maxLines 1 and overflow 2,
            // regardless of what was passed. So a first composition renders single-line headers.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                alignment = verticalAlignment
            } else {
                alignment = Alignments.top
                overflowValue = 2
                maxLinesValue = 1
            }
            composerImpl.endDefaults()
            val components = composerImpl.consume(MarkdownLocals.components) as MarkdownComponents
            val cellPadding = (composerImpl.consume(MarkdownLocals.dimens) as MarkdownDimens).tableCellPadding
            val modifier = EmptyModifier.instance
            // Max intrinsic height makes the row as tall as its tallest cell's maximum intrinsic
            // height, so cells of different lengths share one height.
            val rowModifier = LayoutModifiers.intrinsicHeight(
                SizeModifiers.widthIn(modifier, minWidth, 0.0F, 2),
                IntrinsicSize.Max
            )
            val shifted = fullDirty shr 6
            val rowPolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.rowStart,
                alignment,
                composerImpl,
                (shifted and 0x380) shr 3 and 0x70
            )
            // Emits the row's layout node: it reuses the node unless inserting, then sets the
            // measure policy, locals, compound hash and materialized modifier. The end(false) and
            // end(true) after the loop close the replace group and then this node.
            val rowHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap()
            val rowMaterialized = Materializer.materialize(rowModifier, composerImpl)
            val rowFactory = NodeSetters.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(rowFactory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(rowPolicy, NodeSetters.measurePolicySetter, composerImpl)
            Updaters.set(rowLocals, NodeSetters.localsSetter, composerImpl)
            Updaters.setCompoundHash(composerImpl, rowHash, NodeSetters.compoundHashSetter)
            Updaters.reconcile(composerImpl, NodeSetters.nodeCheck)
            Updaters.set(rowMaterialized, NodeSetters.modifierSetter, composerImpl)
            composerImpl.startReplaceGroup(1548954047)
            // Only children of the cell token type become columns; other children are ignored, and
            // a header with no cells yields an empty row.
            val cells = header.children().filter { it.type == TableTokenTypes.cell }
            for (cellNode in cells) {
                // Padding goes inside a weight of 1 with fill set to true, so columns split the
                // row equally. For example, four cells in a row 400 wide get 100 each, and that
                // width includes the padding.
                val paddedModifier = LayoutModifiers.padding(modifier, cellPadding)
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val weightedModifier = Weights.weight(1.0F, paddedModifier, true)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.columnTop,
                    Alignments.start,
                    composerImpl,
                    0
                )
                val cellHash = composerImpl.compoundKeyHash.hashCode()
                val cellLocals = composerImpl.currentCompositionLocalMap()
                val cellMaterialized = Materializer.materialize(weightedModifier, composerImpl)
                val cellFactory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(cellFactory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(columnPolicy, NodeSetters.measurePolicySetter, composerImpl)
                Updaters.set(cellLocals, NodeSetters.localsSetter, composerImpl)
                Updaters.setCompoundHash(composerImpl, cellHash, NodeSetters.compoundHashSetter)
                Updaters.reconcile(composerImpl, NodeSetters.nodeCheck)
                Updaters.set(cellMaterialized, NodeSetters.modifierSetter, composerImpl)
                // Separate replace-group keys keep each branch's slots apart. A cell that switches
                // between inline component and plain text therefore replaces its content instead
                // of reusing the other branch's state.
                if (cellNode.children().any { it.type == ElementTypes.inlineComponent }) {
                    composerImpl.startReplaceGroup(79338401)
                    // Moves content's slot into the third-argument position of the mask passed to
                    // q_2.c.
                    q_2.c(cellNode, components, content, false, composerImpl, (fullDirty shl 6 and 0x380) or 0xc00, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(79493897)
                    c(
                        content,
                        cellNode,
                        TextStyle.copyWith(style, 0L, 0L, FontWeights.bold, null, 0L, 0L, 0L, null, null, 16777211),
                        maxLinesValue,
                        overflowValue,
                        annotatorSettings,
                        composerImpl,
                        (fullDirty and 0xe) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted)
                    )
                    composerImpl.end(false)
                }
                // Closes the column node opened for this cell.
                composerImpl.end(true)
            }
            composerImpl.end(false)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
            alignment = verticalAlignment
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The block receives the resolved alignment, maxLines and overflow, so it reuses the
            // defaults chosen on first composition.
            scope.block = HeaderRowRestart(
                content,
                header,
                minWidth,
                style,
                alignment,
                maxLinesValue,
                overflowValue,
                annotatorSettings,
                changed,
                0
            )
        }
    }

    // Writes a magic number, the format version and every entry; yields an empty array on I/O failure.
    @JvmStatic
    fun d0(data: SerializableData): ByteArray =
        try {
            val stream = ByteArrayOutputStream()
            DataOutputStream(stream).use { output ->
                output.writeShort(-21521)
                // The header takes 8 bytes: two shorts and an int for the entry count. Empty data
                // therefore serializes to exactly 8 bytes.
                output.writeShort(1)
                output.writeInt(data.values.size)
                for ((key, value) in data.values) {
                    // Each key is cast to String. A non-String key throws ClassCastException,
                    // which the IOException handler does not catch.
                    e0(output, key as String, value)
                }
                output.flush()
                // The limit is checked only after all entries are written. The
                // IllegalStateException is not an IOException, so it reaches the caller instead of
                // producing an empty array.
                if (output.size() > 10240) {
                    throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                }
                // toByteArray returns a copy before use closes the streams, so closing does not
                // affect the result.
                stream.toByteArray()
            }
        } catch (e: IOException) {
            DataLog.code
            AppInstance.get()
            ByteArray(0)
        }
}
