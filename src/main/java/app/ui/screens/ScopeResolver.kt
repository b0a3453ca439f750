/*
 * Defines an abstract kotlinx.serialization decoder in which every primitive and element read goes
 * through one untyped decodeValue call, plus a companion that holds unrelated Compose screens and
 * helper functions. The composables all follow one shape: open a restart group under a fixed key,
 * combine parameter-change flags into a dirty mask, then either emit layout nodes or skip to the
 * group end, and finally register a restart block that reruns them with the same arguments.
 * Remembered objects are read from the composer by position, so the order of rememberedValue calls
 * inside each function must stay fixed. The other helpers parse hex colors, walk markdown trees,
 * detect dependency cycles, write TLS and elliptic-curve bytes, build file error messages and
 * cache vector icons.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import app.analytics4.RalmetoAnalytics
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.ViewModelResolver
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleEffectBlock
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.LazyColumns
import androidx.compose.animation.core.Animatable
import animation.Animatables
import animation.PageCountLambda
import ast.AstNode
import ast.CompositeAstNode
import ast.LeafAstNode
import bhakti.BhaktiSemantics
import booking.EmptyStateRestart
import brushes.Gradients
import buffers.Buffer
import buffers.Source
import buffers.SourceReads
import buffers.Utf8
import app.ui.button.ButtonContent
import buttons.ButtonSize
import app.ui.button.ButtonVariant
import cards.ItemCardRestart
import teltaza.TeltazaSemantics
import teltaza.LastViewNudge
import teltaza.LastViewNudgeRestart
import app.widgets.NudgeItem
import charsetutil.CharsetEncoding
import checks.Preconditions
import clicks.ItemClickLambda
import androidx.work.SystemClock
import com.bumptech.glide.ChevronIcons
import com.google.android.gms.measurement.internal.RememberedSets
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavigationCallback
import com.fennevia.features.music.platform.AlarmBroadcastReceiver
import commonui.CommonUi
import app.components.GenericError
import app.components.NoInternetError as NetworkError
import components.Component
import components.ComponentNode
import components.Dep
import components.Dependency
import components.DependencyCycleException
import components.Qualified
import app.composition.ComposableLambdas
import datetime.Instant
import defaults.DefaultValueLambda
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import net.norvilor.ThemeLocals
import designtext.Typography
import dividerstyle.DividerColors
import dividerstyle.DividerDimens
import dividertheme.DividerLocals
import draw.DrawModifiers
import effects.PageChangeEffect
import elements.ElementType
import elements.MarkdownTypes
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import errors.ErrorType
import escapes.EscapePatterns
import escapes.EscapeReplacer
import events.TabTrackingEffect
import androidx.lifecycle.viewmodel.CreationExtras
import extras.EmptyExtras
import fields.FieldLambda
import foundation.Backgrounds
import foundationtext.ZoomGestureHandler
import gestures.ZoomLayerLambda
import gfm.GfmTokens
import granth.BannerRestart
import granth.BookCover
import granth.OrnamentalBanner
import app.graphics2.Color
import app.graphics2.ColorKt
import androidx.compose.ui.graphics.SolidColor
import helpers.InlineHelpers
import http.HttpMethod
import icons.ClockIcon
import images.RemoteImages
import input.PointerInputs
import interaction.InteractionCollector
import androidx.compose.foundation.interaction.InteractionSource
import io.ktor.network.util.Timeout
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeByte
import io.ktor.utils.io.writePacket
import io.ktor.utils.io.writeShort
import java.io.File
import java.io.IOException
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.security.spec.ECPoint
import java.util.Arrays
import json.JsonBuilders
import jsonmodel.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import koin.KoinCompose
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import layout2.Arrangement
import layout2.BoxKt
import layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import layout.Paddings
import androidx.compose.foundation.layout.RowKt
import layout.Sizes
import layoutbase.ContentScales
import lazylist.LazyListStates
import markdown.AstUtils
import material.CoverCardRestart
import material.DividerRestart
import material.Icons
import material.ProgressIndicators
import model.Entry
import model.Group
import model.Origin
import node.NodeOps
import nudges.NudgeRestart
import options.Options
import org.slf4j.helpers.AppButtons
import packets.Packets
import pager.PagerStates
import pagerui.HorizontalPagers
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.PathBuilder
import platform.CompositionLocals
import platform.TestTags
import puja.PujaSemantics
import ralmeto.RalmetoError
import ralmeto.RalmetoLoading
import ralmeto.RalmetoSuccess
import app.coroutines2.RalmetoViewModel
import rashifaldetail.DetailListContent
import rashifaldetail.DetailScreenRestart
import rashifaldetail.HeaderActionLambda
import rashifaldetail.RetryLambda
import rashifaldetail.ScreenTimeEffect
import rashifaldetail.ScrollTrackingEffect
import rashifaldetail.TabSelectLambda
import rashifalmodel.DetailsSection
import rashifalmodel.FieldsSection
import rashifalmodel.HeaderSection
import rashifalmodel.RalmetoPage
import rashifalmodel.Tab
import rashifalmodel.TabsSection
import rashifalmodel.TitleValue
import rashifalscreens.NudgePageLambda
import rashifalscreens.RalmetoHeader
import app.ralmeto.ui.RalmetoTabBar
import requests.EntryRequest
import requests.GroupRequest
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import runtime.RuntimeKt
import saveable.Saveables
import selection.SelectionBounds
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import serialinternal.ElementDescriptor
import serialinternal.NullableDescriptor
import kotlinx.serialization.DeserializationStrategy
import serialization.SerializationException
import shadow.ShadowSpec
import shape.Shapes
import styles.ColorSpec
import androidx.compose.ui.text.style.TextAlign
import theme.BrandColors
import app.theme.DefaultAppTheme
import tls.TLSException
import tls.TLSHandshakeType
import tls.TLSRecord
import analytics4.AnalyticsTracker
import androidx.compose.ui.Alignment
import ui.ComposedModifier
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import uihelpers.UiHelpers
import androidx.compose.ui.unit.Density
import units.Dps
import util.Helpers
import vector.CurveTo
import androidx.compose.ui.graphics.vector.ImageVector
import vector.ImageVectorBuilder
import vector.MoveTo
import vector.PathClose
import vector.RelativeHorizontalTo
import vector.RelativeVerticalTo
import viewmodel.LocalOwner

/**
 * Decoder base that reads every primitive through [decodeValue]; its companion also holds
 * shared composables and helpers.
 */
abstract class ScopeResolver : Decoder, CompositeDecoder {

    /**
     * Each primitive read casts the single untyped value from decodeValue. A subclass that returns
     * a different boxed type, such as an Int where a Float is asked for, fails with
     * ClassCastException; no conversion happens.
     */
    override fun decodeFloat(): Float = decodeValue() as Float

    /**
     * Element reads ignore both descriptor and index and just read the next value. A subclass must
     * therefore yield values in exactly the order in which the deserializer asks for elements.
     */
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    /**
     * Looks up the element's own descriptor by index before asking for an inline decoder. Because
     * decodeInline returns this same decoder, inline values come from the same decodeValue stream
     * as everything else.
     */
    override fun decodeInlineElement(descriptor: ElementDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeDouble(): Double = decodeValue() as Double

    override fun decodeByteElement(descriptor: ElementDescriptor, index: Int): Byte = decodeByte()

    /**
     * The default throws, so every concrete subclass must override it; all the typed reads in this
     * class depend on it. The message names the runtime class, which shows which decoder lacks the
     * override.
     */
    open fun decodeValue(): Any = throw SerializationException("${this::class} can't retrieve untyped values")

    /**
     * Returning itself means nested structures share one decoder and one value stream with their
     * parent; no per-structure state is kept.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    /**
     * Nothing needs closing, since beginStructure opened no new state.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    override fun decodeChar(): Char = decodeValue() as Char

    /**
     * The untyped value must already be the enum's Int index within enumDescriptor; no lookup by
     * name happens here.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeValue() as Int

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    override fun decodeShortElement(descriptor: ElementDescriptor, index: Int): Short = decodeShort()

    override fun decodeInt(): Int = decodeValue() as Int

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // Returns null only when the target type is non-nullable and the stream reports a null.
        // Because decodeNotNullMark in this class always answers true, this base never returns
        // null early unless a subclass overrides that mark. Nullable targets skip the check, and
        // their own deserializer handles null.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    override fun decodeCharElement(descriptor: ElementDescriptor, index: Int): Char = decodeChar()

    /**
     * previousValue is not used, so each element is decoded afresh instead of being merged into an
     * existing value.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    override fun decodeString(): String = decodeValue() as String

    override fun decodeLong(): Long = decodeValue() as Long

    /**
     * Always reports that a value is present. A subclass whose stream can hold nulls must override
     * this before decodeNullableSerializableElement can return null.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeByte(): Byte = decodeValue() as Byte

    /**
     * Hands control to the deserializer, which calls back into the typed reads of this decoder.
     * Because beginStructure also returns this, the whole object graph is read from one value
     * sequence.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    override fun decodeShort(): Short = decodeValue() as Short

    /**
     * The fields below are static caches for built vector icons; the functions share no other
     * state.
     */
    companion object {
        /**
         * Filled by the first call to getBhajanUnselectedIcon and returned afterwards. There is no
         * locking, so two threads calling at once may each build an icon, and the last assignment
         * is the one kept.
         */
        @JvmField
        var cachedBhajanIcon: ImageVector? = null

        /**
         * Cache for getLocationIcon, filled in the same lazy way.
         */
        @JvmField
        var cachedLocationIcon: ImageVector? = null

        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * Composes the empty state for puja bookings: a centred column with a clock icon, a title,
         * an explanatory line and a full-width button that calls onExplorePuja. Each child carries
         * a test tag so UI tests can find it.
         */
        @JvmStatic
        fun PujaBookingEmptyState(changed: Int, modifier: Modifier, onExplorePuja: Function0<Unit>, composer: Composer) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1624063476)
            // Each parameter owns a three-bit slot. For onExplorePuja, 4 means changed and 2 means
            // unchanged; modifier uses 32 and 16 the same way. Example: if only modifier changed,
            // the mask is 2 or 32, plus the caller's own bits.
            val dirty = (if (c.changedInstance(onExplorePuja)) 4 else 2) or changed or (if (c.changed(modifier)) 32 else 16)
            // Mask 0x13 looks at the force bit and the "unchanged" bit of both slots. The value 18
            // means both are unchanged and no rerun is forced; only then is the body skipped. If
            // onExplorePuja changed, bit 2 replaces bit 1, the masked value becomes 16 and the
            // body runs.
            if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val horizontal = Alignment.centerHorizontally
                val vertical = Arrangement.center
                val columnModifier = Paddings.padding(TestTags.testTag(modifier, "puja_booking_empty_state"), 24f, 0f, 2)
                // The column centres its children both vertically and horizontally inside the
                // padded, test-tagged modifier.
                val policy = ColumnKt.columnMeasurePolicy(vertical, horizontal, c, 54)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(columnModifier, c)
                val factory = NodeOps.constructor
                // Starts a reusable layout node. A fresh node is created on first composition and
                // the existing one is reused afterwards. The setters that follow push the measure
                // policy, locals, key hash and modifier to the node, and endGroup(true) closes it.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeKt.set(policy, NodeOps.setMeasurePolicy, c)
                RuntimeKt.set(localMap, NodeOps.setLocals, c)
                RuntimeKt.setCompositeKeyHash(c, hash, NodeOps.setCompositeKeyHash)
                RuntimeKt.update(c, NodeOps.onAttach)
                RuntimeKt.set(materialized, NodeOps.setModifier, c)
                val clockIcon = ClockIcon.lazyIcon.value as ImageVector
                val primary = BrandColors.primary
                val base = EmptyModifier.INSTANCE
                Icons.icon(clockIcon, null, TestTags.testTag(Sizes.size(base, 48f), "puja_bhl1_empty_state_ic_clock"), primary, c, 432, 0)
                Paddings.spacer(Sizes.height(base, 12f), c)
                // Reading the theme local through the composer ties this body to theme changes.
                // The colour itself is then taken from DefaultAppTheme.
                c.consume(ThemeLocals.localTheme)
                val textColor = DefaultAppTheme.colors.contentPrimary
                val titleModifier = TestTags.testTag(Sizes.fillMaxWidth(base, 1f), "puja_bhl1_empty_state_no_bookings")
                // Remembered slots are matched by position, so the title's semantics block is
                // created once and reused. Reordering the remember calls in this function would
                // hand each caller a value stored by another.
                var titleSemantics = c.rememberedValue()
                val empty = Composer.Empty
                if (titleSemantics === empty) {
                    titleSemantics = PujaSemantics(15)
                    c.updateRememberedValue(titleSemantics)
                }
                Typography.text("No Bookings", null, titleSemantics as Function1<Any?, Unit>, titleModifier, textColor, TextAlign(3), 0, false, 0, 0, null, c, 3462, 0,
                    1986)
                // The subtitle uses the brand primary colour rather than the theme's content
                // colour used for the title.
                val subtitleModifier = TestTags.testTag(Helpers.spacedFullWidth(base, 8f, c, base, 1f), "puja_bhl1_empty_state_one")
                var subtitleSemantics = c.rememberedValue()
                if (subtitleSemantics === empty) {
                    subtitleSemantics = PujaSemantics(16)
                    c.updateRememberedValue(subtitleSemantics)
                }
                Typography.text("You have no bookings yet. Explore our pujas and book one.", null, subtitleSemantics as Function1<Any?, Unit>, subtitleModifier, primary,
                    TextAlign(3), 0, false, 0, 0, null, c, 3462, 0, 1986)
                Paddings.spacer(Sizes.height(base, 20f), c)
                // ((dirty shl 3) and 0x70) moves onExplorePuja's slot from bits 1-3 to bits 4-6,
                // the slot of the button's second argument, so the button can skip when the
                // callback is unchanged. Example: 4 becomes 32.
                AppButtons.button("Explore Puja", onExplorePuja, TestTags.testTag(Sizes.fillMaxWidth(base, 1f), "puja_booking_empty_state_cta"),
                    ButtonVariant.Primary, ButtonSize.LG_48, ButtonContent.TextOnly, null, null, false, false, null, null, null, c,
                    ((dirty shl 3) and 0x70) or 0x36d86, 0, 16320)
                c.endGroup(true)
            } else {
                // Nothing that matters changed, so the output of the previous pass is kept as it
                // is.
                c.skipToGroupEnd()
            }
            // When the composer returns a scope, the restart block is stored in it so the runtime
            // can rerun this function alone, with the same arguments, after a state it read
            // changes.
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = EmptyStateRestart(changed, 0, modifier, onExplorePuja)
            }
        }

        /**
         * Builds a clickable card 180 high. A remote cover image fills the card's width and the
         * cover title sits in white at the bottom centre.
         */
        @JvmStatic
        fun BhaktiBookCoverCard(cover: BookCover, index: Int, modifier: Modifier, onClick: Function0<Unit>, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(212484941)
            // index is not added to the dirty mask, so a call that differs only in index can be
            // skipped. cover, modifier and onClick use the slots at bits 1-3, 7-9 and 10-12.
            val dirty = changed or (if (c.changedInstance(cover)) 4 else 2) or (if (c.changed(modifier)) 256 else 128) or (if (c.changedInstance(onClick)) 2048 else 1024)
            // 0x483 checks the force bit and the three "unchanged" bits; 1154 means all three
            // parameters are unchanged.
            if (c.shouldExecute(dirty and 1, (dirty and 0x483) != 1154)) {
                val cardHeight = 180f
                // The shift by 6 and the mask 0x70000 move onClick's bits from 10-12 to 16-18
                // before they are passed to clickable.
                val cardModifier = CommonUi.clickable(Sizes.height(modifier, cardHeight), null, false, onClick, c, (dirty shl 6) and 0x70000, 15)
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(cardModifier, c)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeKt.set(boxPolicy, NodeOps.setMeasurePolicy, c)
                RuntimeKt.set(localMap, NodeOps.setLocals, c)
                RuntimeKt.setCompositeKeyHash(c, hash, NodeOps.setCompositeKeyHash)
                RuntimeKt.update(c, NodeOps.onAttach)
                RuntimeKt.set(materialized, NodeOps.setModifier, c)
                val imageUrl = cover.imageUrl
                val title = cover.title
                // A painter of one fixed colour shows until the remote image has loaded.
                val placeholder = ColorPainter(ColorKt.colorOf(4293257195L))
                val base = EmptyModifier.INSTANCE
                RemoteImages.asyncImageWithPlaceholder(imageUrl, title, TestTags.testTag(Sizes.height(base, cardHeight), "bhakti_book_cover_card_image"), placeholder, null, null, null, null, ContentScales.fillWidth,
                    0f, c, 4480, 6, 31728)
                val coverTitle = cover.title
                val white = Color.white
                val bottom = Alignment.bottomCenter
                // The title is aligned to the bottom of the card, fills the width and gets side
                // paddings before its test tag.
                val titleModifier = TestTags.testTag(Paddings.paddingSides(Sizes.fillMaxWidth(BoxScopeInstance.INSTANCE.align(base, bottom), 1f), 0f, 0f, 10f, 26f, 2), "bhakti_book_cover_card_title")
                var titleSemantics = c.rememberedValue()
                if (titleSemantics === Composer.Empty) {
                    titleSemantics = BhaktiSemantics(14)
                    c.updateRememberedValue(titleSemantics)
                }
                Typography.text(coverTitle, null, titleSemantics as Function1<Any?, Unit>, titleModifier, white, TextAlign(3), 0, false, 1, 0, null, c, 100688256, 0, 1730)
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart block keeps index as well, so a rerun sees the same position even
                // though index takes no part in skipping.
                scope.block = CoverCardRestart(cover, index, modifier, onClick, changed)
            }
        }

        /**
         * Only computes change flags and forwards to TeltazaLastViewNudgeContent, swapping the two
         * callbacks to match that function's parameter order.
         */
        @JvmStatic
        fun LastViewNudge.TeltazaLastViewNudge(modifier: Modifier, onPageChanged: Function1<Any?, Unit>, onItemClick: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(662707907)
            // Slots: the receiver uses bits 1-3, modifier bits 4-6, onPageChanged bits 7-9 and
            // onItemClick bits 10-12.
            val dirty = (if (c.changed(this)) 4 else 2) or changed or (if (c.changed(modifier)) 32 else 16) or (if (c.changedInstance(onPageChanged)) 256 else 128) or
                (if (c.changedInstance(onItemClick)) 2048 else 1024)
            if (c.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The flag expression remaps slots for the new argument order. Receiver and
                // modifier stay where they are. onItemClick moves from bits 10-12 down to 7-9 (shr
                // 3), and onPageChanged moves from 7-9 up to 10-12 (shl 3). Bit 8 is set so that
                // the callee compares the nudge by instance.
                TeltazaLastViewNudgeContent(this, modifier, onItemClick, onPageChanged, c,
                    ((dirty shl 3) and 0x1c00) or ((dirty and 0xe) or 8 or (dirty and 0x70) or ((dirty shr 3) and 0x380)), 0)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = NudgeRestart(this, modifier, onPageChanged, onItemClick, changed, 22)
            }
        }

        /**
         * Shows a full-width banner 48 high. An optional background image fills the box, and over
         * it a centred row holds an optional start image, the white title and an optional end
         * image.
         */
        @JvmStatic
        fun GranthOrnamentalBanner(title: String, banner: OrnamentalBanner?, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-570243242)
            // title uses the slot at bits 1-3 and banner the slot at bits 4-6; 0x13 and 18 below
            // test both for "unchanged".
            val dirty = changed or (if (c.changed(title)) 4 else 2) or (if (c.changed(banner)) 32 else 16)
            if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val base = EmptyModifier.INSTANCE
                val sized = Sizes.height(Sizes.fillMaxWidth(base, 1f), 48f)
                val radius = 12f
                // Only the first two corner radii are 12; the other two corners stay square.
                val clipped = DrawModifiers.clip(sized, Shapes.roundedCorners(radius, radius, 0f, 0f, 12))
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.center, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(clipped, c)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeKt.set(boxPolicy, setMeasurePolicy, c)
                val setLocals = NodeOps.setLocals
                RuntimeKt.set(localMap, setLocals, c)
                val setKeyHash = NodeOps.setCompositeKeyHash
                RuntimeKt.setCompositeKeyHash(c, hash, setKeyHash)
                val onAttach = NodeOps.onAttach
                RuntimeKt.update(c, onAttach)
                val setModifier = NodeOps.setModifier
                RuntimeKt.set(materialized, setModifier, c)
                // Both branches open a replace group with their own key, even when the group is
                // empty. Switching between image and no image therefore leaves the positions of
                // later remembered values and nodes unchanged.
                if (banner?.backgroundImage != null) {
                    c.startReplaceGroup(-268800126)
                    RemoteImages.asyncImageWithPlaceholder(banner.backgroundImage, null, TestTags.testTag(BoxScopeInstance.INSTANCE.matchParentSize(base), "bhakti_granth_ornamental_banner_bg_image"),
                        ColorPainter(ColorKt.colorOf(4293257195L)), null, null, null, null, ContentScales.crop, 0f, c, 4144, 6, 31728)
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(-268467310)
                    c.endGroup(false)
                }
                val centerVertically = Alignment.centerVertically
                val horizontal = Arrangement.center
                // The row is a child node of the box. It reuses the box's node factory and
                // setters, and the second endGroup(true) at the end closes it.
                val rowModifier = Paddings.padding(Sizes.fillMaxWidth(base, 1f), 10f, 0f, 2)
                val rowPolicy = RowKt.rowMeasurePolicy(horizontal, centerVertically, c, 54)
                val rowHash = c.compositeKeyHash.hashCode()
                val rowLocalMap = c.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifier.materialize(rowModifier, c)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeKt.set(rowPolicy, setMeasurePolicy, c)
                RuntimeKt.set(rowLocalMap, setLocals, c)
                UiHelpers.applyKeyHashAndUpdate(rowHash, c, setKeyHash, c, onAttach)
                RuntimeKt.set(rowMaterialized, setModifier, c)
                val fit = ContentScales.fit
                // The start and end images each get layout weight 1 and height 16. When both
                // exist, they split the row width left over around the title equally.
                if (banner?.startImage != null) {
                    c.startReplaceGroup(-1441043230)
                    val startUrl = banner.startImage
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    RemoteImages.asyncImageWithPlaceholder(startUrl, null,
                        TestTags.testTag(Sizes.height(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 16f),
                            "bhakti_granth_ornamental_banner_start_image"), ColorPainter(ColorKt.colorOf(4293257195L)), null, null,
                        null, null, fit, 0f, c, 4144, 6, 31728)
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(-1440671850)
                    c.endGroup(false)
                }
                val white = Color.white
                val titleModifier = TestTags.testTag(Paddings.padding(base, 8f, 0f, 2), "bhakti_granth_ornamental_banner_title")
                var titleSemantics = c.rememberedValue()
                if (titleSemantics === Composer.Empty) {
                    titleSemantics = BhaktiSemantics(13)
                    c.updateRememberedValue(titleSemantics)
                }
                // (dirty and 0xe) passes title's own change slot to the text call so the text can
                // skip when title is unchanged; the constant adds further fixed flag bits.
                Typography.text(title, null, titleSemantics as Function1<Any?, Unit>, titleModifier, white, TextAlign(3), 0, false, 0, 0, null, c, (dirty and 0xe) or 0x6d80, 0,
                    1986)
                if (banner?.endImage != null) {
                    c.startReplaceGroup(-1440286458)
                    val endUrl = banner.endImage
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    RemoteImages.asyncImageWithPlaceholder(endUrl, null,
                        TestTags.testTag(Sizes.height(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 16f),
                            "bhakti_granth_ornamental_banner_end_image"), ColorPainter(ColorKt.colorOf(4293257195L)), null, null, null,
                        null, fit, 0f, c, 4144, 6, 31728)
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(-1439918922)
                    c.endGroup(false)
                }
                // Closes the row node and then the box node, in the reverse of the order in which
                // they were opened.
                c.endGroup(true)
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = BannerRestart(title, banner, changed, 0)
            }
        }

        /**
         * Resolves default arguments through a bitmask. Bit 4 means the caller omitted tag and bit
         * 8 means options was omitted; each omitted one becomes null. Example: defaults 12 gives
         * EntryRequest(entry, origin, null, null), whatever was passed for tag and options.
         */
        @JvmStatic
        fun entryRequest(entry: Entry, origin: Origin, tag: String?, options: Options?, defaults: Int): EntryRequest {
            val resolvedTag = if ((defaults and 4) != 0) null else tag
            val resolvedOptions = if ((defaults and 8) != 0) null else options
            return EntryRequest(entry, origin, resolvedTag, resolvedOptions)
        }

        /**
         * Builds a group request with its third argument always null.
         */
        @JvmStatic
        fun groupRequest(group: Group, origin: Origin): GroupRequest {
            return GroupRequest(group, origin, null)
        }

        /**
         * Draws the last-viewed nudge: a gradient card with a label, a horizontal pager of items
         * and, when there is more than one item, a row of page dots. Page changes reach
         * onPageChanged through an effect keyed on the current page. Item clicks reach onItemClick
         * through the page lambda.
         */
        @JvmStatic
        fun TeltazaLastViewNudgeContent(
            nudge: LastViewNudge,
            modifier: Modifier,
            onItemClick: Function2<Any?, Any?, Unit>,
            onPageChanged: Function1<Any?, Unit>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1378417053)
            var dirty: Int
            // A slot the caller has already filled (any bit in 6) is trusted as it is; otherwise
            // nudge is compared here. Bit 8 from the caller selects comparison by instance instead
            // of by equality.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) c.changed(nudge) else c.changedInstance(nudge)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(onItemClick)) 256 else 128)
            }
            // Bit 8 of defaults means onPageChanged was omitted. Its slot is then marked with
            // 0xc00, and the value becomes null once the body runs.
            val pageChangedDefault = defaults and 8
            var pageChanged = onPageChanged
            if (pageChangedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(onPageChanged)) 2048 else 1024)
            }
            // 0x493 checks the force bit plus the "unchanged" bit of all four slots; 1170 means
            // all four are unchanged, and only then is the body skipped.
            if (c.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                if (pageChangedDefault != 0) {
                    pageChanged = null
                }
                val items = nudge.items
                // An empty item list draws nothing. The restart group is closed at once, before
                // any node or remembered slot is created, and a restart block is still registered
                // so the runtime can rerun this function.
                if (items.isEmpty()) {
                    val scope = c.endRestartGroup()
                    if (scope != null) {
                        scope.block = LastViewNudgeRestart(nudge, modifier, onItemClick, pageChanged, changed, defaults, 0)
                        return
                    }
                    return
                }
                // The gradient has two colour stops: gradientStart at position 0 and gradientEnd
                // at position 1.
                val pairs = arrayOfNulls<Pair<Float, Color>>(2)
                val theme = ThemeLocals.localTheme
                c.consume(theme)
                val colors = DefaultAppTheme.colors
                pairs[0] = Pair(0f, Color(colors.gradientStart))
                c.consume(theme)
                pairs[1] = Pair(1f, Color(colors.gradientEnd))
                val brush = Gradients.horizontalGradient(pairs, 0f, 14)
                // The page-count lambda is recreated when the nudge changed. Either its slot reads
                // 4, or the caller asked for instance comparison with bit 8 and the instance
                // differs.
                val nudgeChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && c.changedInstance(nudge))
                var pageCount = c.rememberedValue()
                val empty = Composer.Empty
                if (nudgeChanged || pageCount === empty) {
                    pageCount = PageCountLambda(nudge, 10)
                    c.updateRememberedValue(pageCount)
                }
                // The pager starts at page 0 and reads its page count from the remembered lambda,
                // so a new nudge with a different number of items updates the pager.
                val pagerState = PagerStates.rememberPagerState(0, pageCount as Function0<Any?>, c, 0, 3)
                val currentPage = pagerState.currentPage()
                // (dirty and 0x1c00) == 2048 means onPageChanged changed; a new pager state also
                // causes the effect block to be rebuilt.
                val effectChanged = ((dirty and 0x1c00) == 2048) or c.changed(pagerState)
                var pageEffect = c.rememberedValue()
                if (effectChanged || pageEffect === empty) {
                    pageEffect = PageChangeEffect(pageChanged, pagerState, null, 1)
                    c.updateRememberedValue(pageEffect)
                }
                // The effect is keyed on currentPage, so it restarts on each page change. It then
                // runs the latest remembered block, which holds the current callback and pager
                // state.
                RuntimeKt.launchedEffect(currentPage, pageEffect as Function2<Any?, Any?, Any?>, c)
                val containerModifier = Backgrounds.backgroundBrush(Sizes.fillMaxWidth(TestTags.testTag(modifier, "teltaza_widgets_last_view_nudge_container"), 1f), brush, null, 6)
                c.consume(theme)
                val borderColor = colors.border
                val rectangle = ColorKt.rectangle
                // A border of width 1 in rectangle shape is drawn around the gradient, then
                // paddings of 14 and 16 are applied inside it.
                val columnModifier = Paddings.paddingXY(Backgrounds.border(containerModifier, 1f, borderColor, rectangle), 14f, 16f)
                val spacing = 12f
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.centerHorizontally, c, 54)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(columnModifier, c)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeKt.set(columnPolicy, setMeasurePolicy, c)
                val setLocals = NodeOps.setLocals
                RuntimeKt.set(localMap, setLocals, c)
                val setKeyHash = NodeOps.setCompositeKeyHash
                RuntimeKt.setCompositeKeyHash(c, hash, setKeyHash)
                val onAttach = NodeOps.onAttach
                RuntimeKt.update(c, onAttach)
                val setModifier = NodeOps.setModifier
                RuntimeKt.set(materialized, setModifier, c)
                val base = EmptyModifier.INSTANCE
                val contentModifier = Sizes.fillMaxWidth(base, 1f)
                val selectedDotSize = 8f
                // The inner column puts 8 between the label and the pager and aligns them to the
                // start.
                val contentPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(selectedDotSize), Alignment.start, c, 6)
                val contentHash = c.compositeKeyHash.hashCode()
                val contentLocalMap = c.currentCompositionLocalMap()
                val contentMaterialized = ComposedModifier.materialize(contentModifier, c)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeKt.set(contentPolicy, setMeasurePolicy, c)
                RuntimeKt.set(contentLocalMap, setLocals, c)
                UiHelpers.applyKeyHashAndUpdate(contentHash, c, setKeyHash, c, onAttach)
                RuntimeKt.set(contentMaterialized, setModifier, c)
                val label = nudge.label
                c.consume(theme)
                val labelColor = colors.contentSecondary
                val dotSize = 6f
                val labelModifier = TestTags.testTag(Paddings.padding(base, dotSize, 0f, 2), "teltaza_last_view_nudge_content_label")
                var labelSemantics = c.rememberedValue()
                if (labelSemantics === empty) {
                    labelSemantics = TeltazaSemantics(9)
                    c.updateRememberedValue(labelSemantics)
                }
                Typography.text(label, null, labelSemantics as Function1<Any?, Unit>, labelModifier, labelColor, null, 0, false, 0, 0, null, c, 3456, 0, 2018)
                // Pager pages are spaced 12 apart. Each page is drawn by a remembered lambda that
                // holds the nudge and onItemClick; its fixed key keeps its slot across
                // recompositions.
                HorizontalPagers.pager(pagerState, TestTags.testTag(Sizes.fillMaxWidth(base, 1f), "teltaza_widgets_last_view_nudge_pager"), Paddings.paddingValues(2, dotSize, 0f), null,
                    0, spacing, null, null, false, null, null, null, null,
                    ComposableLambdas.rememberLambda(-1267739248, NudgePageLambda(3, nudge, onItemClick), c), c, 197040, 16344)
                // Closes the inner label-and-pager column before the dot row, which is its sibling
                // inside the outer column.
                c.endGroup(true)
                // Dots appear only for two or more items, since a single item has no other page to
                // point to.
                if (items.size > 1) {
                    c.startReplaceGroup(-2139633527)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(dotSize), Alignment.centerVertically, c, 54)
                    val rowHash = c.compositeKeyHash.hashCode()
                    val rowLocalMap = c.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(base, c)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    RuntimeKt.set(rowPolicy, setMeasurePolicy, c)
                    RuntimeKt.set(rowLocalMap, setLocals, c)
                    UiHelpers.applyKeyHashAndUpdate(rowHash, c, setKeyHash, c, onAttach)
                    RuntimeKt.set(rowMaterialized, setModifier, c)
                    c.startReplaceGroup(1319596745)
                    val size = items.size
                    for (index in 0 until size) {
                        // Reads the current page from the pager's scroll position state, so the
                        // dots follow the page. Example: three items on page 1 give dots of size
                        // 6, 8 and 6.
                        val selected = (pagerState.scrollPosition.currentPageState as MutableIntState).intValue() == index
                        // The selected dot is 8 across and the others 6, each clipped to a circle.
                        val dot = DrawModifiers.clip(Sizes.size(base, if (selected) selectedDotSize else dotSize), Shapes.circle)
                        val dotColor: Long
                        // Each colour branch opens its own replace group, so the theme read sits
                        // in a stable slot whichever branch runs.
                        if (selected) {
                            c.startReplaceGroup(196884047)
                            c.consume(ThemeLocals.localTheme)
                            dotColor = DefaultAppTheme.colors.indicatorActive
                            c.endGroup(false)
                        } else {
                            c.startReplaceGroup(196886303)
                            c.consume(ThemeLocals.localTheme)
                            dotColor = DefaultAppTheme.colors.indicatorInactive
                            c.endGroup(false)
                        }
                        BoxKt.box(Backgrounds.background(dot, dotColor, rectangle), c, 0)
                    }
                    // Closes, in reverse order, the loop group, the row node and the branch group
                    // opened above.
                    UiHelpers.endGroups(c, false, true, false)
                } else {
                    c.startReplaceGroup(-2138895479)
                    c.endGroup(false)
                }
                // Closes the outer column node.
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope == null) {
                return
            }
            scope.block = LastViewNudgeRestart(nudge, modifier, onItemClick, pageChanged, changed, defaults, 1)
        }

        /**
         * Draws a full-width horizontal line whose colour and thickness default to the divider
         * theme locals. In defaults, bit 1 means modifier was omitted, bit 2 colour and bit 4
         * thickness.
         */
        @JvmStatic
        fun HorizontalDivider(thickness: Float, changed: Int, defaults: Int, color: Long, modifier: Modifier?, composer: Composer) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1836373000)
            var thicknessValue = thickness
            var colorValue = color
            val modifierDefault = defaults and 1
            var dirty: Int
            var mod: Modifier?
            if (modifierDefault != 0) {
                dirty = changed or 6
                mod = modifier
            } else if ((changed and 6) == 0) {
                mod = modifier
                dirty = (if (c.changed(modifier)) 4 else 2) or changed
            } else {
                mod = modifier
                dirty = changed
            }
            // colour and thickness are compared only when they were actually passed. An omitted
            // one is marked unchanged (16 or 128), because its value comes from a local.
            var dirtyAll = dirty or (if ((defaults and 2) == 0 && c.changedLong(color)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirtyAll = dirtyAll or (if ((defaults and 4) == 0 && c.changedFloat(thickness)) 256 else 128)
            }
            // 0x93 covers the force bit and the "unchanged" bits of modifier, colour and
            // thickness; 146 means all three are unchanged.
            if (c.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
                c.startDefaults()
                // When the caller set bit 1 and the defaults are still valid, filling in defaults
                // is skipped and the passed values stand. Otherwise each omitted argument is
                // filled in from its local.
                if ((changed and 1) != 0 && !c.getDefaultsInvalid()) {
                    c.skipToGroupEnd()
                } else {
                    if (modifierDefault != 0) {
                        mod = EmptyModifier.INSTANCE
                    }
                    if ((defaults and 2) != 0) {
                        colorValue = (c.consume(DividerLocals.localColors) as DividerColors).divider
                    }
                    if ((defaults and 4) != 0) {
                        thicknessValue = (c.consume(DividerLocals.localDimens) as DividerDimens).thickness
                    }
                }
                c.endDefaults()
                val height: Float
                // Example: at density 2.0, a thickness of zero gives 0.5 dp.
                if (Dps.equalsDp(thicknessValue, 0f)) {
                    c.startReplaceGroup(1905616180)
                    // zero thickness means one physical pixel
                    height = 1.0f / (c.consume(CompositionLocals.localDensity) as Density).density()
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(1905674801)
                    c.endGroup(false)
                    height = thicknessValue
                }
                // The box fills the width, is exactly height tall and is painted with the colour
                // on a rectangle.
                BoxKt.box(Backgrounds.background(Sizes.height(Sizes.fillMaxWidth(mod, 1f), height), colorValue, ColorKt.rectangle), c, 0)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the resolved modifier, colour and thickness together
                // with the original defaults mask.
                scope.block = DividerRestart(mod, colorValue, thicknessValue, changed, defaults)
            }
        }

        /**
         * Shows one nudge item as a rounded, shadowed, clickable row: a 48-square image, the title
         * taking the remaining width, and a right chevron. Clicking calls onClick through a
         * remembered lambda that carries the item.
         */
        @JvmStatic
        fun TeltazaNudgeItemCard(item: NudgeItem, onClick: Function1<Any?, Unit>, modifier: Modifier, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(271714440)
            // modifier is not compared here; its slot bits (7-9) come only from the caller's
            // changed value. item and onClick use bits 1-3 and 4-6.
            val dirty = changed or (if (c.changedInstance(item)) 4 else 2) or (if (c.changedInstance(onClick)) 32 else 16)
            // 0x93 also tests bit 7, which only the caller's flags can supply for modifier; when
            // it is missing, the body always runs.
            if (c.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val widthModifier = Sizes.fillMaxWidth(modifier, 1f)
                val radius = 12f
                // The shadow and the clip use the same corner radius of 12, so the shadow outline
                // matches the clipped card.
                val cardModifier = DrawModifiers.clip(
                    DrawModifiers.shadow(widthModifier, Shapes.roundedCorner(radius), ShadowSpec(radius, 60, Color.copyAlpha(Color.black, 0.1f), 0L)),
                    Shapes.roundedCorner(radius))
                val theme = ThemeLocals.localTheme
                c.consume(theme)
                val colors = DefaultAppTheme.colors
                val surface = colors.surface
                val rectangle = ColorKt.rectangle
                val backgroundModifier = Backgrounds.background(cardModifier, surface, rectangle)
                // The click lambda is rebuilt when onClick's slot reads changed (32), when item's
                // slot reads changed (4), or when item differs by instance.
                val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4 || c.changedInstance(item))
                var clickAction = c.rememberedValue()
                val empty = Composer.Empty
                if (clickChanged || clickAction === empty) {
                    clickAction = ItemClickLambda(12, item, onClick)
                    c.updateRememberedValue(clickAction)
                }
                val clickableModifier = CommonUi.clickable(backgroundModifier, null, false, clickAction as Function0<Unit>, c, 0, 15)
                val spacing = 8f
                val rowModifier = Paddings.paddingAll(clickableModifier, spacing)
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.centerVertically, c, 54)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(rowModifier, c)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeKt.set(rowPolicy, setMeasurePolicy, c)
                val setLocals = NodeOps.setLocals
                RuntimeKt.set(localMap, setLocals, c)
                val setKeyHash = NodeOps.setCompositeKeyHash
                RuntimeKt.setCompositeKeyHash(c, hash, setKeyHash)
                val onAttach = NodeOps.onAttach
                RuntimeKt.update(c, onAttach)
                val setModifier = NodeOps.setModifier
                RuntimeKt.set(materialized, setModifier, c)
                val base = EmptyModifier.INSTANCE
                // The image sits in a 48-square box clipped with radius 8 and painted in the
                // border colour, which shows wherever the image does not cover it.
                val imageFrame = DrawModifiers.clip(Sizes.size(base, 48f), Shapes.roundedCorner(spacing))
                c.consume(theme)
                val imageModifier = Backgrounds.background(imageFrame, colors.border, rectangle)
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                val boxHash = c.compositeKeyHash.hashCode()
                val boxLocalMap = c.currentCompositionLocalMap()
                val boxMaterialized = ComposedModifier.materialize(imageModifier, c)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeKt.set(boxPolicy, setMeasurePolicy, c)
                RuntimeKt.set(boxLocalMap, setLocals, c)
                UiHelpers.applyKeyHashAndUpdate(boxHash, c, setKeyHash, c, onAttach)
                RuntimeKt.set(boxMaterialized, setModifier, c)
                RemoteImages.asyncImage(item.imageUrl, item.title, TestTags.testTag(Sizes.fillMaxSize(base, 1f), "teltaza_nudge_item_card_store_image"), null, null, ContentScales.crop,
                    null, c, 1573248, 1976)
                c.endGroup(true)
                val title = item.title
                c.consume(theme)
                val titleColor = colors.contentPrimary
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // Weight 1 lets the title take all the width left over after the image and the
                // chevron.
                val titleModifier = InlineHelpers.weightTestTag(1.0f, true, "teltaza_nudge_item_card_store_title")
                var titleSemantics = c.rememberedValue()
                if (titleSemantics === empty) {
                    titleSemantics = TeltazaSemantics(10)
                    c.updateRememberedValue(titleSemantics)
                }
                Typography.text(title, null, titleSemantics as Function1<Any?, Unit>, titleModifier, titleColor, null, 0, false, 2, 0, null, c, 100663680, 0, 1762)
                val chevron = ChevronIcons.chevronRight()
                c.consume(theme)
                val chevronColor = colors.contentPrimary
                Icons.icon(chevron, null, TestTags.testTag(Sizes.size(base, 24f), "teltaza_nudge_item_card_ic_chevron_right"), chevronColor, c, 432, 0)
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart block stores the original changed flags together with item, onClick
                // and modifier.
                scope.block = ItemCardRestart(changed, 2, item, onClick, modifier)
            }
        }

        /**
         * Screen for one Ralmeto page. It obtains a view model, feeds it the payload, and shows a
         * loader, an error view with retry, or the page as a header, a tab bar and a lazy list of
         * the remaining sections. Analytics objects built from a tracker in the Koin scope drive
         * the view, screen-time, tab and scroll effects.
         */
        @JvmStatic
        fun RalmetoDetailScreen(
            analyticsId: String?,
            source: String,
            entryPoint: String,
            payload: JsonObject,
            onHeaderAction: Function0<Unit>,
            onHeaderSecondaryAction: Function0<Unit>,
            onNavigate: Function1<Any?, Unit>,
            onTabSelected: Function1<Any?, Unit>,
            onFooterAction: Function0<Unit>,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1050679117)
            // Only entryPoint, payload and the two header callbacks are compared here, in the
            // slots at bits 10-12, 13-15, 16-18 and 19-21; a constant sets further bits.
            // analyticsId, source, onNavigate, onTabSelected and onFooterAction take no part in
            // the decision to skip.
            val dirty = changed or (if (c.changed(entryPoint)) 2048 else 1024) or (if (c.changed(payload)) 16384 else 8192) or
                (if (c.changedInstance(onHeaderAction)) 131072 else 65536) or (if (c.changedInstance(onHeaderSecondaryAction)) 1048576 else 524288) or 0x6c00000
            // modifier's flag is kept separate and checked on its own in the condition below: 4
            // means changed, 2 unchanged.
            val modifierDirty = if (c.changed(modifier)) 4 else 2
            val tabSelected: Function1<Any?, Unit>
            val navigate: Function1<Any?, Unit>
            val resolvedSource: String
            // The body runs when the masked main flags differ from the all-unchanged pattern, or
            // when modifier changed. (modifierDirty and 3) is 0 when the flag reads 4.
            if (c.shouldExecute(dirty and 1, (0x12492413 and dirty) != 306783250 || (modifierDirty and 3) != 2)) {
                c.startDefaults()
                val empty = Composer.Empty
                // If the defaults need no refresh, the passed source and callbacks are kept as
                // they are.
                if ((changed and 1) != 0 && !c.getDefaultsInvalid()) {
                    c.skipToGroupEnd()
                    resolvedSource = source
                    navigate = onNavigate
                    tabSelected = onTabSelected
                } else {
                    // Otherwise the passed onNavigate, onTabSelected and source are replaced
                    // outright, whatever the caller gave: two remembered callbacks and the fixed
                    // source string.
                    var navigateDefault = c.rememberedValue()
                    if (navigateDefault === empty) {
                        navigateDefault = NavigationCallback(11)
                        c.updateRememberedValue(navigateDefault)
                    }
                    navigate = navigateDefault as Function1<Any?, Unit>
                    var tabDefault = c.rememberedValue()
                    if (tabDefault === empty) {
                        tabDefault = NavigationCallback(12)
                        c.updateRememberedValue(tabDefault)
                    }
                    tabSelected = tabDefault as Function1<Any?, Unit>
                    resolvedSource = "horoscope_list"
                }
                c.endDefaults()
                val handlerScope = KoinCompose.currentScope(c)
                // The handler is looked up again when the Koin scope changes or when nothing is
                // remembered yet; otherwise the remembered handler is used.
                val handlerChanged = c.changed(null) or c.changed(handlerScope)
                val rememberedHandler = c.rememberedValue()
                val deeplinkHandler = (if (handlerChanged || rememberedHandler === empty)
                    UiHelpers.resolve(DeeplinkHandler::class.java, handlerScope, null, c) else rememberedHandler) as DeeplinkHandler
                val trackerScope = KoinCompose.currentScope(c)
                val trackerChanged = c.changed(null) or c.changed(trackerScope)
                val rememberedTracker = c.rememberedValue()
                val tracker = (if (trackerChanged || rememberedTracker === empty)
                    UiHelpers.resolve(AnalyticsTracker::class.java, trackerScope, null, c) else rememberedTracker) as AnalyticsTracker
                val analyticsChanged = c.changed(tracker)
                var analyticsValue = c.rememberedValue()
                if (analyticsChanged || analyticsValue === empty) {
                    // A new analytics object is created only when the tracker changes. A null
                    // analyticsId is passed on as an empty string.
                    analyticsValue = RalmetoAnalytics(tracker, analyticsId ?: "")
                    c.updateRememberedValue(analyticsValue)
                }
                val analytics = analyticsValue as RalmetoAnalytics
                var paramsValue = c.rememberedValue()
                if (paramsValue === empty) {
                    // params is a remembered factory, created once, that is handed to the view
                    // model lookup.
                    paramsValue = DefaultValueLambda(1)
                    c.updateRememberedValue(paramsValue)
                }
                val params = paramsValue as Function0<Any?>
                // Composition fails at once when no store owner is provided, because the view
                // model would have nowhere to live.
                val owner = LocalOwner.current(c)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultCreationExtras(owner)
                val viewModelScope = KoinCompose.currentScope(c)
                // The "ralmeto" key selects one view model per store owner, so recomposition and
                // configuration changes reuse the same instance.
                val viewModel = ViewModelResolver.resolveViewModel(RalmetoViewModel::class,
                    owner.viewModelStore, "ralmeto", extras, viewModelScope, params) as RalmetoViewModel
                val uiState = RuntimeKt.collectAsState(viewModel.uiState, c, 0)
                var startValue = c.rememberedValue()
                if (startValue === empty) {
                    // Records the time of first composition in epoch millis, once. Later
                    // recompositions keep this value, and every effect below that needs a start
                    // time receives it.
                    startValue = Instant(Helpers.now("instant(...)")).toEpochMilliseconds()
                    c.updateRememberedValue(startValue)
                }
                val startTime = (startValue as Number).toLong()
                var trackedValue = c.rememberedValue()
                if (trackedValue === empty) {
                    // Shared flag handed to the tab tracking effect; it starts as false and is
                    // kept across recompositions.
                    trackedValue = RuntimeKt.mutableStateOf(false)
                    c.updateRememberedValue(trackedValue)
                }
                val trackedState = trackedValue as MutableState<Any?>
                val instanceChanged = c.changedInstance(analytics)
                // 2048 in this slot means entryPoint changed; the same test appears below for
                // every block that holds entryPoint.
                val entryPointBits = dirty and 0x1c00
                val viewEffectChanged = instanceChanged or (entryPointBits == 2048)
                var viewEffect = c.rememberedValue()
                if (viewEffectChanged || viewEffect === empty) {
                    viewEffect = LifecycleEffectBlock(7, analytics, entryPoint, null)
                    c.updateRememberedValue(viewEffect)
                }
                // Keyed on Unit, the effect starts once, when the screen enters composition. A
                // rebuilt block does not restart it.
                RuntimeKt.launchedEffect(Unit, viewEffect as Function2<Any?, Any?, Any?>, c)
                val disposeChanged = (entryPointBits == 2048) or c.changedInstance(analytics)
                var disposeEffect = c.rememberedValue()
                if (disposeChanged || disposeEffect === empty) {
                    disposeEffect = ScreenTimeEffect(startTime, analytics, entryPoint, 0)
                    c.updateRememberedValue(disposeEffect)
                }
                // Also keyed on Unit, so it is set up once, with the start time, analytics and
                // entryPoint captured when the block was first built.
                RuntimeKt.disposableEffect(Unit, disposeEffect as Function1<Any?, Any?>, c)
                // payloadBits is the payload slot xor 0x6000. Example: an unchanged payload sets
                // 8192, giving 16384, which is not above 16384, so no extra check runs. A changed
                // payload shows as (dirty and 0x6000) == 16384. Only other caller bit patterns
                // lead to the explicit changed(payload) call.
                val payloadBits = (0xe000 and dirty) xor 0x6000
                val payloadEffectChanged = ((payloadBits > 16384 && c.changed(payload)) || (dirty and 0x6000) == 16384) or c.changedInstance(viewModel)
                var payloadEffect = c.rememberedValue()
                if (payloadEffectChanged || payloadEffect === empty) {
                    payloadEffect = LifecycleEffectBlock(8, payload, viewModel, null)
                    c.updateRememberedValue(payloadEffect)
                }
                // Keyed on payload, so a new payload restarts the effect that hands it to the view
                // model; the string is part of the key set.
                RuntimeKt.launchedEffectWithKeys("ralmeto", payload, payloadEffect as Function2<Any?, Any?, Any?>, c)
                val noInputs = arrayOf<Any?>()
                var selectedInit = c.rememberedValue()
                if (selectedInit === empty) {
                    selectedInit = DefaultValueLambda(2)
                    c.updateRememberedValue(selectedInit)
                }
                // The selected tab key survives recreation through saved state. With no inputs,
                // recomposition never resets it. An empty value triggers the choice of a default
                // tab further down.
                val selectedTab = Saveables.rememberSaveable(noInputs, selectedInit as Function0<Any?>, c, 48) as MutableState<Any?>
                val screenModifier = Sizes.fillMaxSize(Paddings.insetsPadding(TestTags.testTag(modifier, "ralmeto_detail_screen")), 1f)
                val white = Color.white
                val rectangle = ColorKt.rectangle
                val boxModifier = Backgrounds.background(screenModifier, white, rectangle)
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(boxModifier, c)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeKt.set(boxPolicy, NodeOps.setMeasurePolicy, c)
                RuntimeKt.set(localMap, NodeOps.setLocals, c)
                RuntimeKt.setCompositeKeyHash(c, hash, NodeOps.setCompositeKeyHash)
                RuntimeKt.update(c, NodeOps.onAttach)
                RuntimeKt.set(materialized, NodeOps.setModifier, c)
                // Reading the collected state here makes the screen recompose whenever the view
                // model emits a new state.
                val state = uiState.value
                val base = EmptyModifier.INSTANCE
                if (state is RalmetoLoading) {
                    c.startReplaceGroup(-1773365181)
                    val center = Alignment.center
                    ProgressIndicators.circular(TestTags.testTag(Sizes.size(BoxScopeInstance.INSTANCE.align(base, center), 40f), "ralmeto_detail_loader"), BrandColors.primary, 0f, 0L, 0, 0f, c, 0,
                        60)
                    c.endGroup(false)
                } else if (state is RalmetoError) {
                    c.startReplaceGroup(-1773088010)
                    // A network error shows the shared no-internet view; any other error type
                    // shows a generic view with the state's message.
                    val errorKind = if (state.type == ErrorType.NETWORK) NetworkError.INSTANCE else GenericError(state.message)
                    val viewModelChanged = c.changedInstance(viewModel)
                    var retry = c.rememberedValue()
                    if (viewModelChanged || retry === empty) {
                        // The retry lambda is rebuilt only when the view model instance changes.
                        retry = RetryLambda(viewModel, 0)
                        c.updateRememberedValue(retry)
                    }
                    CommonUi.errorView(errorKind, retry as Function0<Unit>, null, c, 0, 4)
                    c.endGroup(false)
                } else {
                    // The state must be loading, error or success; any other state throws during
                    // composition.
                    if (state !is RalmetoSuccess) {
                        throw InlineHelpers.invalidBranch(c, -611380008, false)
                    }
                    c.startReplaceGroup(-1772263658)
                    var expandedValue = c.rememberedValue()
                    if (expandedValue === empty) {
                        // Expansion flag shared with the list content; it starts as false and is
                        // kept across recompositions.
                        expandedValue = RuntimeKt.mutableStateOf(false)
                        c.updateRememberedValue(expandedValue)
                    }
                    val expandedState = expandedValue as MutableState<Any?>
                    val page = state.page
                    val sectionsChanged = c.changed(page.sections)
                    var trackingValue = c.rememberedValue()
                    // The tracking JSON is rebuilt only when the sections change; otherwise the
                    // remembered string is reused.
                    if (sectionsChanged || trackingValue === empty) {
                        var trackingJson = ""
                        val detailItems = ArrayList<Any?>()
                        for (section in page.sections.filterIsInstance<DetailsSection>()) {
                            detailItems.addAll(section.content.items)
                        }
                        val fieldItems = ArrayList<Any?>()
                        for (section in page.sections.filterIsInstance<FieldsSection>()) {
                            fieldItems.addAll(section.content.fields.map(FieldLambda(7) as Function1<Any?, Any?>))
                        }
                        // Fields come before details items, so their keys are added to the JSON
                        // first.
                        val combined = fieldItems + detailItems
                        if (!combined.isEmpty()) {
                            val builder = JsonObjectBuilder()
                            for (item in combined) {
                                if (item is TitleValue) {
                                    // The key is the title lowercased with spaces turned into
                                    // underscores. Blank keys are skipped, and a missing value
                                    // becomes an empty string. Example: title "Lucky Number" with
                                    // value "7" adds lucky_number: "7".
                                    val key = item.title?.text?.lowercase()?.replace(" ", "_") ?: ""
                                    if (!key.isBlank()) {
                                        JsonBuilders.put(builder, key, item.value?.text ?: "")
                                    }
                                    continue
                                }
                                // A null entry ends the loop, so the items after it are not added.
                                if (item == null) {
                                    break
                                }
                                // other entries expose their title/value only by reflection
                                try {
                                    // Looks up members named title and value on the runtime class
                                    // and calls them; results that are not Strings count as empty.
                                    // Any failure during the lookup or the call skips only this
                                    // item.
                                    val titleMember = item::class.members.firstOrNull { it.name == "title" }
                                    val valueMember = item::class.members.firstOrNull { it.name == "value" }
                                    val title = titleMember?.call(item) as? String ?: ""
                                    val value = valueMember?.call(item) as? String ?: ""
                                    val key = title.lowercase().replace(" ", "_")
                                    if (!key.isBlank()) {
                                        JsonBuilders.put(builder, key, value)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            // With no items at all, the string stays empty and is still
                            // remembered.
                            trackingJson = builder.build().toString()
                        }
                        c.updateRememberedValue(trackingJson)
                        trackingValue = trackingJson
                    }
                    val tabJson = trackingValue as String
                    // The tab tracking block is rebuilt when analytics, entryPoint, the selected
                    // tab state or the tracking JSON change. Because the effect is keyed on Unit,
                    // it starts only once.
                    val trackChanged = c.changedInstance(analytics) or (entryPointBits == 2048) or c.changed(selectedTab) or c.changed(tabJson)
                    var trackEffect = c.rememberedValue()
                    if (trackChanged || trackEffect === empty) {
                        trackEffect = TabTrackingEffect(startTime, analytics, entryPoint, tabJson, trackedState, selectedTab, null)
                        c.updateRememberedValue(trackEffect)
                    }
                    RuntimeKt.launchedEffect(Unit, trackEffect as Function2<Any?, Any?, Any?>, c)
                    // When no tab is chosen yet, the first tab of the first tabs section is
                    // selected. Its key is the action's target, else its "tab" parameter, else its
                    // title lowercased with spaces as underscores. Example: title "Weekly Outlook"
                    // with no action gives weekly_outlook.
                    if ((selectedTab.value as String).length == 0) {
                        val firstTabs = page.sections.filterIsInstance<TabsSection>().firstOrNull()
                        if (firstTabs != null) {
                            val tabs = firstTabs.tabs
                            if (tabs != null) {
                                val tabItems = tabs.items
                                if (tabItems != null) {
                                    val firstTab = tabItems.firstOrNull() as Tab?
                                    if (firstTab != null) {
                                        val action = firstTab.action
                                        var tabKey = action?.cta?.target
                                        if (tabKey == null) {
                                            tabKey = action?.cta?.params?.get("tab") as String?
                                            if (tabKey == null) {
                                                tabKey = firstTab.title.lowercase().replace(" ", "_")
                                            }
                                        }
                                        // Writing the saveable state here means that later passes
                                        // find a non-empty key and skip this block.
                                        selectedTab.value = tabKey
                                    }
                                }
                            }
                        }
                    }
                    // Only the first header section and the first tabs section are drawn
                    // specially. Every header and tabs section, including later ones, is left out
                    // of the list.
                    val header = page.sections.filterIsInstance<HeaderSection>().firstOrNull()
                    val tabsSection = page.sections.filterIsInstance<TabsSection>().firstOrNull()
                    val rest = ArrayList<Any?>()
                    for (section in page.sections) {
                        if (section !is HeaderSection && section !is TabsSection) {
                            rest.add(section)
                        }
                    }
                    // A copy of the page holding only the remaining sections feeds the list; it
                    // keeps the page's id, title, footer and style.
                    val listPage = RalmetoPage(page.id, rest, page.title, page.footer, page.style)
                    val listState = LazyListStates.rememberLazyListState(0, c, 3)
                    val rememberedSet = c.rememberedValue()
                    // The set of sections already seen is handed to the scroll tracking effect.
                    val seenSections = (if (rememberedSet === empty) RememberedSets.rememberMutableSet(c) else rememberedSet) as Set<*>
                    // Wrapped in updated state so that the running scroll effect reads the newest
                    // section list without restarting.
                    val sectionsState = RuntimeKt.rememberUpdatedState(rest, c)
                    val scrollChanged = c.changed(listState) or c.changed(sectionsState) or c.changed(selectedTab) or c.changedInstance(analytics) or
                        (entryPointBits == 2048) or c.changed(tabJson)
                    var scrollEffect = c.rememberedValue()
                    if (scrollChanged || scrollEffect === empty) {
                        scrollEffect = ScrollTrackingEffect(listState, sectionsState, seenSections, analytics, entryPoint, tabJson, selectedTab, null)
                        c.updateRememberedValue(scrollEffect)
                    }
                    // Keyed on listState, so the effect restarts only when a new list state
                    // appears; the remembered block is rebuilt on any of the changes listed above.
                    RuntimeKt.launchedEffect(listState, scrollEffect as Function2<Any?, Any?, Any?>, c)
                    val columnModifier = Sizes.fillMaxSize(base, 1f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, c, 0)
                    val columnHash = c.compositeKeyHash.hashCode()
                    val columnLocalMap = c.currentCompositionLocalMap()
                    val columnMaterialized = ComposedModifier.materialize(columnModifier, c)
                    val columnFactory = NodeOps.constructor
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(columnFactory)
                    } else {
                        c.useNode()
                    }
                    RuntimeKt.set(columnPolicy, NodeOps.setMeasurePolicy, c)
                    RuntimeKt.set(columnLocalMap, NodeOps.setLocals, c)
                    RuntimeKt.setCompositeKeyHash(c, columnHash, NodeOps.setCompositeKeyHash)
                    RuntimeKt.update(c, NodeOps.onAttach)
                    RuntimeKt.set(columnMaterialized, NodeOps.setModifier, c)
                    if (header != null) {
                        c.startReplaceGroup(-856291526)
                        val headerData = header.header
                        // (dirty and 0x70000) == 131072 means onHeaderAction changed. The
                        // secondary callback uses the slot 0x380000 with the value 1048576.
                        val primaryChanged = c.changedInstance(header) or ((dirty and 0x70000) == 131072)
                        var primaryAction = c.rememberedValue()
                        if (primaryChanged || primaryAction === empty) {
                            primaryAction = HeaderActionLambda(header, onHeaderAction, 1)
                            c.updateRememberedValue(primaryAction)
                        }
                        val secondaryChanged = c.changedInstance(header) or ((dirty and 0x380000) == 1048576)
                        var secondaryAction = c.rememberedValue()
                        if (secondaryChanged || secondaryAction === empty) {
                            secondaryAction = HeaderActionLambda(header, onHeaderSecondaryAction, 0)
                            c.updateRememberedValue(secondaryAction)
                        }
                        val headerModifier = Backgrounds.background(Sizes.fillMaxWidth(base, 1f), Color.white, rectangle)
                        RalmetoHeader.content(headerData, true, primaryAction as Function0<Unit>, secondaryAction as Function0<Unit>, false, headerModifier, c, 221240, 0)
                        c.endGroup(false)
                    } else {
                        c.startReplaceGroup(-855277671)
                        c.endGroup(false)
                    }
                    // The tab bar appears only when a tabs section exists, and it receives the
                    // currently selected key.
                    if (tabsSection != null) {
                        c.startReplaceGroup(-855156771)
                        val tabs = tabsSection.tabs
                        val selected = selectedTab.value as String
                        val tabChanged = c.changed(selectedTab) or c.changedInstance(analytics) or (entryPointBits == 2048) or c.changedInstance(viewModel)
                        val payloadChanged = (payloadBits > 16384 && c.changed(payload)) || (dirty and 0x6000) == 16384
                        var onSelect = c.rememberedValue()
                        if ((tabChanged or payloadChanged) || onSelect === empty) {
                            // The tab selection handler needs analytics, entryPoint, the
                            // tabSelected callback, the view model, payload and the selected tab
                            // state, and it is rebuilt when any of them changes.
                            onSelect = TabSelectLambda(analytics, entryPoint, tabSelected, viewModel, payload, selectedTab, 1)
                            c.updateRememberedValue(onSelect)
                        }
                        val tabsModifier = Backgrounds.background(Sizes.fillMaxWidth(base, 1f), Color.white, rectangle)
                        RalmetoTabBar.content(tabs, selected, onSelect as Function1<Any?, Unit>, tabsModifier, c, 3080, 0)
                        c.endGroup(false)
                    } else {
                        c.startReplaceGroup(-853992039)
                        c.endGroup(false)
                    }
                    val listModifier = TestTags.testTag(Sizes.fillMaxSize(base, 1f), "ralmeto_detail_list")
                    // The list content captures nearly every input, so a change to any of them
                    // rebuilds it, and the lazy column then runs the new builder.
                    val listChanged = c.changed(selectedTab) or c.changedInstance(listPage) or ((dirty and 0x70000) == 131072) or ((dirty and 0x380000) == 1048576) or
                        c.changedInstance(analytics) or (entryPointBits == 2048) or c.changedInstance(viewModel) or
                        ((payloadBits > 16384 && c.changed(payload)) || (dirty and 0x6000) == 16384) or c.changed(tabJson) or c.changedInstance(deeplinkHandler)
                    var listContent = c.rememberedValue()
                    if (listChanged || listContent === empty) {
                        listContent = DetailListContent(listPage, onFooterAction, selectedTab, onHeaderAction, onHeaderSecondaryAction, analytics, entryPoint, tabSelected,
                            viewModel, payload, navigate, tabJson, deeplinkHandler, expandedState)
                        c.updateRememberedValue(listContent)
                    }
                    LazyColumns.lazyColumn(listModifier, listState, null, null, null, null, false, null, listContent as Function1<Any?, Unit>, c, 6, 508)
                    // Closes the column node and then the success replace group; the box node is
                    // closed after the branches.
                    c.endGroup(true)
                    c.endGroup(false)
                }
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
                // When the body is skipped, the passed values are carried into the restart block
                // unchanged.
                resolvedSource = source
                navigate = onNavigate
                tabSelected = onTabSelected
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart passes resolvedSource, navigate and tabSelected, which may be the
                // replaced defaults rather than the caller's values.
                scope.block = DetailScreenRestart(analyticsId, resolvedSource, entryPoint, payload, onHeaderAction, onHeaderSecondaryAction, navigate, tabSelected,
                    onFooterAction, modifier, changed)
            }
        }

        /**
         * Shows a remote image inside a rounded, clipped box that can be zoomed and moved. Scale
         * and the x and y offsets live in three remembered animatables. A graphics layer reads
         * them, and a gesture handler updates them from a composition coroutine scope.
         */
        @JvmStatic
        fun ZoomableImage(changed: Int, modifier: Modifier, imageUrl: String?, composer: Composer) {
            val c = composer as ComposerImpl
            c.startRestartGroup(721456579)
            // Only imageUrl is compared; modifier's slot bits come only from the caller's changed
            // value.
            val dirty = (if (c.changed(imageUrl)) 4 else 2) or changed
            if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Scale starts at 1 and both offsets at 0, so the image first appears unzoomed and
                // unmoved.
                var scaleValue = c.rememberedValue()
                val empty = Composer.Empty
                if (scaleValue === empty) {
                    scaleValue = Animatables.animatable(1.0f)
                    c.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as Animatable
                var offsetXValue = c.rememberedValue()
                if (offsetXValue === empty) {
                    offsetXValue = Animatables.animatable(0.0f)
                    c.updateRememberedValue(offsetXValue)
                }
                val offsetX = offsetXValue as Animatable
                var offsetYValue = c.rememberedValue()
                if (offsetYValue === empty) {
                    offsetYValue = Animatables.animatable(0.0f)
                    c.updateRememberedValue(offsetYValue)
                }
                val offsetY = offsetYValue as Animatable
                var scopeValue = c.rememberedValue()
                if (scopeValue === empty) {
                    // The coroutine scope is tied to this composition and passed to the gesture
                    // handler, which launches its animations in it.
                    scopeValue = RuntimeKt.createCompositionCoroutineScope(EmptyCoroutineContext, c)
                    c.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope
                val layerChanged = c.changedInstance(scale) or c.changedInstance(offsetX) or c.changedInstance(offsetY)
                var layerBlock = c.rememberedValue()
                if (layerChanged || layerBlock === empty) {
                    // The layer block is rebuilt only if one of the animatable instances changes.
                    layerBlock = ZoomLayerLambda(scale, offsetX, offsetY, 0)
                    c.updateRememberedValue(layerBlock)
                }
                val clipped = DrawModifiers.clip(ColorKt.graphicsLayer(modifier, layerBlock as Function1<Any?, Unit>), Shapes.roundedCorner(16f))
                val gestureChanged = c.changedInstance(scope) or c.changedInstance(scale) or c.changedInstance(offsetX) or c.changedInstance(offsetY)
                var gestureHandler = c.rememberedValue()
                if (gestureChanged || gestureHandler === empty) {
                    gestureHandler = ZoomGestureHandler(scope, scale, offsetX, offsetY)
                    c.updateRememberedValue(gestureHandler)
                }
                // pointerInput is keyed on Unit, so recomposition does not restart gesture
                // handling; it keeps the handler it started with.
                val zoomModifier = PointerInputs.pointerInput(clipped, Unit, gestureHandler as PointerInputEventHandler)
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(zoomModifier, c)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeKt.set(boxPolicy, NodeOps.setMeasurePolicy, c)
                RuntimeKt.set(localMap, NodeOps.setLocals, c)
                RuntimeKt.setCompositeKeyHash(c, hash, NodeOps.setCompositeKeyHash)
                RuntimeKt.update(c, NodeOps.onAttach)
                RuntimeKt.set(materialized, NodeOps.setModifier, c)
                // fillBounds stretches the image to the size of the box; (dirty and 0xe) hands
                // imageUrl's change slot to the image call.
                RemoteImages.asyncImage(imageUrl, null, Sizes.fillMaxSize(EmptyModifier.INSTANCE, 1f), null, null, ContentScales.fillBounds, null, c, (dirty and 0xe) or 0x1801b0, 1976)
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ZoomableRestart(imageUrl, modifier, changed, 6)
            }
        }

        /**
         * The int read first is a presence flag: 0 means null, and any other value means the
         * creator reads the object that follows. The writer must use the same layout.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        /**
         * Applies an underline, a text colour and a background over [start, start + length). Flag
         * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take
         * the spans.
         */
        @JvmStatic
        fun highlightSpan(builder: SpannableStringBuilder, start: Int, length: Int, backgroundColor: Int, foregroundColor: Int) {
            val span = UnderlineSpan()
            val end = length + start
            builder.setSpan(span, start, end, 33)
            builder.setSpan(ForegroundColorSpan(foregroundColor), start, end, 33)
            builder.setSpan(BackgroundColorSpan(backgroundColor), start, end, 33)
        }

        /**
         * Wraps the IO failure with the file's canonical path and free space. If resolving the
         * canonical path throws, a fixed note replaces that metadata. The original exception stays
         * as the cause.
         */
        @JvmStatic
        fun inoperableFileException(file: File, e: IOException): IOException {
            val builder = StringBuilder("Inoperable file:")
            try {
                builder.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
            } catch (e2: IOException) {
                builder.append(" failed to attach additional metadata")
            }
            val message = builder.toString()
            return IOException(message, e)
        }

        /**
         * Every path through the parent checks ends in inoperableFileException(file, e), so the
         * result is the same whatever the parent's state. The exists, isFile, canRead and canWrite
         * calls only query the file system.
         */
        @JvmStatic
        fun describeFileError(file: File, e: IOException): IOException {
            val parentFile = file.parentFile
            if (parentFile == null) {
                return inoperableFileException(file, e)
            }
            if (parentFile.exists()) {
                if (parentFile.isFile) {
                    if (parentFile.canRead()) {
                        if (parentFile.canWrite()) {
                            return inoperableFileException(file, e)
                        }
                        return inoperableFileException(file, e)
                    }
                    if (parentFile.canWrite()) {
                        return inoperableFileException(file, e)
                    }
                    return inoperableFileException(file, e)
                }
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return inoperableFileException(file, e)
                    }
                    return inoperableFileException(file, e)
                }
                if (parentFile.canWrite()) {
                    return inoperableFileException(file, e)
                }
                return inoperableFileException(file, e)
            }
            return inoperableFileException(file, e)
        }

        /**
         * Compares the declared length with the received body size only when the length is known
         * and non-negative and the method is not HEAD. Example: a declared 100 with 90 received
         * throws; null, -1 or HEAD never throw.
         */
        @JvmStatic
        fun checkContentLength(contentLength: Long?, bodySize: Long, method: HttpMethod) {
            if (contentLength != null && contentLength >= 0L && method != HttpMethod.head) {
                if (contentLength != bodySize) {
                    throw IllegalStateException("Content-Length mismatch: expected $contentLength bytes, but received $bodySize bytes")
                }
                return
            }
        }

        /**
         * Example: size 3 with step 0 gives "Both size 3 and step 0 must be greater than zero.".
         * Size 0 with step 0 gives the shorter message, because the two values are equal. Size 2
         * with step 1 passes.
         */
        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) "Both size $size and step $step must be greater than zero."
                else "size $size must be greater than zero."
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Returns a boolean state that is kept across recompositions and updated by a collector
         * effect keyed on source. A new source restarts collection into the same state object.
         */
        @JvmStatic
        fun collectInteractionState(source: InteractionSource, composer: Composer, changed: Int): MutableState<Any?> {
            val c = composer as ComposerImpl
            var stateValue = c.rememberedValue()
            val empty = Composer.Empty
            if (stateValue === empty) {
                stateValue = RuntimeKt.mutableStateOf(false)
                c.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableState<Any?>
            // A slot reading 4 means source changed. Other caller bit patterns that end up above 4
            // after xor with 6 lead to an explicit comparison of source.
            val sourceChanged = (((changed and 0xe) xor 6) > 4 && c.changed(source)) || (changed and 6) == 4
            var collector = c.rememberedValue()
            if (sourceChanged || collector === empty) {
                collector = InteractionCollector(source, state, null, 1)
                c.updateRememberedValue(collector)
            }
            RuntimeKt.launchedEffect(source, collector as Function2<Any?, Any?, Any?>, c)
            return state
        }

        /**
         * Builds a named Timeout bound to this scope from the given duration, a clock and the
         * callback.
         */
        @JvmStatic
        fun CoroutineScope.createTimeout(name: String, timeoutMillis: Long, onTimeout: suspend () -> Unit): Timeout {
            val clock = SystemClock(16)
            return Timeout(name, timeoutMillis, clock, this, onTimeout)
        }

        /**
         * Only the decoder's charset is used. UTF-8 goes through a dedicated reader; any other
         * charset reads all remaining bytes and builds a String from them. The builder's capacity
         * comes from the bytes already buffered, capped at Int.MAX_VALUE, and is only a hint.
         */
        @JvmStatic
        fun CharsetDecoder.decodeText(input: Source): String {
            val builder = StringBuilder(minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt())
            val charset = charset()
            if (charset == Charsets.UTF_8) {
                builder.append(Utf8.readString(input))
            } else {
                val bytes = SourceReads.readByteArray(input, -1)
                builder.append(String(bytes, charset()))
            }
            return builder.toString()
        }

        /**
         * Owners that provide default creation extras pass them on; any other owner gets empty
         * extras.
         */
        @JvmStatic
        fun defaultCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }
            return EmptyExtras.INSTANCE
        }

        /** Topologically sorts the components and throws when a dependency cycle remains. */
        @JvmStatic
        fun detectCycles(components: ArrayList<*>) {
            // Each provided interface, paired with the flag !isValue, is mapped to the set of
            // nodes providing it. A component with several interfaces appears in several sets.
            val nodes = HashMap<Dep, HashSet<ComponentNode>>(components.size)
            var processed = 0
            for (entry in components) {
                val component = entry as Component
                val node = ComponentNode(component)
                for (anInterface in component.providedInterfaces as Set<Qualified>) {
                    val isValue = component.type == 0
                    val dep = Dep(anInterface, !isValue)
                    if (!nodes.containsKey(dep)) {
                        nodes[dep] = HashSet()
                    }
                    val set = nodes[dep]!!
                    // A type-0 component must be the only provider of its key, so a second
                    // provider throws. Components of any other type may share a key.
                    if (!set.isEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $anInterface.")
                    }
                    set.add(node)
                }
            }
            for (set in nodes.values) {
                for (node in set) {
                    for (dependency in node.component.dependencies as Set<Dependency>) {
                        // Only dependencies with injection 0 add edges. A dependency with no
                        // provider is skipped here and not reported.
                        if (dependency.injection == 0) {
                            // The lookup flag is true when dependency.type is 2, which matches the
                            // key used by providers whose type is not 0.
                            val providers = nodes[Dep(dependency.anInterface, dependency.type == 2)] ?: continue
                            for (provider in providers) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            val all = HashSet<ComponentNode>()
            for (set in nodes.values) {
                all.addAll(set)
            }
            // Roots are nodes that nothing depends on. The loop removes them and releases their
            // dependencies, working down from the top of the graph in Kahn style.
            val roots = HashSet<ComponentNode>()
            for (node in all) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            while (!roots.isEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                // Example: A needs B and B needs A. Neither is a root, so processed stays at 0
                // against 2 components, and both end up in the cycle list.
                processed++
                for (dependency in node.dependencies as HashSet<ComponentNode>) {
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // processed counts removed nodes; when it equals the number of components, every
            // component was released and there is no cycle.
            if (processed == components.size) {
                return
            }
            val cycle = ArrayList<Any?>()
            for (node in all) {
                // Cycle members are nodes that still hold both dependents and dependencies. Nodes
                // that only sit downstream of a cycle keep dependents but may have no
                // dependencies, and are then left out.
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    cycle.add(node.component)
                }
            }
            throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()))
        }

        /**
         * Encodes input from fromIndex up to toIndex in chunks and appends each chunk to
         * destination; an empty range writes nothing.
         */
        @JvmStatic
        fun CharsetEncoder.encodeInto(destination: Buffer, input: CharSequence, fromIndex: Int, toIndex: Int) {
            var start = fromIndex
            if (start < toIndex) {
                do {
                    val bytes = CharsetEncoding.encodeRange(this, input, start, toIndex)
                    destination.write(bytes, 0, bytes.size)
                    val length = bytes.size
                    if (length < 0) {
                        throw IllegalStateException("Check failed.")
                    }
                    // start moves forward by each chunk's length until it reaches toIndex.
                    start += length
                } while (start < toIndex)
            }
        }

        /**
         * Depth-first, pre-order search of the descendants. The receiver itself is not tested, and
         * the first match in document order is returned.
         */
        @JvmStatic
        fun AstNode.findDescendantOfType(type: ElementType): AstNode? {
            for (child in children() as List<AstNode>) {
                if (child.type == type) {
                    return child
                }
                val found = child.findDescendantOfType(type)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /**
         * Unwraps nullable wrappers until a contextual descriptor yields its class; any other
         * descriptor gives null.
         */
        @JvmStatic
        fun SerialDescriptor.capturedKClass(): KClass<*>? {
            if (this is ContextDescriptor) {
                return kClass
            }
            if (this is NullableDescriptor) {
                return original.capturedKClass()
            }
            return null
        }

        /**
         * Builds the icon once, stores it in cachedBhajanIcon and returns the stored icon on later
         * calls.
         */
        @JvmStatic
        fun getBhajanUnselectedIcon(): ImageVector {
            val cached = cachedBhajanIcon
            if (cached != null) {
                return cached
            }
            val size = 32f
            // Declares a 32 by 32 viewport at size 32.
            val builder = ImageVectorBuilder("icBhajanUnselected", size, size, 32.0f, 32.0f, 0L, 0, false, 224)
            val clip = ArrayList<Any?>(32)
            // The clip path is the square from (5,5) to (27,27): a move, then right 22, down 22,
            // left 22 and close.
            clip.add(MoveTo(5.0f, 5.0f))
            clip.add(RelativeHorizontalTo(22.0f))
            clip.add(RelativeVerticalTo(22.0f))
            clip.add(RelativeHorizontalTo(-22.0f))
            clip.add(PathClose.INSTANCE)
            builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clip)
            val fill = SolidColor(Color.white)
            // A single white-filled path of four closed subpaths, drawn inside the clip group and
            // added before clearGroup.
            val path = PathBuilder(6)
            path.moveTo(12.185f, 8.56f)
            path.verticalLineTo(20.271f)
            path.curveTo(11.504f, 19.663f, 10.606f, 19.293f, 9.623f, 19.293f)
            path.curveTo(7.498f, 19.293f, 5.77f, 21.022f, 5.77f, 23.146f)
            path.curveTo(5.77f, 25.271f, 7.498f, 27.0f, 9.623f, 27.0f)
            path.curveTo(11.745f, 27.0f, 13.472f, 25.276f, 13.476f, 23.154f)
            path.horizontalLineTo(13.476f)
            path.verticalLineTo(13.743f)
            path.lineTo(24.939f, 10.837f)
            path.verticalLineTo(17.162f)
            path.curveTo(24.257f, 16.554f, 23.359f, 16.184f, 22.376f, 16.184f)
            path.curveTo(20.252f, 16.184f, 18.523f, 17.913f, 18.523f, 20.038f)
            path.curveTo(18.523f, 22.163f, 20.252f, 23.891f, 22.376f, 23.891f)
            path.curveTo(24.501f, 23.891f, 26.23f, 22.163f, 26.23f, 20.038f)
            path.verticalLineTo(5.0f)
            path.lineTo(12.185f, 8.56f)
            path.close()
            path.moveTo(9.623f, 25.709f)
            path.curveTo(8.21f, 25.709f, 7.061f, 24.559f, 7.061f, 23.146f)
            path.curveTo(7.061f, 21.734f, 8.21f, 20.584f, 9.623f, 20.584f)
            path.curveTo(11.036f, 20.584f, 12.185f, 21.733f, 12.185f, 23.146f)
            path.curveTo(12.185f, 24.559f, 11.036f, 25.709f, 9.623f, 25.709f)
            path.close()
            path.moveTo(13.476f, 12.411f)
            path.verticalLineTo(9.565f)
            path.lineTo(24.939f, 6.659f)
            path.verticalLineTo(9.505f)
            path.lineTo(13.476f, 12.411f)
            path.close()
            path.moveTo(22.376f, 22.6f)
            path.curveTo(20.964f, 22.6f, 19.814f, 21.451f, 19.814f, 20.038f)
            path.curveTo(19.814f, 18.625f, 20.964f, 17.476f, 22.376f, 17.476f)
            path.curveTo(23.789f, 17.476f, 24.939f, 18.625f, 24.939f, 20.038f)
            path.curveTo(24.939f, 21.451f, 23.789f, 22.6f, 22.376f, 22.6f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
            builder.clearGroup()
            val icon = builder.build()
            cachedBhajanIcon = icon
            return icon
        }

        /**
         * Builds a 12 by 12 stroked icon once, caches it in cachedLocationIcon and reuses it
         * afterwards.
         */
        @JvmStatic
        fun getLocationIcon(): ImageVector {
            val cached = cachedLocationIcon
            if (cached != null) {
                return cached
            }
            val size = 12f
            val builder = ImageVectorBuilder("IcLocation", size, size, 12.0f, 12.0f, 0L, 0, false, 224)
            val pinStroke = SolidColor(ColorKt.colorOf(4290476618L))
            val pin = ArrayList<Any?>(32)
            pin.add(MoveTo(9.99976f, 5.00098f))
            pin.add(CurveTo(9.99976f, 8.25098f, 5.99976f, 11.001f, 5.99976f, 11.001f))
            pin.add(CurveTo(5.99976f, 11.001f, 1.99976f, 8.25098f, 1.99976f, 5.00098f))
            pin.add(CurveTo(1.99976f, 3.94011f, 2.42118f, 2.9227f, 3.17133f, 2.17255f))
            pin.add(CurveTo(3.92147f, 1.4224f, 4.93889f, 1.00098f, 5.99976f, 1.00098f))
            pin.add(CurveTo(7.06062f, 1.00098f, 8.07804f, 1.4224f, 8.82818f, 2.17255f))
            pin.add(CurveTo(9.57833f, 2.9227f, 9.99976f, 3.94011f, 9.99976f, 5.00098f))
            pin.add(PathClose.INSTANCE)
            // Stroke only, with fill null and width 1.5; both subpaths use the same colour value.
            ImageVectorBuilder.addPath(builder, pin, 0, null, 1.0f, pinStroke, 1.0f, 1.5f, 0, 0, 4.0f, 14336)
            val dotStroke = SolidColor(ColorKt.colorOf(4290476618L))
            val dot = Helpers.pathFrom(7.49976f, 5.00098f)
            dot.curveTo(7.49976f, 5.3988f, 7.34172f, 5.78033f, 7.06042f, 6.06164f)
            dot.curveTo(6.77911f, 6.34294f, 6.39758f, 6.50098f, 5.99976f, 6.50098f)
            dot.curveTo(5.60193f, 6.50098f, 5.2204f, 6.34294f, 4.9391f, 6.06164f)
            dot.curveTo(4.65779f, 5.78033f, 4.49976f, 5.3988f, 4.49976f, 5.00098f)
            dot.curveTo(4.49976f, 4.60315f, 4.65779f, 4.22162f, 4.9391f, 3.94032f)
            dot.curveTo(5.2204f, 3.65901f, 5.60193f, 3.50098f, 5.99976f, 3.50098f)
            dot.curveTo(6.39758f, 3.50098f, 6.77911f, 3.65901f, 7.06042f, 3.94032f)
            dot.curveTo(7.34172f, 4.22162f, 7.49976f, 4.60315f, 7.49976f, 5.00098f)
            dot.close()
            ImageVectorBuilder.addPath(builder, dot.nodes, 0, null, 1.0f, dotStroke, 1.0f, 1.5f, 0, 0, 4.0f, 14336)
            val icon = builder.build()
            cachedLocationIcon = icon
            return icon
        }

        /**
         * Takes the node's source text from the whole file text, then rewrites every match of the
         * escape pattern through EscapeReplacer.
         */
        @JvmStatic
        fun AstNode.extractTextContent(allFileText: CharSequence): String {
            val text = AstUtils.textInNode(this, allFileText).toString()
            return EscapePatterns.regex.replace(text, EscapeReplacer(0))
        }

        /**
         * Returns a view over the inner elements that shares storage with the list. Example: [a,
         * b, c] gives [b]; two elements give an empty list; fewer than two throw.
         */
        @JvmStatic
        fun List<*>.dropFirstAndLast(): List<*> {
            return subList(1, size - 1)
        }

        /**
         * True only when the handle position lies inside the visible bounds, edges included. A
         * missing state or missing layout coordinates give false.
         */
        @JvmStatic
        fun isSelectionHandleInBounds(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
            val state = manager.state
            if (state != null) {
                val coordinates = state.layoutCoordinates()
                if (coordinates != null) {
                    val bounds = SelectionBounds.visibleBounds(coordinates)
                    val position = manager.handlePosition(isStartHandle)
                    val left = bounds.left
                    val right = bounds.right
                    // The position Long packs two floats: x in the high 32 bits and y in the low
                    // 32 bits.
                    val x = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= right) {
                        val top = bounds.top
                        val bottom = bounds.bottom
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /** Records link keys and their targets found under [node] into [store]. */
        @JvmStatic
        fun collectLinkReferences(store: LinkedHashMap<String, String?>, node: AstNode, content: String, recursive: Boolean = true) {
            // keyIsValue decides whether the stored value is the key itself, as for plain text, or
            // the text of a destination child.
            var keyIsValue = true
            val type = node.type
            var value: String? = null
            val key: String?
            if (type == MarkdownTypes.linkDefinition) {
                val label = AstUtils.childOfType(node, MarkdownTypes.linkLabel)
                if (label == null) {
                    keyIsValue = false
                    key = null
                } else {
                    key = label.extractTextContent(content)
                    keyIsValue = false
                }
            } else if (type != MarkdownTypes.referenceLink) {
                // Plain text nodes use as key the text of their first child of text type, or their
                // own text, and store the key as its own value.
                if (type == MarkdownTypes.text) {
                    val child = node.children().firstOrNull { (it as AstNode).type.name == MarkdownTypes.text.name } as AstNode?
                    key = (child ?: node).extractTextContent(content)
                } else {
                    keyIsValue = false
                    key = null
                }
            } else {
                val linkText = AstUtils.childOfType(node, MarkdownTypes.linkText)
                if (linkText == null) {
                    keyIsValue = false
                    key = null
                } else {
                    key = linkText.extractTextContent(content)
                    keyIsValue = false
                }
            }
            // A key with no destination child is stored with a null value. A duplicate key keeps
            // its first position in the LinkedHashMap but takes the latest value.
            if (key != null) {
                if (keyIsValue) {
                    value = key
                } else {
                    val destination = AstUtils.childOfType(node, MarkdownTypes.linkDestination)
                    if (destination != null) {
                        value = destination.extractTextContent(content)
                    }
                }
                store.put(key, value)
            }
            // The recursive call leaves out the flag, so false only stops descent at the top node;
            // all deeper levels recurse.
            if (recursive) {
                for (child in node.children()) {
                    collectLinkReferences(store, child as AstNode, content)
                }
            }
        }

        /**
         * Returns a new list in which GFM or plain text leaves carry targetType with the same
         * offsets, and composites are rebuilt around their retyped children. Other nodes are kept
         * as they are, and the input list is not changed.
         */
        @JvmStatic
        fun List<*>.retypeLeaves(targetType: ElementType): ArrayList<AstNode> {
            val result = ArrayList<AstNode>(size)
            for (item in this) {
                var node = item as AstNode
                if (node is LeafAstNode) {
                    val type = node.type
                    if (type == GfmTokens.gfmText || type == MarkdownTypes.text) {
                        node = LeafAstNode(targetType, node.startOffset, node.endOffset)
                    }
                } else if (node is CompositeAstNode) {
                    val type = node.type
                    val children = node.childNodes.retypeLeaves(targetType)
                    node = CompositeAstNode(children, type)
                }
                result.add(node)
            }
            return result
        }

        /**
         * Scales the colour's alpha; NaN or values of 1 or more return the colour unchanged.
         * Example: alpha 0.5 on a colour of alpha 0.8 gives 0.4.
         */
        @JvmStatic
        fun multiplyAlpha(color: Long, alpha: Float): Long {
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) Color.copyAlpha(color, Color.alpha(color) * alpha) else color
        }

        /**
         * Acts only when a connection exists and the editor info has no hint text; it then climbs
         * the parent chain while each parent is a View.
         */
        @JvmStatic
        fun walkToRootView(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Accepts RRGGBB or AARRGGBB with an optional leading #; six digits get FF in front for
         * full opacity. Example: #1A2B3C becomes FF1A2B3C. Other lengths, or digits that are not
         * hex, give null.
         */
        @JvmStatic
        fun String.parseHexColor(): Color? {
            try {
                var hex = removePrefix("#")
                val length = hex.length
                if (length != 6) {
                    if (length != 8) {
                        return null
                    }
                } else {
                    hex = "FF$hex"
                }
                // Parsing as Long and then calling toInt keeps all 32 bits, so alpha values of 80
                // or above do not overflow as they would in an Int parse.
                val argb = ColorKt.colorFromArgb(hex.toLong(16).toInt())
                return Color(argb)
            } catch (e: Exception) {
            }
            return null
        }

        /**
         * Releases the wake lock only if it is held, then always clears the static field, so a
         * second call does nothing.
         */
        @JvmStatic
        fun releaseAlarmWakeLock() {
            val wakeLock = AlarmBroadcastReceiver.wakeLock
            if (wakeLock != null && wakeLock.isHeld) {
                wakeLock.release()
            }
            AlarmBroadcastReceiver.wakeLock = null
        }

        /**
         * Only the first entry of spec.colors is used. A null spec, no colors, a null first entry
         * or an unparsable string all give fallback.
         */
        @JvmStatic
        fun colorOrDefault(spec: ColorSpec?, fallback: Long): Long {
            if (spec != null) {
                val colors = spec.colors
                if (colors != null) {
                    val first = colors.firstOrNull() as String?
                    if (first != null) {
                        val color = first.parseHexColor()
                        if (color != null) {
                            return color.value
                        }
                    }
                }
            }
            return fallback
        }

        /**
         * Same lookup with the unspecified colour as fallback, so callers can tell that no usable
         * colour was found.
         */
        @JvmStatic
        fun colorOrUnspecified(spec: ColorSpec?): Long {
            return colorOrDefault(spec, Color.unspecified)
        }

        /**
         * opacity replaces the alpha only when it lies within 0 to 1; values outside that range,
         * and NaN, keep the colour's own alpha. Example: opacity 0.3 on an opaque colour gives
         * alpha 0.3.
         */
        @JvmStatic
        fun colorWithOpacity(spec: ColorSpec?, fallback: Long): Long {
            val color = colorOrDefault(spec, fallback)
            if (spec != null) {
                val opacity = spec.opacity
                if (0.0f <= opacity && opacity <= 1.0f) {
                    return Color.copyAlpha(color, opacity)
                }
            }
            return color
        }

        /** Writes [bytes] without leading zeros, left-padded with zeros to the byte length of [bits]. */
        @JvmStatic
        fun writeUnsignedPadded(buffer: Buffer, bytes: ByteArray, bits: Int) {
            // Rounds bits up to whole bytes: 256 bits give 32 and 521 bits give 66.
            val byteCount = (bits + 7) ushr 3
            val length = bytes.size
            var start = 0
            // Skips leading zero bytes, such as the sign byte that BigInteger.toByteArray adds
            // when the top bit is set.
            while (true) {
                if (start >= length) {
                    start = -1
                    break
                }
                if (bytes[start] != 0.toByte()) {
                    break
                }
                start++
            }
            // Example: 33 bytes with one leading zero for 256 bits give start 1 and 32 significant
            // bytes, so no padding. With 31 significant bytes, one zero byte goes first. A value
            // longer than the field gets no padding and is written whole.
            val padding = byteCount - (bytes.size - start)
            if (padding > 0) {
                Packets.writeFully(buffer, ByteArray(padding), 0, padding)
            }
            Packets.writeFully(buffer, bytes, start, bytes.size - start)
        }

        /**
         * Writes the point in uncompressed form, 0x04 followed by X and then Y, each padded to the
         * field size, and prefixes it with a one-byte length. Example: a 256-bit field gives 1 +
         * 32 + 32 = 65 bytes after the length byte.
         */
        @JvmStatic
        fun Buffer.writeEcPoint(point: ECPoint, fieldSize: Int) {
            val pointBuffer = Buffer()
            pointBuffer.writeByte(4.toByte())
            val x = point.affineX.toByteArray()
            writeUnsignedPadded(pointBuffer, x, fieldSize)
            val y = point.affineY.toByteArray()
            writeUnsignedPadded(pointBuffer, y, fieldSize)
            // The point is built in a separate buffer first, so its size is known before the
            // length byte is written.
            writeByte(Packets.remaining(pointBuffer).toInt().toByte())
            Packets.writePacketTo(this, pointBuffer)
        }

        /**
         * Writes a TLS record header (type, the version's high and low byte, a 16-bit length)
         * before the payload, then flushes so the record is sent at once. Example: version code
         * 0x0303 gives the bytes 3 and 3.
         */
        @JvmStatic
        suspend fun writeRecord(channel: ByteWriteChannel, record: TLSRecord) {
            channel.writeByte(record.type.code.toByte())
            channel.writeByte((record.version.code shr 8).toByte())
            channel.writeByte(record.version.code.toByte())
            // The length is the packet's remaining byte count, taken before writePacket consumes
            // the packet.
            channel.writeShort(Packets.remaining(record.packet).toInt().toShort())
            channel.writePacket(record.packet)
            channel.flush()
        }

        @JvmStatic
        fun Buffer.writeHandshakeHeader(type: TLSHandshakeType, length: Int) {
            // A handshake length must fit in 24 bits, and 16777215 is the largest such value.
            if (length > 16777215) {
                throw TLSException("TLS handshake size limit exceeded: $length", 0)
            }
            // The type goes in the top byte and the length in the low 24 bits. Example: type code
            // 1 with length 300 gives the bytes 01 00 01 2C.
            val header = (type.code shl 24) or length
            // Writes the four bytes big-endian straight into the segment, then advances the
            // segment limit and the buffer size by 4 together so the two stay consistent.
            val segment = writableSegment(4)
            val data = segment.data
            val limit = segment.limit
            data[limit] = ((header ushr 24) and 0xff).toByte()
            data[limit + 1] = ((header ushr 16) and 0xff).toByte()
            data[limit + 2] = ((header ushr 8) and 0xff).toByte()
            data[limit + 3] = (header and 0xff).toByte()
            segment.limit = limit + 4
            size += 4L
        }
    }
}
