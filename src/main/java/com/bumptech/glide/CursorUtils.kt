/*
 * Combines an abstract big-endian byte reader with a companion of static helpers: Compose screens
 * written directly against ComposerImpl, a markdown rendering chain, ScatterMap value bookkeeping,
 * serializer lookup, integer arithmetic and cached vector icons. Subclasses supply
 * readUnsignedByte and read, and every multi-byte reader is built on those two. Each composable
 * helper follows one protocol: it opens a restart group, folds per-parameter change bits into a
 * dirty mask, then either emits nodes or skips to the group end, and finally registers a restart
 * lambda. Markdown passes from markdownText or markdownTextNode into markdownParagraph, then
 * markdownBlock, then BasicMarkdownText, and storeCardSection feeds teltazaStoreCard. The icon
 * builders fill companion cache fields on their first call.
 */
package com.bumptech.glide

import app.ui.screens.parseColorOr
import androidx.compose.foundation.text.InlineTextContent
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.media.Image
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.UserManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.room.RoomDatabase
import app.compose.CardRestartLambda
import app.compose.StoreCardRestartLambda
import brush.remoteIcon
import app.status.MarkdownNodeRestartLambda
import app.theme.SurfaceColors
import app.theme.ThemeColors
import app.theme.ThemeHolder
import b1.bundleOf
import app.wiring.MutableRange
import app.wiring.TextSource
import kotlinx.serialization.modules.SerializersModuleBuilder
import app.live.StoreCardSectionRestart
import androidx.compose.ui.text.style.TextAlign
import app.sync3.CacheManager
import app.support.SourceBuffer
import androidx.compose.ui.layout.ContentScale
import app.compose.lambdas.ContentScales
import app.compose.lambdas.onSizeChanged
import androidx.compose.ui.unit.Density
import app.constraints.DensityWithConverter
import app.shape.Dp
import androidx.compose.ui.unit.LinearFontScaleConverter
import app.services.AppServices
import app.work2.IconResource
import app.work2.parseColor
import app.work2.rememberIconPainter
import app.ralmeto.ui.CallbackLambda
import app.ralmeto.ui.EffectLambda
import app.ralmeto.ui.TextRestartLambda
import app.actions2.ImagePlaceholderContent
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import f3.materializeModifier
import f5.FontScaleConverterFactory
import g1.FloatPacking
import g1.ObserverHolder
import g1.ScatterMap
import g4.ComposeNodeCompanion
import androidx.navigation.NavBackStackEntry
import text.StyledText
import app.puja.common.executeRequest
import app.puja.common.packTextUnit
import error.DecodeException
import h4.CompositionLocals
import h4.testTag
import app.billing.details.DividerDrawLambda
import app.billing.details.TextStyleLambda
import i1.closeAutoCloseable
import i1.endGroups
import i1.rememberInteractionSource
import i1.setKeyHashAndApply
import app.puja.LorsanixCardRestartLambda
import j3.clip
import j3.shadow
import coroutines.future.ResultHolder
import app.widgets.BenefitsRestartLambda
import app.widgets.StoreCardTextLambda
import app.widgets.StoreCardWidget
import app.puja.ui.sectionHeader
import app.puja.ui.taggedText
import ka.RouteDecoder
import kc.KcImage
import kc.KcImageHeader
import app.coroutine.state.background
import app.coroutine.state.border
import app.coroutine.state.drawCanvas
import app.coroutine.state.imageWithPainter
import app.language.LanguageManager
import app.lorsanix.detail.DispatchFunction
import app.di2.BenefitTextLambda
import app.graphics2.Color
import app.graphics2.RectangleShape
import app.graphics2.SolidBrush
import app.graphics2.TintFilter
import app.graphics2.argbColor
import app.graphics2.colorFromInt
import app.graphics2.colorFromLong
import app.graphics2.toArgbInt
import app.parser.ThumbnailLoader
import app.gesture2.concat
import app.gesture2.weightedTestTag
import shared.asNullableSerializer
import nb0.MediaState
import puja.form.InitLambda
import puja.form.LorviRelInfoBox
import kotlin.reflect.KClass
import kotlin.reflect.KType
import ob0.MediaSource
import org.slf4j.helpers.ButtonComposables
import androidx.compose.foundation.interaction.InteractionSource
import app.state4.LorsanixItem
import app.state4.LorsanixTextLambda
import app.pages.LinkClickLambda
import app.banner.TypeArgumentLambda
import app.puja.booking.BHL2OrderInfoPayload
import layout2.Arrangements
import layout2.BoxScopeImpl
import androidx.compose.foundation.layout.IntrinsicSize
import layout2.LayoutWeight
import layout2.boxMeasurePolicy
import layout2.columnMeasurePolicy
import layout2.fillMaxHeight
import layout2.fillMaxSize
import layout2.fillMaxWidth
import layout2.height
import layout2.heightIn
import layout2.paddingAll
import layout2.paddingDefaults
import layout2.paddingSymmetric
import layout2.rowMeasurePolicy
import layout2.size
import layout2.spacer
import layout2.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.MutableState2
import app.compose4.ReadableState
import app.compose4.applyNodeCallback
import app.compose4.derivedStateOf
import app.compose4.launchedEffect
import app.compose4.mutableStateOf
import app.compose4.setCompositeKeyHash
import app.compose4.updateNode
import app.inapp.support.concatArgs
import app.inapp.support.pathStartingAt
import app.inapp.support.setModifierAndIterate
import androidx.compose.ui.graphics.painter.ColorPainter
import app.core2.AnnotatedStringBuilder
import app.core2.ContentAnnotations
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import app.astro.ui.BasicMarkdownText
import app.components.MediaInfoBlock
import app.components.debouncedClickable
import app.ui6.AppLanguage
import s1.throwInvalidArgument
import s3.DropShadow
import app.components2.OrderInfoItem
import sz.renderMarkdown
import t3.IconPainter
import t3.ImageVectorBuilder
import t3.LineTo2
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import app.ui8.MarkdownLocals
import app.dispatch7.SizeChangedLambda
import app.navigation.router.findAnnotationByType
import serialization.BuiltinSerializers
import serialization.ClassBasedSerializer
import serialization.Deserializer
import kotlinx.serialization.KSerializer as Serializer
import puja.payload.BenefitNumberedItemPayload
import puja.payload.L2BenefitsListPayload
import v4.ApiSupport
import v4.FontFamilyResolver
import v4.ResolverFactory
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.cart.addon.PlaceholderStateLambda
import app.compose5.MarkdownTextRestart
import app.strings.IconLookup
import app.coroutine2.CoroutineStart
import app.util6.currentLifecycleOwner
import y90.classOf
import y90.isSerializable
import net.norvilor.ThemeLocals
import app.shape.roundedCornerShape
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.markdown.ImageTransformer
import app.markdown.InlineContentHolder
import app.markdown.MarkdownColors
import app.markdown.MarkdownExtras
import app.markdown.MarkdownImageState
import app.markdown.MarkdownModifier
import app.markdown.PlaceholderState
import java.io.EOFException
import java.io.IOException
import java.math.RoundingMode
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

/**
 * Base for sequential readers. Subclasses provide single-byte and bulk reads, and the concrete
 * methods combine them into exact-length reads and big-endian integer reads. Each call consumes
 * bytes from the stream, so the order of calls must match the order of the fields in the stream.
 */
abstract class CursorUtils {
    /**
     * Hook for reading one byte. readUInt16 and readUInt32 treat a negative return as end of
     * stream and a value from 0 to 255 as a byte.
     */
    @Throws(IOException::class)
    abstract fun readUnsignedByte(): Int

    /**
     * Hook for bulk reads, used by readBytes. It may fill fewer than length bytes, and a return of
     * -1 is taken as end of stream, so readBytes keeps calling it until the requested count is
     * reached.
     */
    @Throws(IOException::class)
    abstract fun read(buf: ByteArray, offset: Int, length: Int): Int

    @Throws(IOException::class)
    fun readBytes(length: Int): ByteArray {
        // The result buffer is allocated in full before anything is read. A negative length makes
        // this allocation throw before any read. A length of 0 skips the loop and returns an empty
        // array without calling read.
        val buf = ByteArray(length)
        var bytesRead = 0
        var lastReadResult = 0
        while (bytesRead < length) {
            // Each pass asks only for the bytes still missing and writes them after the bytes
            // already read. Example: with length 10, a first call that returns 4 leads to a second
            // call for 6 bytes at offset 4, and if that returns 6 the loop ends with bytesRead at
            // 10.
            lastReadResult = read(buf, bytesRead, length - bytesRead)
            if (lastReadResult == -1) {
                // the end of stream was reached before length bytes were read
                break
            }
            bytesRead += lastReadResult
        }

        // A stream that ends early is reported here as an IOException, never as a partly filled
        // array. Example: length 8 with a stream that ends after 5 bytes leaves bytesRead at 5 and
        // throws.
        if (bytesRead != length) {
            throw IOException("Unexpected end of TTF stream reached")
        }

        return buf;
    }

    @Throws(IOException::class)
    fun readUInt32(): Long {
        // The four bytes are read most significant first, so the bytes 00 01 02 03 give (1 shl 16)
        // + (2 shl 8) + 3 = 66051. Working in Long keeps values from 2^31 to 2^32 - 1 positive,
        // which an Int result could not do.
        val ch1 = readUnsignedByte().toLong()
        val ch2 = readUnsignedByte().toLong()
        val ch3 = readUnsignedByte().toLong()
        val ch4 = readUnsignedByte().toLong()
        // Only the fourth byte is tested for the negative end-of-stream value, and EOFException is
        // thrown when that last read came back negative.
        if (ch4 < 0L) {
            throw EOFException()
        }
        return (ch1 shl 24) + (ch2 shl 16) + (ch3 shl 8) + ch4
    }

    @Throws(IOException::class)
    fun readUInt16(): Int {
        // Reads big-endian: the bytes 0x12 then 0x34 give (0x12 shl 8) + 0x34 = 4660. When both
        // bytes are in range, the result always lies between 0 and 65535.
        val ch1 = readUnsignedByte()
        val ch2 = readUnsignedByte()
        // OR-ing the two results keeps the sign bit if either one is negative, so a single test
        // catches end of stream on either byte. With ch1 = 0x12 and ch2 = -1, the OR is -1 and
        // EOFException is thrown.
        if ((ch1 or ch2) < 0) {
            throw EOFException()
        }
        return (ch1 shl 8) + ch2
    }

    @Throws(IOException::class)
    fun readUInt16Array(count: Int): IntArray {
        // Reads count consecutive big-endian 16-bit values in stream order. A count of 0 gives an
        // empty array without reading, and a negative count fails in the IntArray allocation. An
        // EOFException from any element stops the loop, and the values already read are lost with
        // the array.
        val array = IntArray(count)
        for (i in 0 until count) {
            array[i] = readUInt16()
        }
        return array
    }

    companion object {
        /**
         * Filled lazily by getChevronUpIcon. It stays null until the first call, and later calls
         * return the painter stored here.
         */
        @JvmField
        var chevronUpIconCache: IconPainter? = null

        /**
         * Filled lazily by teltazaFilledIcon on its first call. Every later call returns this
         * value unchanged.
         */
        @JvmField
        var teltazaFilledIconCache: IconPainter? = null

        @JvmField
        var iconCacheC: IconPainter? = null

        @JvmField
        var iconCacheD: IconPainter? = null

        /**
         * Asks the platform UserManager whether the calling user is in the unlocked state. The !!
         * turns a missing service into a NullPointerException, not a false result.
         */
        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean =
            context.getSystemService(UserManager::class.java)!!.isUserUnlocked

        /**
         * Packs the coroutine context, CoroutineStart.DEFAULT and the block into a CacheManager
         * and passes it to executeRequest. Whatever holder that call produces is returned, and
         * this method adds no logic of its own.
         */
        @JvmStatic
        fun launchFuture(context: CoroutineContext, block: Function2<*, *, *>): ResultHolder =
            executeRequest(CacheManager(context, CoroutineStart.DEFAULT, block))

        @JvmStatic
        fun log2(x: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            // Zero and negative inputs are rejected before anything else, since no base-2
            // logarithm exists for them. The error message embeds x.
            if (x <= 0) {
                throw IllegalArgumentException(concat(x, "x (", ") must be > 0"))
            }
            when (mode) {
                // With mode set to UNNECESSARY, checkRoundingUnnecessary receives whether x has
                // exactly one set bit: x and (x - 1) clears the lowest set bit, so 8 and 7 is 0
                // while 12 and 11 is 8. Control then reaches the floor result after the when.
                RoundingMode.UNNECESSARY -> checkRoundingUnnecessary((x > 0) and ((x and (x - 1)) == 0))
                RoundingMode.DOWN, RoundingMode.FLOOR -> {}
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // -1257966797 is 0xB504F333, floor(sqrt(2) * 2^31) as an unsigned int
                    val cmp = (-1257966797 ushr leadingZeros) - x
                    return 31 - leadingZeros + (cmp ushr 31)
                }
                else -> throw AssertionError()
            }
            // 31 minus the count of leading zeros is the index of the highest set bit, which is
            // floor(log2 x). For example, x = 8 has 28 leading zeros and gives 3, and x = 1 has 31
            // and gives 0.
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        @JvmStatic
        fun currentLanguageCode(
            languageManager: LanguageManager
        ): String {
            // The resolved language picks the branch. When it equals the English code, that code
            // is returned directly. Any other resolved language defers to getContentLanguage,
            // whose answer can differ from the resolved value.
            val resolvedLanguage = languageManager.resolveLanguage()
            return if (resolvedLanguage == AppLanguage.ENGLISH.code) {
                AppLanguage.ENGLISH.code
            } else {
                languageManager.getContentLanguage()
            }
        }

        @JvmStatic
        @Throws(DecodeException::class, IOException::class, NoSuchAlgorithmException::class)
        fun ThumbnailLoader.thumbnailFromBuffer(buffer: SourceBuffer): Any = loadThumbnail(buffer)!!

        /**
         * Removes one value stored under component. It works on the layout that putValue builds,
         * where a key holds either a single value or an ObserverHolder of several values. Returns
         * true only when something was removed.
         */
        @JvmStatic
        fun ScatterMap.removeValue(component: Any?, value: Any?): Boolean {
            // If the key is absent, or the value stored under it is null, the call returns false
            // and leaves the map unchanged.
            val existing = get(component) ?: return false
            if (existing is ObserverHolder) {
                // The key is removed only when the holder reported a removal and has become empty,
                // so the other values under that key stay reachable.
                val result = existing.remove(value)
                // If set becomes empty, remove the entry
                if (result && existing.isEmpty()) {
                    remove(component)
                }
                return result
            }
            // A single stored value is compared with ==, so an equal but distinct object also
            // removes the key. By contrast, removeValueFromAll compares single values by identity.
            if (existing == value) {
                remove(component)
                return true
            }
            return false
        }

        @JvmStatic
        fun ScatterMap.removeValueFromAll(value: Any?) {
            // Reads the map's metadata directly, with eight control bytes packed into each Long,
            // so every stored entry is visited without building an iterator. Setting lastIndex to
            // size - 2 leaves the final Long of the metadata array out of the scan.
            val metadata = this.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // only groups that contain at least one occupied slot are scanned
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for every group before the last and 7 for the last one. When i <
                        // lastIndex, (i - lastIndex).inv() is non-negative and ushr 31 gives 0.
                        // When i == lastIndex, it is -1 and ushr 31 gives 1.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A control byte below 128, that is one with its high bit clear, marks
                            // an occupied slot. Empty and deleted slots have the high bit set and
                            // are skipped.
                            if ((slot and 0xffL) < 128L) {
                                // Group i covers slots 8i to 8i + 7, so byte j of group 2 is slot
                                // 16 + j.
                                val valueIndex = (i shl 3) + j
                                val v = values[valueIndex]
                                val shouldRemove: Boolean
                                // A holder first loses the value and is dropped from the map only
                                // once it is empty, so other values under the same key survive. A
                                // single value is dropped only when it is the very same instance.
                                if (v is ObserverHolder) {
                                    v.remove(value)
                                    shouldRemove = v.isEmpty()
                                } else {
                                    shouldRemove = v === value
                                }
                                if (shouldRemove) {
                                    removeValueAt(valueIndex)
                                }
                            }
                            // Moves the next control byte of the group into the low eight bits for
                            // the following j.
                            slot = slot shr 8
                        }
                        // A group scanned with fewer than eight slots is the last group, so the
                        // walk ends here.
                        if (count != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }

        @JvmStatic
        fun SerializersModuleBuilder.serializerForType(
            type: KType,
            shouldSearchInParent: Boolean
        ): Serializer? {
            // Resolves a serializer for a full KType in two passes: first the built-in tables,
            // then class, contextual and class-based lookups. Type arguments are resolved up front
            // because every later step needs them. A star projection has no type and is rejected
            // with IllegalArgumentException.
            val rootClass = classOf(type)
            val isNullable = type.isMarkedNullable
            val typeArguments = type.arguments.map {
                it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${it.type}")
            }
            // First pass for a type with no arguments. The built-in nullable or non-nullable table
            // is consulted unless the class is serializable and also has a contextual serializer.
            // In that case this pass yields null, and the contextual lookup below wins.
            var result: Serializer? = if (typeArguments.isEmpty()) {
                if (!isSerializable(rootClass) || getContextualSerializer(rootClass, emptyList()) == null) {
                    if (isNullable) BuiltinSerializers.nullableSerializers.get(rootClass) else BuiltinSerializers.defaultSerializers.get(rootClass)
                } else {
                    null
                }
            } else if (!isWithDefaults) {
                // With type arguments, the parametrized built-in tables are tried only when
                // isWithDefaults is false. getOrNull turns a failed construction into null, so the
                // second pass still runs.
                if (!isNullable) {
                    BuiltinSerializers.parametrizedSerializers.parametrized(rootClass, typeArguments).getOrNull()
                } else {
                    BuiltinSerializers.nullableParametrizedSerializers.parametrized(rootClass, typeArguments).getOrNull()
                }
            } else {
                null
            }
            // A first-pass hit is returned at once. It already came from the table that matches
            // isNullable, so it is not wrapped again.
            if (result != null) return result
            result = if (typeArguments.isEmpty()) {
                // Second pass for a type with no arguments. The lookups run in this order: class
                // serializer, then contextual serializer, then a ClassBasedSerializer when the
                // class is serializable. The first non-null result wins.
                classSerializerOrNull(rootClass) ?: getContextualSerializer(rootClass, emptyList())
                ?: if (isSerializable(rootClass)) ClassBasedSerializer(rootClass) else null
            } else {
                // With arguments, every argument must resolve to a serializer. If
                // serializersForParameters yields null, the whole lookup returns null, never a
                // partial result.
                val serializers = serializersForParameters(this, typeArguments, shouldSearchInParent) ?: return null
                findBuiltinSerializer(rootClass, serializers, TypeArgumentLambda(1, typeArguments))
                    ?: getContextualSerializer(rootClass, serializers)
                    ?: if (isSerializable(rootClass)) ClassBasedSerializer(rootClass) else null
            }
            // Second-pass results are made nullable here when the type is marked nullable, so a
            // nullable type and its non-null form share all the lookups above.
            return if (result != null) {
                if (isNullable) asNullableSerializer(result) else {
                    result
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun skipWhitespace(text: TextSource, range: MutableRange) {
            // Moves range.start forward past a run of whitespace, never beyond range.end. An empty
            // range, or one whose first character is not whitespace, is left untouched. Example: "
            // ab" with start 0 and end 4 ends with start 2. Paired with findWordEnd, this splits a
            // range into words.
            if (range.end > range.start && text[range.start].isWhitespace()) {
                var offset = range.start + 1
                while (offset < range.end && text[offset].isWhitespace()) {
                    offset++
                }
                range.start = offset
            }
        }

        @JvmStatic
        fun NavBackStackEntry.getRouteArgs(target: KClass<*>): Any? {
            // Route arguments come from the entry's saved state. When toBundle yields null, an
            // empty bundle stands in, so the decoder always has a bundle to read.
            val navHostArgs = savedState.toBundle() ?: bundleOf()

            // For each declared destination argument, only its NavType is kept, keyed by argument
            // name, so the decoder can read each bundle value with its matching type.
            val extraArgs = destination.arguments.mapValues { it.value.type }

            // The serializer for the target class drives RouteDecoder over the bundle and the
            // argument types. The result is returned as Any?, so callers must cast it to the
            // target type.
            val serializer = classSerializerOrThrow(target)
            val decoder = RouteDecoder(navHostArgs, extraArgs)
            return (serializer as Deserializer).deserialize(decoder)
        }

        /**
         * Wrapper that keeps the three callbacks stable for teltazaStoreCard and runs
         * onDestinationFinished through launchedEffect. The changed bits follow the
         * three-bits-per-parameter layout used by every composable here: bit 0 forces a run, value
         * 4 means changed, 2 means same. Slots, in order: data 0xe, modifier 0x70,
         * onDestinationFinished 0x380, onStoreCardClick 0x1c00, onCtaClick 0xe000.
         */
        @JvmStatic
        fun storeCardSection(
            data: StoreCardWidget,
            modifier: Modifier2,
            onDestinationFinished: () -> Unit,
            onStoreCardClick: () -> Unit,
            onCtaClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1158678804)
            // Each parameter gets its own three-bit slot, holding 4 for changed and 2 for same.
            // The three callbacks use changedInstance, so a new lambda instance counts as a change
            // even when it behaves the same.
            val dirty = changed or (if (composerImpl.changed(data)) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16) or
                (if (composerImpl.changedInstance(onDestinationFinished)) 256 else 128) or
                (if (composerImpl.changedInstance(onStoreCardClick)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onCtaClick)) 16384 else 8192)
            // 0x2493 keeps bit 0 plus the same bit of all five slots. The body is skipped only
            // when the masked value is exactly 0x2492 (9362), which means every slot reads same
            // and no forced run was asked for.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // True only when onDestinationFinished's slot holds the changed value 256, and
                // then a new EffectLambda replaces the remembered one.
                val effectInvalid = (dirty and 0x380) == 256
                var effect = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (effectInvalid || effect === empty) {
                    effect = EffectLambda(7, null, onDestinationFinished)
                    composerImpl.updateRememberedValue(effect)
                }
                // The effect is keyed on the constant Unit, not on onDestinationFinished. When the
                // callback changes, only the remembered EffectLambda that wraps it is refreshed.
                launchedEffect(Unit, effect as Function2<*, *, *>, composerImpl)
                val clickInvalid = (dirty and 0x1c00) == 2048
                // Each rememberedValue call reads the next slot in order. The effect, click and
                // CTA wrappers must keep this sequence, because inserting or removing a remembered
                // value between them would make each call read a neighbour's slot.
                var onClick = composerImpl.rememberedValue()
                if (clickInvalid || onClick === empty) {
                    onClick = CallbackLambda(24, onStoreCardClick)
                    composerImpl.updateRememberedValue(onClick)
                }
                val ctaInvalid = (0xe000 and dirty) == 16384
                var onCta = composerImpl.rememberedValue()
                if (ctaInvalid || onCta === empty) {
                    onCta = CallbackLambda(25, onCtaClick)
                    composerImpl.updateRememberedValue(onCta)
                }
                // Modifier bits pass through unchanged in slot 0x70. Data's bits are OR-ed with 8,
                // which tells teltazaStoreCard to compare data by instance rather than by equals.
                // The callback bits are dropped, so the callee compares the remembered lambdas
                // itself.
                teltazaStoreCard(
                    data, modifier, onClick as () -> Unit, onCta as () -> Unit, composerImpl,
                    (dirty and 0x70) or ((dirty and 0xe) or 8)
                )
            } else {
                // Nothing changed, so the card emitted last time is kept and none of the remember
                // calls above run.
                composerImpl.skipToGroupEnd()
            }
            // The restart lambda captures the caller's changed flags, not dirty, so a restart of
            // this group starts from those same caller flags.
            composerImpl.endRestartGroup()?.updateBlock =
                StoreCardSectionRestart(data, modifier, onDestinationFinished, onStoreCardClick, onCtaClick, changed)
        }

        @JvmStatic
        fun getDensity(context: Context): DensityWithConverter {
            // Pairs the display density with the configuration font scale. When
            // FontScaleConverterFactory has no converter for the scale, a LinearFontScaleConverter
            // built from the same scale is used.
            val scale = context.resources.configuration.fontScale

            return DensityWithConverter(
                context.resources.displayMetrics.density,
                scale,
                FontScaleConverterFactory.forScale(scale) ?: LinearFontScaleConverter(scale)
            )
        }

        @JvmStatic
        fun infoBoxSection(infoBox: LorviRelInfoBox, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1764503962)
            // infoBox is compared with changedInstance, so only a new instance counts as changed.
            // Its slot alone decides whether the body runs, through the (dirty and 3) != 2 test.
            val dirty = changed or (if (composerImpl.changedInstance(infoBox)) 4 else 2)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val base = ModifierCompanion
                // The modifiers are chained in this order: full width, then the rounded 8
                // background, then 12 horizontal and 10 vertical padding, then the test tag.
                val boxModifier = testTag(
                    paddingSymmetric(background(fillMaxWidth(base, 1.0f), ThemeColors.infoBoxBackground, roundedCornerShape(8f)), 12f, 10f),
                    "dralarix_lorvirel_info_box"
                )
                // Title and message are stacked in a column, aligned to the start with 4 between
                // them.
                val measurePolicy = columnMeasurePolicy(Arrangements.spacedBy(4f), AlignmentCompanion.Start, composerImpl, 6)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = materializeModifier(boxModifier, composerImpl)
                val factory = ComposeNodeCompanion.Constructor
                // The node steps below must run in this order: start the reusable node, create it
                // on first composition or reuse it otherwise, then set the measure policy, locals,
                // key hash, callback and modifier, then emit the children. The end(true) at the
                // bottom closes the node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                updateNode(measurePolicy, ComposeNodeCompanion.SetMeasurePolicy, composerImpl)
                updateNode(localMap, ComposeNodeCompanion.SetResolvedCompositionLocals, composerImpl)
                setCompositeKeyHash(composerImpl, keyHash, ComposeNodeCompanion.SetCompositeKeyHash)
                applyNodeCallback(composerImpl, ComposeNodeCompanion.SetRootCallback)
                updateNode(materialized, ComposeNodeCompanion.SetModifier, composerImpl)
                val title = infoBox.title
                val titleColor = ThemeColors.infoBoxTitle
                val titleModifier = testTag(base, "dralarix_info_box_section_title")
                // The semantics lambdas capture no parameters, so each is created once and kept in
                // its slot from then on. The title slot is read before the message slot, and that
                // order must stay fixed.
                var titleSemantics = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (titleSemantics === empty) {
                    titleSemantics = InitLambda(12)
                    composerImpl.updateRememberedValue(titleSemantics)
                }
                StyledText(title, null, titleSemantics as Function1<*, *>, titleModifier, titleColor, null, 0, false, 0, 0, null, composerImpl, 3456, 0, 2018)
                val message = infoBox.message
                val messageColor = ThemeColors.textPrimary
                val messageModifier = testTag(base, "dralarix_info_box_section_message")
                var messageSemantics = composerImpl.rememberedValue()
                if (messageSemantics === empty) {
                    messageSemantics = InitLambda(13)
                    composerImpl.updateRememberedValue(messageSemantics)
                }
                StyledText(message, null, messageSemantics as Function1<*, *>, messageModifier, messageColor, null, 0, false, 0, 0, null, composerImpl, 3456, 0, 2018)
                // Closes the column node opened above. The argument true marks the end of a node,
                // not of a plain group.
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Registers a restart lambda holding infoBox and the caller's flags, so this section
            // can recompose by itself.
            composerImpl.endRestartGroup()?.updateBlock = DispatchFunction(infoBox, changed, 6)
        }

        /**
         * Bit 2 of defaults means modifier was not supplied; it then falls back to
         * ModifierCompanion. Content is wrapped in ContentAnnotations and rendered by
         * markdownParagraph.
         */
        @JvmStatic
        fun markdownText(
            content: String,
            modifier: Modifier2?,
            style: TextStyle?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var currentModifier = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-708519294)
            // When the caller leaves content's slot empty (neither bit of 6 set), content is
            // compared here. Otherwise the caller's flags are used as given.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(content)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            // An omitted modifier gets 0x30 in its slot instead of a comparison, because the
            // argument passed in is not the value that ends up being used.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(currentModifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
            }
            // (dirty and 0x93) != 146 skips the body only when content, modifier and style all
            // read same and no forced run was asked for.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                composerImpl.startDefaults()
                // On a forced run with valid defaults, the defaults block is skipped and the
                // modifier passed in is kept. On any other run, an omitted modifier becomes the
                // empty companion modifier.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion
                }
                composerImpl.endDefaults()
                // Content is wrapped in a fresh ContentAnnotations, so its slot bits are dropped.
                // The mask 0x3f0 forwards only the modifier and style slots, which sit at the same
                // positions in markdownParagraph.
                markdownParagraph(ContentAnnotations(content), currentModifier, style, composerImpl, dirty and 0x3f0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val finalModifier = currentModifier
            // The restart lambda stores the resolved modifier, so a restart of this group reuses
            // the companion modifier chosen above.
            composerImpl.endRestartGroup()?.updateBlock = TextRestartLambda(content, finalModifier, style, changed, defaults, 8)
        }

        @JvmStatic
        fun markdownTextNode(
            content: String,
            node: MediaSource,
            style: TextStyle,
            modifier: Modifier2?,
            mentionsProvider: MediaState?,
            lifecycleOwner: LifecycleOwner?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(150337670)
            // There are six slots: content, node, style, modifier, mentionsProvider and
            // lifecycleOwner. Each of the first five is compared only when the caller left its
            // slot empty.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(content)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(node)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(mentionsProvider)) 16384 else 8192)
            }
            // lifecycleOwner is never compared. When the caller gives no flags for it, it is
            // marked same (0x10000), because the value used is taken from the composition below.
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            // The skip test masks bit 0 plus the same bit of all six slots (0x12493). 74898 is
            // that mask without bit 0, so the body is skipped only when every slot reads same.
            val localLifecycleOwner: LifecycleOwner?
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composerImpl.startDefaults()
                val dirtyAfterDefaults: Int
                // A forced restart with valid defaults keeps the owner passed in. Any other run
                // takes the current lifecycle owner from the composition and ignores the argument.
                // Both paths clear the lifecycleOwner slot bits.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    dirtyAfterDefaults = dirty and 0x70000.inv()
                    localLifecycleOwner = lifecycleOwner
                } else {
                    localLifecycleOwner = currentLifecycleOwner(composerImpl)
                    dirtyAfterDefaults = dirty and 0x70000.inv()
                }
                composerImpl.endDefaults()
                // With a mentions provider, an annotation of the node found through it replaces
                // the node when one exists. Without a provider, or when no annotation is found,
                // the node itself is rendered.
                val processedParagraph = when {
                    mentionsProvider != null -> {
                        findAnnotationByType(node, mentionsProvider) ?: node
                    }

                    else -> node
                }

                // The span style of style wraps all of the rendered text. It is pushed before
                // renderMarkdown writes into the builder and popped after, so any styles
                // renderMarkdown adds sit inside it.
                val annotated = AnnotatedStringBuilder()
                annotated.pushStyle(style.spanStyle)
                renderMarkdown(annotated, content, processedParagraph, localLifecycleOwner)
                annotated.pop()
                // The annotated string is rebuilt on every run, so content's bits are not
                // forwarded. Style stays in slot 0x380, and modifier moves down 6 bits from slot
                // 0x1c00 to 0x70, markdownParagraph's modifier slot. For example, a changed
                // modifier, 0x800, becomes 0x20.
                markdownParagraph(
                    annotated.toAnnotatedString(), modifier, style, composerImpl,
                    (dirtyAfterDefaults and 0x380) or ((dirtyAfterDefaults shr 6) and 0x70)
                )
            } else {
                composerImpl.skipToGroupEnd()
                localLifecycleOwner = lifecycleOwner
            }
            // The restart lambda keeps the owner actually used in this run. That is the
            // composition's owner unless the defaults block was skipped.
            composerImpl.endRestartGroup()?.updateBlock =
                MarkdownNodeRestartLambda(content, node, style, modifier, mentionsProvider, localLifecycleOwner, changed, 15)
        }

        @JvmStatic
        fun markdownParagraph(
            content: ContentAnnotations,
            modifier: Modifier2?,
            style: TextStyle?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2055272358)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(content)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
            }
            // Slot 0xc00 belongs to no parameter of this method. It is always marked same (0x400),
            // so it never forces the body to run, and it is cleared before forwarding.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            // Skipped only when content, modifier, style and that fourth slot all read same and no
            // forced run was asked for.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    composerImpl.consume(MarkdownLocals.LocalExtras) as MarkdownExtras
                    composerImpl.startReplaceGroup(435183007)
                    composerImpl.end(false)
                }
                val dirtyAfterDefaults = dirty and 0x1c00.inv()
                composerImpl.endDefaults()
                composerImpl.startReplaceGroup(435420561)
                composerImpl.end(false)
                composerImpl.startReplaceGroup(435590037)
                composerImpl.end(false)
                // Only style's bits (0x380) are forwarded, so markdownBlock compares content and
                // modifier itself.
                markdownBlock(content, modifier, style, composerImpl, dirtyAfterDefaults and 0x380)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // markdownBlock also uses MarkdownTextRestart but passes 1 instead of 0 as the last
            // argument.
            composerImpl.endRestartGroup()?.updateBlock = MarkdownTextRestart(content, modifier, style, changed, 0)
        }

        @JvmStatic
        fun markdownBlock(
            paragraph: ContentAnnotations,
            modifier: Modifier2?,
            style: TextStyle?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(662911472)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(paragraph)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The fourth slot records changedInstance(null). Its result later decides, through
                // hasLinkHandler, whether the link-click lambda is rebuilt.
                dirty = dirty or (if (composerImpl.changedInstance(null)) 2048 else 1024)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                // These four values come from the markdown composition locals, so a provider
                // higher in the tree sets the link color, the modifier transform, the image
                // transformer and the base inline content for all markdown below it.
                val linkColor = (composerImpl.consume(MarkdownLocals.LocalColors) as MarkdownColors).linkColor
                val markdownModifier = composerImpl.consume(MarkdownLocals.LocalModifier) as MarkdownModifier
                val transformer = composerImpl.consume(MarkdownLocals.LocalTransformer) as ImageTransformer
                val inlineContent = composerImpl.consume(MarkdownLocals.LocalInlineContent) as InlineContentHolder
                // clickedLink starts as state holding null and lives as long as this slot. It is
                // passed to LinkClickLambda below.
                var clickedLinkValue = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (clickedLinkValue === empty) {
                    clickedLinkValue = mutableStateOf(null)
                    composerImpl.updateRememberedValue(clickedLinkValue)
                }
                val clickedLink = clickedLinkValue as MutableState2
                val density = composerImpl.consume(CompositionLocals.LocalDensity) as Density
                // MarkdownImageState is keyed on density, so a density change creates a fresh
                // state. Because the derived placeholder, the size callback and the inline content
                // map are all keyed on the image state, they are rebuilt after it.
                val densityChanged = composerImpl.changed(density)
                var imageStateValue = composerImpl.rememberedValue()
                if (densityChanged || imageStateValue === empty) {
                    imageStateValue = MarkdownImageState(density)
                    composerImpl.updateRememberedValue(imageStateValue)
                }
                val imageState = imageStateValue as MarkdownImageState
                val imageStateChanged = composerImpl.changed(imageState)
                var placeholderStateValue = composerImpl.rememberedValue()
                if (imageStateChanged || placeholderStateValue === empty) {
                    // Rebuilt only when imageState changes. The transformer is captured as it was
                    // at that moment, so a new transformer on its own does not replace this
                    // derived state.
                    placeholderStateValue = derivedStateOf(PlaceholderStateLambda(5, transformer, imageState))
                    composerImpl.updateRememberedValue(placeholderStateValue)
                }
                val placeholderState = placeholderStateValue as ReadableState
                val imageStateInstanceChanged = composerImpl.changedInstance(imageState)
                var sizeCallback = composerImpl.rememberedValue()
                if (imageStateInstanceChanged || sizeCallback === empty) {
                    sizeCallback = SizeChangedLambda(imageState, 16)
                    composerImpl.updateRememberedValue(sizeCallback)
                }
                // The size callback is attached to the caller's modifier first. The transform
                // provided through the locals then receives that chain and returns the modifier
                // used for the text.
                val measuredModifier = onSizeChanged(modifier, sizeCallback as Function1<*, *>)
                val styledModifier = markdownModifier.transform.invoke(measuredModifier) as Modifier2
                val baseContent = inlineContent.content
                val currentPlaceholder = placeholderState.value as PlaceholderState
                // The inline content map is rebuilt when the base content, the current
                // placeholder, the transformer or the image state changes.
                val inlineChanged = composerImpl.changed(baseContent) or composerImpl.changed(currentPlaceholder) or
                    composerImpl.changed(transformer) or composerImpl.changed(imageState)
                var inlineContentMap = composerImpl.rememberedValue()
                if (inlineChanged || inlineContentMap === empty) {
                    val contentMap = inlineContent.content
                    val placeholderValue = placeholderState.value as PlaceholderState
                    // The placeholder size is a Long with width float bits in the upper 32 bits
                    // and height float bits in the lower 32. Each half is decoded with
                    // Float.fromBits and then turned into a text unit.
                    val width = packTextUnit(4294967296L, Float.fromBits((placeholderValue.size shr 32).toInt()))
                    val height = packTextUnit(4294967296L, Float.fromBits((placeholderValue.size and 0xffffffffL).toInt()))
                    val packedSize = Placeholder(width, height)
                    val imageContent = ComposableLambdaImpl(ImagePlaceholderContent(transformer, imageState), true, 1076257268)
                    // Map plus adds the image entry after the base entries, so it overrides any
                    // base entry under the same MARKDOWN_IMAGE_URL key.
                    inlineContentMap = contentMap + mapOf("MARKDOWN_IMAGE_URL" to InlineTextContent(packedSize, imageContent))
                    composerImpl.updateRememberedValue(inlineContentMap)
                }
                val placeholders = inlineContentMap as Map<*, *>
                // True only when the fourth slot holds 2048, the changed value. Together with a
                // change in link color, this rebuilds the click lambda.
                val hasLinkHandler = (dirty and 0x1c00) == 2048
                val linkChanged = composerImpl.changed(linkColor) or hasLinkHandler
                var onLinkClick = composerImpl.rememberedValue()
                if (linkChanged || onLinkClick === empty) {
                    onLinkClick = LinkClickLambda(clickedLink, linkColor)
                    composerImpl.updateRememberedValue(onLinkClick)
                }
                // Paragraph keeps slot 0xe, and style moves down 3 bits from 0x380 to 0x70,
                // BasicMarkdownText's second slot. For example, 0x100 becomes 0x20.
                BasicMarkdownText(
                    paragraph, style, styledModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, placeholders,
                    onLinkClick as Function1<*, *>, composerImpl, (dirty and 0xe) or ((dirty shr 3) and 0x70), 0, 65528
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateBlock = MarkdownTextRestart(paragraph, modifier, style, changed, 1)
        }

        @JvmStatic
        fun orderInfoCard(
            data: BHL2OrderInfoPayload,
            modifier: Modifier2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1427848796)
            // Only data is compared here, and by instance, so the modifier slot comes entirely
            // from the caller's changed.
            val dirty = changed or (if (composerImpl.changedInstance(data)) 4 else 2)
            // 0x13 checks bit 0 and the same bits of data and modifier. The body is skipped only
            // when both read same, so a caller that leaves modifier's slot at 0 causes a run every
            // time.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val inset = data.inset
                val border = data.border
                val divider = data.divider
                val balloon = data.balloon
                val insetValues = inset?.resolved()
                // If inset or either of its components is absent, the padding falls back to 16
                // horizontal and 16 vertical.
                val paddingHValue = insetValues?.horizontal?.toFloat() ?: 16f
                val paddingVValue = insetValues?.vertical?.toFloat() ?: 16f
                // SurfaceColors.Default is the fallback passed to parseColorOr for the card
                // background.
                val bgColor = data.bgColor.parseColorOr(SurfaceColors.Default)

                val cardShape =
                    if (border != null) {
                        val r = border.radius.toFloat()
                        val pos = border.corners
                        // An empty corners value rounds all four corners with the border radius.
                        // Otherwise only the corners it names are rounded. Example: radius 8 with
                        // top-left and top-right gives 8, 8, 0, 0 in the order top-left,
                        // top-right, bottom-right, bottom-left. With no border at all, the corners
                        // are square.
                        when {
                            pos.isEmpty() -> roundedCornerShape(r)
                            else -> {
                                val t_left = if (pos.contains("top-left")) r else 0f
                                val t_right = if (pos.contains("top-right")) r else 0f
                                val b_left = if (pos.contains("bottom-left")) r else 0f
                                val b_right = if (pos.contains("bottom-right")) r else 0f
                                roundedCornerShape(t_left, t_right, b_right, b_left)
                            }
                        }
                    } else {
                        roundedCornerShape(0f)
                    }
                // With no border, the width is 0 and the color is unspecified, and together these
                // keep the border modifier off below.
                val borderWidth: Float = border?.width?.toFloat() ?: 0f
                val borderColorVal = border?.color.parseColorOr(Color.Unspecified)

                // A missing balloon yields blank text, which hides the balloon further down. A
                // balloon without border fields defaults to radius 4 and width 1.
                val balloonText = balloon?.label?.text ?: ""
                val balloonBackgroundColor = balloon?.background.parseColorOr(Color.Unspecified)
                val balloonRadius = (balloon?.border?.radius ?: 4).toFloat()
                val balloonBorderWidth = (balloon?.border?.width ?: 1).toFloat()
                val balloonBorderColor = balloon?.border?.color.parseColorOr(Color.Unspecified)
                val balloonTextColor = balloon?.textColor.parseColorOr(ThemeColors.textSubtle)
                val balloonDrawableName = balloon?.icon?.style?.drawableName ?: ""
                val balloonIconUrl: String? = balloon?.icon?.style?.iconUrl
                val balloonIconSize = 16f
                val balloonIconTint = balloon?.icon?.style?.tint.parseColorOr(Color.Unspecified)
                val balloonIconDrawable: IconResource? =
                    if (!balloonDrawableName.isBlank()) {
                        // The drawable lookup tries the name as given first. If that misses, it
                        // retries with calendar replaced by calender.
                        IconLookup.iconsByName.value[balloonDrawableName] as IconResource?
                            ?: IconLookup.iconsByName.value[balloonDrawableName.replace("calendar", "calender")] as IconResource?
                    } else {
                        null
                    }
                // The divider color defaults to the theme divider color and dashed defaults to
                // false. Both are read only when a divider is present.
                val gradientColor = divider?.color.parseColorOr(ThemeColors.dividerColor)
                val dividerDashed = divider?.dashed ?: false

                val base = ModifierCompanion
                // The caller's modifier is tagged and widened first. The optional border is
                // chained after it, then the chain is clipped to cardShape, the background is
                // drawn after the clip, and the padding is applied last.
                val cardModifier = fillMaxWidth(testTag(modifier, "puja_booking_order_info_card"), 1.0f)
                // 16L is the packed value of an unspecified color
                val borderModifier =
                    if (borderColorVal != 16L && Dp.compare(borderWidth, 0f) > 0) {
                        // Dp.compare keeps a border only when its width is strictly positive, so a
                        // color with width 0 still draws no border.
                        border(base, borderWidth, borderColorVal, cardShape)
                    } else base
                val contentModifier = paddingSymmetric(
                    background(clip(cardModifier.then(borderModifier), cardShape), bgColor, RectangleShape),
                    paddingHValue, paddingVValue
                )
                val spacing = 8f
                // Column children are spaced 8 apart and aligned to the start. The same 8 is
                // reused later as the balloon's vertical padding.
                val measurePolicy = columnMeasurePolicy(Arrangements.spacedBy(spacing), AlignmentCompanion.Start, composerImpl, 6)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = materializeModifier(contentModifier, composerImpl)
                val factory = ComposeNodeCompanion.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                updateNode(measurePolicy, ComposeNodeCompanion.SetMeasurePolicy, composerImpl)
                updateNode(localMap, ComposeNodeCompanion.SetResolvedCompositionLocals, composerImpl)
                setCompositeKeyHash(composerImpl, keyHash, ComposeNodeCompanion.SetCompositeKeyHash)
                applyNodeCallback(composerImpl, ComposeNodeCompanion.SetRootCallback)
                updateNode(materialized, ComposeNodeCompanion.SetModifier, composerImpl)

                val title = data.title
                val orderInfoCardTitle = title?.text ?: ""
                val titleColorComponent = title?.color
                composerImpl.consume(ThemeLocals.LocalTheme) as ThemeHolder
                // A missing title renders as empty text in the theme's title color.
                val orderInfoCardTitleColor = titleColorComponent.parseColorOr(ThemeHolder.colors.titleText)
                val titleModifier = testTag(base, "puja_sdui_bhl2_order_info_card_title")
                var titleSemantics = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (titleSemantics === empty) {
                    titleSemantics = TextStyleLambda(8)
                    composerImpl.updateRememberedValue(titleSemantics)
                }
                StyledText(orderInfoCardTitle, null, titleSemantics as Function1<*, *>, titleModifier, orderInfoCardTitleColor, null, 0, false, 0, 0, null, composerImpl, 3456, 0, 2018)
                // The item rows sit in their own replace group, so the number of rows can change
                // between compositions without shifting the balloon and divider groups that
                // follow.
                composerImpl.startReplaceGroup(1802777438)
                val iterator = data.items.iterator()
                var fitScale: ContentScale
                while (true) {
                    val hasNext = iterator.hasNext()
                    // fitScale is assigned before the exit test, so it still holds
                    // ContentScales.Fit after the loop. The balloon icons below rely on that value
                    // even when items is empty.
                    fitScale = ContentScales.Fit
                    if (!hasNext) {
                        break
                    }
                    // Each item is cast to OrderInfoItem, so any other element type throws
                    // ClassCastException.
                    val q = iterator.next() as OrderInfoItem
                    val l = q.icon
                    val iconUrl: String? = l?.style?.iconUrl
                    val drawableName = l?.style?.drawableName ?: ""
                    // The icon size defaults to 14 when the item has no icon style or no size.
                    val iconSize = (l?.style?.size ?: 14).toFloat()
                    val itemIcon = q.icon
                    val iconTint = itemIcon?.style?.tint.parseColorOr(Color.Unspecified)
                    val drawableId: IconResource? =
                        if (!drawableName.isBlank()) {
                            IconLookup.iconsByName.value[drawableName] as IconResource?
                        } else {
                            null
                        }
                    // Each item is a row with 6 between children, vertically centered: an optional
                    // icon followed by the detail text.
                    val rowPolicy = rowMeasurePolicy(Arrangements.spacedBy(6f), AlignmentCompanion.CenterVertically, composerImpl, 54)
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = materializeModifier(base, composerImpl)
                    val rowFactory = ComposeNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(rowPolicy, ComposeNodeCompanion.SetMeasurePolicy, composerImpl)
                    updateNode(rowLocalMap, ComposeNodeCompanion.SetResolvedCompositionLocals, composerImpl)
                    setCompositeKeyHash(composerImpl, rowKeyHash, ComposeNodeCompanion.SetCompositeKeyHash)
                    applyNodeCallback(composerImpl, ComposeNodeCompanion.SetRootCallback)
                    updateNode(rowMaterialized, ComposeNodeCompanion.SetModifier, composerImpl)
                    // A named drawable takes precedence over an icon URL. With neither, an empty
                    // group with its own key stands in, so each of the three cases leaves a
                    // distinct group.
                    if (drawableId != null) {
                        composerImpl.startReplaceGroup(911942340)
                        val painter = rememberIconPainter(drawableId, composerImpl, 0)
                        // A tint filter is applied only when the item gives a tint color.
                        // Otherwise the drawable keeps its own colors.
                        val tint = if (iconTint != 16L) TintFilter(iconTint, 5) else null
                        imageWithPainter(
                            painter, null, testTag(size(base, iconSize), "puja_sdui_bhl2_order_info_card_drawable_image"), null,
                            fitScale, 0.0f, tint, composerImpl, 24632, 40
                        )
                        composerImpl.end(false)
                    } else if (iconUrl != null && !iconUrl.isBlank()) {
                        composerImpl.startReplaceGroup(912480159)
                        remoteIcon(
                            iconUrl, null, testTag(size(base, iconSize), "puja_sdui_bhl2_order_info_card_icon_image"), fitScale,
                            0.0f, null, composerImpl, 3120, 48
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(912832164)
                        composerImpl.end(false)
                    }
                    val detail = q.detail
                    val detailText = detail?.text ?: ""
                    val detailColorComponent = detail?.color
                    composerImpl.consume(ThemeLocals.LocalTheme) as ThemeHolder
                    val detailColor = detailColorComponent.parseColorOr(ThemeHolder.colors.descriptionText)
                    val detailModifier = testTag(base, "puja_sdui_bhl2_order_info_card_detail")
                    var detailSemantics = composerImpl.rememberedValue()
                    if (detailSemantics === empty) {
                        detailSemantics = TextStyleLambda(9)
                        composerImpl.updateRememberedValue(detailSemantics)
                    }
                    StyledText(detailText, null, detailSemantics as Function1<*, *>, detailModifier, detailColor, null, 0, false, 0, 0, null, composerImpl, 3456, 0, 2018)
                    // Closes this item's row node. The replace group around all the items is
                    // closed after the loop.
                    composerImpl.end(true)
                }
                composerImpl.end(false)

                // The balloon appears only with non-blank text and a specified background color.
                // Otherwise an empty group with a different key stands in.
                if (!balloonText.isBlank() && balloonBackgroundColor != 16L) {
                    composerImpl.startReplaceGroup(53652363)
                    val balloonBase = fillMaxWidth(base, 1.0f)
                    // The balloon border follows the same rule as the card border: a specified
                    // color and a width above 0. It uses the balloon radius.
                    val balloonBorder =
                        if (balloonBorderColor != 16L && Dp.compare(balloonBorderWidth, 0f) > 0) {
                            border(base, balloonBorderWidth, balloonBorderColor, roundedCornerShape(balloonRadius))
                        } else base
                    // The balloon is padded 10 horizontally and 8 vertically, reusing the column
                    // spacing.
                    val balloonModifier = paddingSymmetric(
                        background(balloonBase.then(balloonBorder), balloonBackgroundColor, roundedCornerShape(balloonRadius)),
                        10f, spacing
                    )
                    val balloonPolicy = rowMeasurePolicy(Arrangements.spacedBy(6f), AlignmentCompanion.Top, composerImpl, 54)
                    val balloonKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val balloonLocalMap = composerImpl.currentCompositionLocalMap()
                    val balloonMaterialized = materializeModifier(balloonModifier, composerImpl)
                    val balloonFactory = ComposeNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(balloonFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(balloonPolicy, ComposeNodeCompanion.SetMeasurePolicy, composerImpl)
                    updateNode(balloonLocalMap, ComposeNodeCompanion.SetResolvedCompositionLocals, composerImpl)
                    setCompositeKeyHash(composerImpl, balloonKeyHash, ComposeNodeCompanion.SetCompositeKeyHash)
                    applyNodeCallback(composerImpl, ComposeNodeCompanion.SetRootCallback)
                    updateNode(balloonMaterialized, ComposeNodeCompanion.SetModifier, composerImpl)
                    if (balloonIconDrawable != null) {
                        composerImpl.startReplaceGroup(-57355863)
                        val painter = rememberIconPainter(balloonIconDrawable, composerImpl, 0)
                        val tint = if (balloonIconTint != 16L) TintFilter(balloonIconTint, 5) else null
                        imageWithPainter(
                            painter, null, testTag(size(base, balloonIconSize), "puja_sdui_bhl2_order_info_card_balloon_drawable_image"),
                            null, fitScale, 0.0f, tint, composerImpl, 25016, 40
                        )
                        composerImpl.end(false)
                    } else if (balloonIconUrl != null && !balloonIconUrl.isBlank()) {
                        composerImpl.startReplaceGroup(-56718162)
                        remoteIcon(
                            balloonIconUrl, null, testTag(size(base, balloonIconSize), "puja_sdui_bhl2_order_info_card_balloon_icon_image"),
                            fitScale, 0.0f, null, composerImpl, 3504, 48
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-56345015)
                        composerImpl.end(false)
                    }
                    if (!(1.0f > 0.0)) {
                        throwInvalidArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the balloon text all the row width left over
                    // after the icon.
                    val balloonTextModifier = weightedTestTag(1.0f, true, "puja_sdui_bhl2_order_info_card_balloon_text")
                    var balloonSemantics = composerImpl.rememberedValue()
                    if (balloonSemantics === empty) {
                        balloonSemantics = TextStyleLambda(10)
                        composerImpl.updateRememberedValue(balloonSemantics)
                    }
                    StyledText(balloonText, null, balloonSemantics as Function1<*, *>, balloonTextModifier, balloonTextColor, null, 0, false, 0, 0, null, composerImpl, 384, 0, 2018)
                    // Closes the balloon row node, then its replace group.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(55832872)
                    composerImpl.end(false)
                }

                // The divider is a canvas 1 high and full width. Its draw lambda is rebuilt when
                // dashed or the color changes.
                if (divider != null) {
                    composerImpl.startReplaceGroup(55971938)
                    val canvasModifier = testTag(height(fillMaxWidth(base, 1.0f), 1f), "puja_sdui_bhl2_order_info_card_canvas")
                    val drawChanged = composerImpl.changed(dividerDashed) or composerImpl.changed(gradientColor)
                    var onDraw = composerImpl.rememberedValue()
                    if (drawChanged || onDraw === empty) {
                        onDraw = DividerDrawLambda(3, dividerDashed, gradientColor)
                        composerImpl.updateRememberedValue(onDraw)
                    }
                    drawCanvas(canvasModifier, onDraw as Function1<*, *>, composerImpl, 6)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(56561992)
                    composerImpl.end(false)
                }
                // Closes the card's column node, opened before the title.
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateBlock = CardRestartLambda(data, modifier, changed, 20)
        }

        @JvmStatic
        fun benefitsListCard(
            payload: L2BenefitsListPayload,
            modifier: Modifier2,
            composer: Composer,
            changed: Int
        ) {
            val start = AlignmentCompanion.Start
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2134991753)
            // payload is compared by equality, unlike orderInfoCard, so an equal rebuilt payload
            // skips the body when the modifier slot also reads same.
            val dirty = changed or (if (composerImpl.changed(payload)) 4 else 2)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val inset = payload.inset
                val items = payload.items
                val insetValues = inset?.resolved()
                val paddingHValue = insetValues?.horizontal?.toFloat() ?: 16f
                // The padding defaults here are 16 horizontal and 12 vertical.
                val paddingVValue = insetValues?.vertical?.toFloat() ?: 12f
                val listModifier = paddingSymmetric(testTag(fillMaxWidth(modifier, 1.0f), "puja_l2_benefits_list_card"), paddingHValue, paddingVValue)
                val spacing = 16f
                val measurePolicy = columnMeasurePolicy(Arrangements.spacedBy(spacing), start, composerImpl, 6)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = materializeModifier(listModifier, composerImpl)
                val factory = ComposeNodeCompanion.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
                updateNode(measurePolicy, setMeasurePolicy, composerImpl)
                val setLocals = ComposeNodeCompanion.SetResolvedCompositionLocals
                updateNode(localMap, setLocals, composerImpl)
                val setKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                setCompositeKeyHash(composerImpl, keyHash, setKeyHash)
                val setCallback = ComposeNodeCompanion.SetRootCallback
                applyNodeCallback(composerImpl, setCallback)
                val setModifier = ComposeNodeCompanion.SetModifier
                updateNode(materialized, setModifier, composerImpl)
                val header = payload.header
                val base = ModifierCompanion
                // A null header gets an empty group. Otherwise the section header shows the title
                // text, or an empty string, in the header color or a fixed fallback color.
                if (header == null) {
                    composerImpl.startReplaceGroup(-1737570872)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1737570871)
                    val headerText = header.title?.text ?: ""
                    sectionHeader(headerText, header.color.parseColorOr(colorFromLong(4294401570L)), fillMaxWidth(base, 1.0f), composerImpl, 384, 0)
                    composerImpl.end(false)
                }

                val cardBase = fillMaxWidth(base, 1.0f)
                val borderColor = colorFromInt(438049563)
                val radius = 12f
                // The card has a 1-wide border and a white fill, both with radius 12, is clipped
                // to the same shape, and is padded 12 horizontally and 16 vertically.
                val cardModifier = paddingSymmetric(
                    clip(background(border(cardBase, 1f, borderColor, roundedCornerShape(radius)), Color.White, roundedCornerShape(radius)), roundedCornerShape(radius)),
                    radius, spacing
                )
                // Arrangements.Top puts no gaps inside the card, so the spacers below supply the
                // 16 between items.
                val cardPolicy = columnMeasurePolicy(Arrangements.Top, start, composerImpl, 0)
                val cardKeyHash = composerImpl.compoundKeyHash.hashCode()
                val cardLocalMap = composerImpl.currentCompositionLocalMap()
                val cardMaterialized = materializeModifier(cardModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                updateNode(cardPolicy, setMeasurePolicy, composerImpl)
                updateNode(cardLocalMap, setLocals, composerImpl)
                // setKeyHashAndApply receives the key hash and the callback setter together,
                // covering the two steps the outer column performs as separate calls.
                setKeyHashAndApply(cardKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                // Sets the card modifier and returns an iterator over items. The item group it
                // opens is closed by endGroups after the loop.
                val iterator = setModifierAndIterate(composerImpl, cardMaterialized, setModifier, -732445931, items)
                var index = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val nextIndex = index + 1
                    val item = next as BenefitNumberedItemPayload
                    val number = item.number
                    // The number color serves two roles: the badge fill at 12% alpha, and the
                    // number text color.
                    val circleBg = number?.color.parseColorOr(colorFromLong(4293276282L))
                    val rowModifier = heightIn(fillMaxWidth(base, 1.0f), IntrinsicSize.Min)
                    val rowPolicy = rowMeasurePolicy(Arrangements.spacedBy(4f), AlignmentCompanion.Top, composerImpl, 54)
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = materializeModifier(rowModifier, composerImpl)
                    val rowFactory = ComposeNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val rowSetMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
                    updateNode(rowPolicy, rowSetMeasurePolicy, composerImpl)
                    val rowSetLocals = ComposeNodeCompanion.SetResolvedCompositionLocals
                    updateNode(rowLocalMap, rowSetLocals, composerImpl)
                    val rowSetKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                    setCompositeKeyHash(composerImpl, rowKeyHash, rowSetKeyHash)
                    val rowSetCallback = ComposeNodeCompanion.SetRootCallback
                    applyNodeCallback(composerImpl, rowSetCallback)
                    val rowSetModifier = ComposeNodeCompanion.SetModifier
                    updateNode(rowMaterialized, rowSetModifier, composerImpl)
                    // The number badge is a 36 square with corner radius 6, and its content is
                    // centered.
                    val circleModifier = background(size(base, 36f), Color.withAlpha(circleBg, 0.12f), roundedCornerShape(6f))
                    val circlePolicy = boxMeasurePolicy(AlignmentCompanion.Center, false)
                    val circleKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val circleLocalMap = composerImpl.currentCompositionLocalMap()
                    val circleMaterialized = materializeModifier(circleModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(circlePolicy, rowSetMeasurePolicy, composerImpl)
                    updateNode(circleLocalMap, rowSetLocals, composerImpl)
                    setKeyHashAndApply(circleKeyHash, composerImpl, rowSetKeyHash, composerImpl, rowSetCallback)
                    updateNode(circleMaterialized, rowSetModifier, composerImpl)
                    val numberText = item.number?.text ?: ""
                    var numberSemantics = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (numberSemantics === empty) {
                        numberSemantics = BenefitTextLambda(4)
                        composerImpl.updateRememberedValue(numberSemantics)
                    }
                    taggedText(numberText, null, numberSemantics as Function1<*, *>, null, "puja_sdui_l2_benefits_list_card_item_number", circleBg, null, 0, false, 0, 0, composerImpl, 24960, 4042)
                    composerImpl.end(true)
                    if (!(1.0f > 0.0)) {
                        throwInvalidArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill gives the text column all the width left after the badge,
                    // and 8 on the first padding edge separates it from the badge.
                    val textModifier = paddingDefaults(LayoutWeight(1.0f, true), 8f, 0.0f, 0.0f, 0.0f, 14)
                    val textPolicy = columnMeasurePolicy(Arrangements.spacedBy(2f), start, composerImpl, 6)
                    val textKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val textLocalMap = composerImpl.currentCompositionLocalMap()
                    val textMaterialized = materializeModifier(textModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(textPolicy, rowSetMeasurePolicy, composerImpl)
                    updateNode(textLocalMap, rowSetLocals, composerImpl)
                    setKeyHashAndApply(textKeyHash, composerImpl, rowSetKeyHash, composerImpl, rowSetCallback)
                    updateNode(textMaterialized, rowSetModifier, composerImpl)
                    val titleComponent = item.title
                    val titleText = titleComponent?.text ?: ""
                    val titleColor = titleComponent?.color.parseColorOr(ThemeColors.textTitle)
                    var titleSemantics = composerImpl.rememberedValue()
                    if (titleSemantics === empty) {
                        titleSemantics = BenefitTextLambda(5)
                        composerImpl.updateRememberedValue(titleSemantics)
                    }
                    taggedText(titleText, null, titleSemantics as Function1<*, *>, null, "puja_sdui_l2_benefits_list_card_item_title", titleColor, null, 0, false, 0, 0, composerImpl, 24960, 4042)
                    val description = item.description
                    val descText = description?.text ?: ""
                    val descColor = description?.color.parseColorOr(ThemeColors.textSubtle)
                    var descSemantics = composerImpl.rememberedValue()
                    if (descSemantics === empty) {
                        descSemantics = BenefitTextLambda(6)
                        composerImpl.updateRememberedValue(descSemantics)
                    }
                    taggedText(descText, null, descSemantics as Function1<*, *>, null, "puja_sdui_l2_benefits_list_card_item_description", descColor, null, 0, false, 0, 0, composerImpl, 24960, 4042)
                    // Closes the text column, and then the next end closes the item row.
                    composerImpl.end(true)
                    composerImpl.end(true)
                    // A spacer of 16 follows every item except the last. With three items, indices
                    // 0 and 1 get one and index 2 does not. The two branches use different group
                    // keys.
                    if (index < items.size - 1) {
                        composerImpl.startReplaceGroup(-589595167)
                        spacer(height(base, spacing), composerImpl)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-589438524)
                        composerImpl.end(false)
                    }
                    index = nextIndex
                }
                // The flags match the groups still open: the item group (false), then the card
                // node and the outer column node (true, true).
                endGroups(composerImpl, false, true, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateBlock = BenefitsRestartLambda(payload, modifier, changed, 20)
        }

        @JvmStatic
        fun teltazaStoreCard(
            data: StoreCardWidget,
            modifier: Modifier2,
            onClick: () -> Unit,
            onCtaClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val centerVertically = AlignmentCompanion.CenterVertically
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1091165071)
            // When the caller sets bit 8 in data's slot, data is compared by instance. With that
            // bit clear, data is compared by equality.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(data) else composerImpl.changedInstance(data)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onCtaClick)) 2048 else 1024)
            }
            // There are four slots: data, modifier, onClick and onCtaClick. The body is skipped
            // only when all four read same.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val shadowRadius = 16f
                val shape = roundedCornerShape(shadowRadius)
                // The chain order is test tag, full width, a shadow in the rounded 16 shape, and a
                // clip to that shape. The card background and the click handler are added on top
                // of that.
                val shadowed = clip(
                    shadow(
                        fillMaxWidth(testTag(modifier, "teltaza_widgets_store_card_card"), 1.0f), shape,
                        DropShadow(shadowRadius, 60f, Color.withAlpha(Color.Black, 0.1f), 0L)
                    ),
                    shape
                )
                val theme = ThemeLocals.LocalTheme
                composerImpl.consume(theme) as ThemeHolder
                val typographyColors = ThemeHolder.colors
                val cardBackground = typographyColors.cardBackground
                val rectangle = RectangleShape
                val backgroundModifier = background(shadowed, cardBackground, rectangle)
                val interactionSource = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The interaction source is taken from the next remembered slot when one is stored
                // there. When the slot is empty, rememberInteractionSource supplies it. onClick's
                // bits move up 9 bits from slot 0x380 into 0x70000 of the callee's flags.
                val clickableModifier = debouncedClickable(
                    backgroundModifier,
                    (if (interactionSource === empty) rememberInteractionSource(composerImpl) else interactionSource) as InteractionSource,
                    false, onClick, composerImpl, ((dirty shl 9) and 0x70000) or 0x1b0, 12
                )
                val top = Arrangements.Top
                val start = AlignmentCompanion.Start
                val measurePolicy = columnMeasurePolicy(top, start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = materializeModifier(clickableModifier, composerImpl)
                val factory = ComposeNodeCompanion.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
                updateNode(measurePolicy, setMeasurePolicy, composerImpl)
                val setLocals = ComposeNodeCompanion.SetResolvedCompositionLocals
                updateNode(localMap, setLocals, composerImpl)
                val setKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                setCompositeKeyHash(composerImpl, keyHash, setKeyHash)
                val setCallback = ComposeNodeCompanion.SetRootCallback
                applyNodeCallback(composerImpl, setCallback)
                val setModifier = ComposeNodeCompanion.SetModifier
                updateNode(materialized, setModifier, composerImpl)
                val base = ModifierCompanion
                // The image area is full width and fixed at 170 high, with the theme's image
                // background behind the picture.
                val imageArea = height(fillMaxWidth(base, 1.0f), 170f)
                composerImpl.consume(theme) as ThemeHolder
                val imageAreaModifier = background(imageArea, typographyColors.imageBackground, rectangle)
                val topStart = AlignmentCompanion.TopStart
                val imagePolicy = boxMeasurePolicy(topStart, false)
                val imageKeyHash = composerImpl.compoundKeyHash.hashCode()
                val imageLocalMap = composerImpl.currentCompositionLocalMap()
                val imageMaterialized = materializeModifier(imageAreaModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                updateNode(imagePolicy, setMeasurePolicy, composerImpl)
                updateNode(imageLocalMap, setLocals, composerImpl)
                setKeyHashAndApply(imageKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                updateNode(imageMaterialized, setModifier, composerImpl)
                val image = data.image
                val cta = data.cta
                // The header image fills the whole box. The status tag block is then aligned to
                // the box's top start with 6 and 7 of padding.
                KcImageHeader(
                    image?.url, data.title, testTag(fillMaxSize(base, 1.0f), "teltaza_store_card_content_image"), null,
                    null, ContentScales.FillBounds, null, composerImpl, 1573248, 1976
                )
                MediaInfoBlock(data.statusTag, paddingDefaults(BoxScopeImpl.Instance.align(base, topStart), 6f, 7f, 0.0f, 0.0f, 12), composerImpl, 0, 0)
                // Closes the image box. The content column that follows is a sibling inside the
                // outer card column.
                composerImpl.end(true)
                val padding = 12f
                val contentModifier = paddingAll(base, padding)
                // The content column has 12 padding and 12 between children: the description tag,
                // the title, the details column, the optional description and the optional CTA.
                val contentPolicy = columnMeasurePolicy(Arrangements.spacedBy(padding), start, composerImpl, 6)
                val contentKeyHash = composerImpl.compoundKeyHash.hashCode()
                val contentLocalMap = composerImpl.currentCompositionLocalMap()
                val contentMaterialized = materializeModifier(contentModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                updateNode(contentPolicy, setMeasurePolicy, composerImpl)
                updateNode(contentLocalMap, setLocals, composerImpl)
                setKeyHashAndApply(contentKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                updateNode(contentMaterialized, setModifier, composerImpl)
                MediaInfoBlock(data.descriptionTag, null, composerImpl, 0, 2)
                val title: String = data.title
                composerImpl.consume(theme) as ThemeHolder
                val titleColor = typographyColors.titleText
                val titleModifier = testTag(base, "teltaza_store_card_content_title")
                var titleSemantics = composerImpl.rememberedValue()
                if (titleSemantics === empty) {
                    titleSemantics = StoreCardTextLambda(1)
                    composerImpl.updateRememberedValue(titleSemantics)
                }
                StyledText(title, null, titleSemantics as Function1<*, *>, titleModifier, titleColor, null, 2, false, 4, 0, null, composerImpl, 102239616, 0, 1698)
                // The location and date rows share an inner column spaced 4, so they sit closer to
                // each other than to the title.
                val detailsPolicy = columnMeasurePolicy(Arrangements.spacedBy(4f), start, composerImpl, 6)
                val detailsKeyHash = composerImpl.compoundKeyHash.hashCode()
                val detailsLocalMap = composerImpl.currentCompositionLocalMap()
                val detailsMaterialized = materializeModifier(base, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                updateNode(detailsPolicy, setMeasurePolicy, composerImpl)
                updateNode(detailsLocalMap, setLocals, composerImpl)
                setKeyHashAndApply(detailsKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                updateNode(detailsMaterialized, setModifier, composerImpl)
                val location: String? = data.location
                // Each optional row uses a pair of adjacent group keys for its absent and present
                // cases, so switching between the cases replaces the group's content.
                if (location == null) {
                    composerImpl.startReplaceGroup(1077925697)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1077925698)
                    val locationPolicy = rowMeasurePolicy(Arrangements.spacedBy(8f), centerVertically, composerImpl, 54)
                    val locationKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val locationLocalMap = composerImpl.currentCompositionLocalMap()
                    val locationMaterialized = materializeModifier(base, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(locationPolicy, setMeasurePolicy, composerImpl)
                    updateNode(locationLocalMap, setLocals, composerImpl)
                    setKeyHashAndApply(locationKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                    updateNode(locationMaterialized, setModifier, composerImpl)
                    // The location icon is drawn only when its URL is present. The location text
                    // shows either way.
                    val iconUrl: String? = data.locationIconUrl
                    if (iconUrl == null) {
                        composerImpl.startReplaceGroup(-163826901)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-163826900)
                        KcImageHeader(
                            iconUrl, null, testTag(size(base, 14f, 18f), "teltaza_store_card_content_icon_image"), null, null,
                            null, null, composerImpl, 432, 2040
                        )
                        composerImpl.end(false)
                    }
                    composerImpl.consume(theme) as ThemeHolder
                    val locationColor = typographyColors.secondaryText
                    val locationModifier = testTag(base, "teltaza_store_card_content_loc")
                    var locationSemantics = composerImpl.rememberedValue()
                    if (locationSemantics === empty) {
                        locationSemantics = StoreCardTextLambda(2)
                        composerImpl.updateRememberedValue(locationSemantics)
                    }
                    StyledText(location, null, locationSemantics as Function1<*, *>, locationModifier, locationColor, null, 2, false, 1, 0, null, composerImpl, 102239616, 0, 1698)
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                val dateText: String? = data.dateText
                if (dateText == null) {
                    composerImpl.startReplaceGroup(1079147841)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1079147842)
                    val datePolicy = rowMeasurePolicy(Arrangements.spacedBy(8f), centerVertically, composerImpl, 54)
                    val dateKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val dateLocalMap = composerImpl.currentCompositionLocalMap()
                    val dateMaterialized = materializeModifier(base, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(datePolicy, setMeasurePolicy, composerImpl)
                    updateNode(dateLocalMap, setLocals, composerImpl)
                    setKeyHashAndApply(dateKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                    updateNode(dateMaterialized, setModifier, composerImpl)
                    val dateIconUrl: String? = data.dateIconUrl
                    if (dateIconUrl == null) {
                        composerImpl.startReplaceGroup(-2012415702)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-2012415701)
                        KcImageHeader(
                            dateIconUrl, null, testTag(size(base, 14f), "teltaza_store_card_content_icon_image_2"), null, null,
                            null, null, composerImpl, 432, 2040
                        )
                        composerImpl.end(false)
                    }
                    composerImpl.consume(theme) as ThemeHolder
                    val dateColor = typographyColors.secondaryText
                    val dateModifier = testTag(base, "teltaza_store_card_content_d")
                    var dateSemantics = composerImpl.rememberedValue()
                    if (dateSemantics === empty) {
                        dateSemantics = StoreCardTextLambda(3)
                        composerImpl.updateRememberedValue(dateSemantics)
                    }
                    StyledText(dateText, null, dateSemantics as Function1<*, *>, dateModifier, dateColor, null, 2, false, 1, 0, null, composerImpl, 102239616, 0, 1698)
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                // Closes the details column that holds the location and date rows.
                composerImpl.end(true)
                val description: String? = data.description
                if (description == null) {
                    composerImpl.startReplaceGroup(726726996)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(726726997)
                    composerImpl.consume(theme) as ThemeHolder
                    val descriptionColor = typographyColors.descriptionText
                    val descriptionModifier = testTag(base, "teltaza_store_card_content_desc")
                    var descriptionSemantics = composerImpl.rememberedValue()
                    if (descriptionSemantics === empty) {
                        descriptionSemantics = StoreCardTextLambda(4)
                        composerImpl.updateRememberedValue(descriptionSemantics)
                    }
                    StyledText(description, null, descriptionSemantics as Function1<*, *>, descriptionModifier, descriptionColor, null, 2, false, 2, 0, null, composerImpl, 102239616, 0, 1698)
                    composerImpl.end(false)
                }
                // The CTA button is full width and labelled with the CTA text, or an empty string.
                // onCtaClick's bits shift down 6 bits, from 0x1c00 to 0x70 of appButton's flags.
                if (cta == null) {
                    composerImpl.startReplaceGroup(727191655)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(727191656)
                    val ctaText = cta.text ?: ""
                    val buttonSize = ButtonSizeDp.MD_40
                    val variant = ButtonVariant.Success
                    val contentType = ButtonContent.IconTrailing
                    val endIcon = cta.endIcon
                    ButtonComposables.appButton(
                        ctaText, onCtaClick, testTag(fillMaxWidth(base, 1.0f), "teltaza_widgets_store_card_cta"), variant,
                        buttonSize, contentType, null, endIcon, false, false, null, null, null, composerImpl,
                        ((dirty shr 6) and 0x70) or 0x36d80, 0, 16192
                    )
                    composerImpl.end(false)
                }
                // Closes the content column, and the next end closes the outer card column.
                composerImpl.end(true)
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateBlock = StoreCardRestartLambda(changed, 9, data, modifier, onClick, onCtaClick)
        }

        @JvmStatic
        fun bhakti_lorsanix_horizontal_card(
            item: LorsanixItem,
            modifier: Modifier2,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-140601026)
            // item is compared by instance, modifier by equality and onClick by instance, each in
            // its own three-bit slot.
            val dirty = changed or (if (composerImpl.changedInstance(item)) 4 else 2) or
                (if (composerImpl.changed(modifier)) 32 else 16) or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            // With three slots, the body is skipped only when all three read same and no forced
            // run was asked for.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val bgColorHex = item.bgColor
                // A present hex string is parsed into a Color. Only when it is absent does a
                // separate group read the theme's card background.
                val bgColor: Color? = if (bgColorHex != null) Color(parseColor(bgColorHex)) else null
                val bgColor1: Long
                if (bgColor == null) {
                    composerImpl.startReplaceGroup(-1973593236)
                    composerImpl.consume(ThemeLocals.LocalTheme) as ThemeHolder
                    bgColor1 = ThemeHolder.colors.lorsanixCardBackground
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1973595468)
                    composerImpl.end(false)
                    bgColor1 = bgColor.value
                }
                val radiusValue = item.radius
                // The radius defaults to 12. The card is 90 high, clipped to that radius and
                // filled with the chosen color.
                val radius = radiusValue?.toFloat() ?: 12f
                // The card is made clickable with no interaction source. onClick's bits move up 9
                // bits, from 0x380 into 0x70000, as in teltazaStoreCard.
                val cardModifier = debouncedClickable(
                    background(clip(height(modifier, 90f), roundedCornerShape(radius)), bgColor1, RectangleShape),
                    null, false, onClick, composerImpl, (dirty shl 9) and 0x70000, 15
                )
                val rowPolicy = rowMeasurePolicy(Arrangements.Start, AlignmentCompanion.Top, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = materializeModifier(cardModifier, composerImpl)
                val factory = ComposeNodeCompanion.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
                updateNode(rowPolicy, setMeasurePolicy, composerImpl)
                val setLocals = ComposeNodeCompanion.SetResolvedCompositionLocals
                updateNode(localMap, setLocals, composerImpl)
                val setKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                setCompositeKeyHash(composerImpl, keyHash, setKeyHash)
                val setCallback = ComposeNodeCompanion.SetRootCallback
                applyNodeCallback(composerImpl, setCallback)
                val setModifier = ComposeNodeCompanion.SetModifier
                updateNode(materialized, setModifier, composerImpl)
                if (!(1.0f > 0.0)) {
                    throwInvalidArgument("invalid weight; must be greater than zero")
                }
                // The text column takes the width left over by the image box and fills the row
                // height, with 8 horizontal and 6 vertical padding.
                val textModifier = paddingSymmetric(fillMaxHeight(LayoutWeight(1.0f, true), 1.0f), 8f, 6f)
                val textPolicy = columnMeasurePolicy(Arrangements.spacedBy(2f), AlignmentCompanion.Start, composerImpl, 6)
                val textKeyHash = composerImpl.compoundKeyHash.hashCode()
                val textLocalMap = composerImpl.currentCompositionLocalMap()
                val textMaterialized = materializeModifier(textModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                updateNode(textPolicy, setMeasurePolicy, composerImpl)
                updateNode(textLocalMap, setLocals, composerImpl)
                setKeyHashAndApply(textKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                updateNode(textMaterialized, setModifier, composerImpl)
                val title = item.title
                val theme = ThemeLocals.LocalTheme
                composerImpl.consume(theme) as ThemeHolder
                val colors = ThemeHolder.colors
                val titleColor = colors.secondaryText
                val base = ModifierCompanion
                val titleModifier = testTag(base, "bhakti_lorsanix_horizontal_card_title")
                var titleSemantics = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (titleSemantics === empty) {
                    titleSemantics = LorsanixTextLambda(10)
                    composerImpl.updateRememberedValue(titleSemantics)
                }
                StyledText(title, null, titleSemantics as Function1<*, *>, titleModifier, titleColor, TextAlign(5), 2, false, 3, 0, null, composerImpl, 102239616, 0, 1666)
                val date = item.date
                composerImpl.consume(theme) as ThemeHolder
                val dateColor = colors.dateText
                val dateModifier = testTag(base, "bhakti_lorsanix_horizontal_card_date")
                var dateSemantics = composerImpl.rememberedValue()
                if (dateSemantics === empty) {
                    dateSemantics = LorsanixTextLambda(11)
                    composerImpl.updateRememberedValue(dateSemantics)
                }
                StyledText(date, null, dateSemantics as Function1<*, *>, dateModifier, dateColor, TextAlign(5), 2, false, 1, 0, null, composerImpl, 102239616, 0, 1666)
                composerImpl.end(true)
                // The 60-wide image box exists only when there is an image URL. Without one, the
                // text column takes the full card width.
                if (item.imageUrl != null) {
                    composerImpl.startReplaceGroup(2035404907)
                    val imageBoxModifier = fillMaxHeight(width(base, 60f), 1.0f)
                    val boxPolicy = boxMeasurePolicy(AlignmentCompanion.Center, false)
                    val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap()
                    val boxMaterialized = materializeModifier(imageBoxModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(boxPolicy, setMeasurePolicy, composerImpl)
                    updateNode(boxLocalMap, setLocals, composerImpl)
                    setKeyHashAndApply(boxKeyHash, composerImpl, setKeyHash, composerImpl, setCallback)
                    updateNode(boxMaterialized, setModifier, composerImpl)
                    val imageUrl = item.imageUrl
                    val contentDescription = item.title
                    val placeholderPainter = ColorPainter(Color.Transparent)
                    // The image matches its parent's size, is cropped to fill it, and gets a
                    // transparent ColorPainter as the placeholder painter.
                    KcImage(
                        imageUrl, contentDescription, testTag(BoxScopeImpl.Instance.matchParentSize(base), "bhakti_lorsanix_horizontal_card_image"),
                        placeholderPainter, null, null, null, null, ContentScales.Crop, 0.0f, composerImpl, 4096, 6, 31728
                    )
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(2035986312)
                    composerImpl.end(false)
                }
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateBlock = LorsanixCardRestartLambda(item, modifier, onClick, changed, 28)
        }

        @JvmStatic
        fun bitmapFromImage(image: Image): Bitmap {
            // Only the first plane is read, taking one 32-bit int per pixel, width times height of
            // them, from its buffer. A buffer holding fewer ints makes IntBuffer.get throw
            // BufferUnderflowException.
            val planes = image.planes
            val plane = planes[0]
            val width = image.width
            val count = image.height * width
            val pixels = IntArray(count)
            plane.buffer.asIntBuffer().get(pixels)
            for (i in 0 until count) {
                val pixel = pixels[i]
                // Channels are unpacked with red in the lowest byte and alpha in the highest, then
                // repacked by argbColor and toArgbInt into the int passed to Bitmap.createBitmap.
                // Example: an int whose bytes from low to high are 0x11, 0x22, 0x33, 0x44 gives
                // red 0x11, green 0x22, blue 0x33 and alpha 0x44.
                val red = pixel and 0xFF
                val green = (pixel shr 8) and 0xFF
                val blue = (pixel shr 16) and 0xFF
                val alpha = (pixel shr 24) and 0xFF
                pixels[i] = toArgbInt(argbColor(red, green, blue, alpha))
            }
            return Bitmap.createBitmap(
                pixels,
                image.width,
                image.height,
                Bitmap.Config.ARGB_8888
            )
        }

        @JvmStatic
        fun ScatterMap.putValue(component: Any?, value: Any?) {
            // findInsertIndex returns the slot of an existing key, or the bitwise inverse of the
            // slot to fill for a new key, so a negative index means the key is new.
            val index = findInsertIndex(component)
            val isNew = index < 0
            val oldValue = if (isNew) null else values[index]
            var newValue = value
            if (oldValue != null) {
                // The merge rules are: an existing holder gains the value; a different single
                // value is upgraded to a new holder with both; the same instance is kept as it is.
                // Example: if key k holds a, putValue(k, b) stores a holder with a and b, and
                // putValue(k, c) then adds c to it. A stored null is simply overwritten.
                when {
                    oldValue is ObserverHolder -> {
                        oldValue.add(value)
                        newValue = oldValue
                    }
                    oldValue !== value -> {
                        val set = ObserverHolder()
                        set.add(oldValue)
                        set.add(value)
                        newValue = set
                    }
                    else -> newValue = oldValue
                }
            }
            if (isNew) {
                // index.inv() undoes the inversion, so -4 becomes 3, the free slot chosen for this
                // key.
                val insertIndex = index.inv()
                keys[insertIndex] = component
                values[insertIndex] = newValue
                return
            }
            values[index] = newValue
        }

        @JvmStatic
        fun Int.boxInt(): java.lang.Integer {
            // Calls the Integer constructor directly, so every call yields a new instance, even
            // for values in the small-integer cache range. Results must be compared with equals,
            // not by identity.
            return java.lang.Integer(this)
        }

        @JvmStatic
        fun centroid(vertices: FloatArray): Long {
            var centerX = 0f
            var i = 0
            var centerY = 0f
            // Vertices are read as x, y pairs, one pair per pass. Example: (0,0), (2,0), (2,2),
            // (0,2) sum to 4 and 4, and dividing by 4 pairs gives (1, 1). An odd array length
            // reads past the end on the last pass and throws.
            while (i < vertices.size) {
                val next = i + 1
                centerX += vertices[i]
                i += 2
                centerY += vertices[next]
            }

            // An empty array divides 0f by 0, giving NaN for both coordinates. FloatPacking.pack
            // stores the two coordinates in one Long.
            return FloatPacking.pack(centerX / (vertices.size / 2), centerY / (vertices.size / 2))
        }

        @JvmStatic
        fun checkedAdd2(a: Int, b: Int): Int {
            // The sum is formed in Long, so it cannot overflow, and narrowing back to Int changes
            // it only when it falls outside the Int range. Example: Int.MAX_VALUE plus 1 is
            // 2147483648 as a Long and narrows to -2147483648. The two differ, so
            // ArithmeticException is thrown.
            val result = a.toLong() + b
            val narrowed = result.toInt()
            if (result != narrowed.toLong()) {
                throw ArithmeticException(concatArgs("overflow: checkedAdd(", a, ", ", b, ")"))
            }
            return narrowed
        }

        @JvmStatic
        fun closeResource(closeable: AutoCloseable?, e: Throwable?) {
            // A null resource needs no closing, and e is left as it is.
            if (closeable == null) {
                return
            }
            // When the block already failed with e, the close goes through closeAutoCloseable, and
            // any exception it throws is attached to e as suppressed. e stays the primary failure,
            // and this path does not throw.
            if (e != null) {
                try {
                    closeAutoCloseable(closeable)
                    return
                } catch (e2: Throwable) {
                    e.addSuppressed(e2)
                    return
                }
            }
            // With no earlier failure, close is called directly, so an exception from close
            // reaches the caller.
            if (closeable is AutoCloseable) {
                closeable.close()
            } else if (closeable is ExecutorService) {
                if (closeable !== ForkJoinPool.commonPool()) {
                    var terminated = closeable.isTerminated
                    if (!terminated) {
                        closeable.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (_: InterruptedException) {
                                if (!interrupted) {
                                    closeable.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            } else if (closeable is TypedArray) {
                closeable.recycle()
            } else if (closeable is MediaMetadataRetriever) {
                closeable.release()
            } else {
                if (closeable !is MediaDrm) {
                    throw IllegalArgumentException()
                }
                closeable.release()
            }
        }

        @JvmStatic
        fun newScatterMap(): ScatterMap {
            return ScatterMap()
        }

        @JvmStatic
        fun createImageLoader(context: Context): FontFamilyResolver {
            // Builds a FontFamilyResolver from AppServices and a ResolverFactory. On SDK 31 and
            // above, the platform's font weight adjustment for the context is passed in; below
            // that, 0 is used.
            val services = AppServices(context, 6)
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) ApiSupport.Instance.fontWeightAdjustment(context) else 0
            val resolverFactory = ResolverFactory(weightAdjustment)
            return FontFamilyResolver(services, resolverFactory)
        }

        @JvmStatic
        fun ceilDiv(p: Int, q: Int): Int {
            val mode = RoundingMode.CEILING
            // A zero divisor is rejected with the same message that integer division by zero
            // gives.
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Truncating division comes first: p = 7, q = 2 gives div 3 and rem 1, and p = -7, q =
            // 2 gives div -3 and rem -1. An exact division leaves rem 0 and returns div unchanged,
            // as 6, 3 gives 2.
            var div = p / q
            val rem = p - q * div

            if (rem != 0) {
                /*
         * Normal Java division rounds towards 0, consistent with RoundingMode.DOWN. We just have to deal with
         * the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * (p ^ q).
         */
                val signum = ((p xor q) shr 31) or 1
                // signum, computed just above, is -1 when p and q have opposite signs and 1
                // otherwise. Shifting the xor right by 31 gives 0 or -1, and or 1 turns the 0 into
                // 1.
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        checkRoundingUnnecessary(rem == 0)
                        return div
                    }
                    RoundingMode.DOWN -> return div
                    RoundingMode.FLOOR -> if (signum >= 0) return div
                    RoundingMode.UP -> {}
                    // With mode set to CEILING, a negative inexact quotient is already rounded up
                    // by truncation and is returned as is, so -7, 2 gives -3. A positive one falls
                    // through to div += signum, so 7, 2 gives 4.
                    RoundingMode.CEILING -> if (signum <= 0) return div
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRem = abs(rem)
                        val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                        // subtracting two nonnegative ints can't overflow
                        // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                        if (cmpRemToHalfDivisor == 0) {
                            return div
                        }
                        if (cmpRemToHalfDivisor <= 0) {
                            return div
                        }
                    }
                    else -> throw AssertionError()
                }
                div += signum
            }

            return div
        }

        @JvmStatic
        fun runInTransactionFuture(room: RoomDatabase, debugTag: String, block: () -> Unit): ResultHolder {
            // Packs the database, the debug tag and the block into a CacheManager and passes it to
            // executeRequest, returning the resulting holder unchanged.
            val listenableFuture = executeRequest(CacheManager(room, debugTag, block, 19))
            return listenableFuture
        }

        @JvmStatic
        fun View.findViewByIdRecursive(targetId: Int): View? {
            // Searches only the children. Each child's findViewById checks that child and its
            // descendants, and the first match in child order wins. The receiver's own id is never
            // compared, so a plain View always yields null.
            if (this is ViewGroup) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i).findViewById<View?>(targetId)
                    if (child != null) return child
                }
            }
            return null
        }

        @JvmStatic
        fun findWordEnd(text: TextSource, range: MutableRange): Int {
            // Returns the index just past the first run of non-whitespace starting at range.start,
            // without changing range. An empty range, or a whitespace first character, returns
            // range.start. Example: "ab cd" with start 0 and end 5 returns 2.
            var offset = range.start
            if (range.end > range.start && !text[offset].isWhitespace()) {
                offset++
                while (offset < range.end && !text[offset].isWhitespace()) {
                    offset++
                }
            }
            return offset
        }

        @JvmStatic
        fun Long.halveOffset(): Long {
            // The Long holds two floats, with x's bits in the upper 32 and y's in the lower 32.
            // Each one is halved as a float, so (4f, 6f) becomes (2f, 3f).
            val newDx = Float.fromBits((this shr 32).toInt()) / 2f
            val newDy = Float.fromBits((this and 0xFFFFFFFFL).toInt()) / 2f

            // y's bits are masked to the low 32 because a negative y's Int bits sign-extend when
            // widened. Without the mask, they would overwrite x in the upper half.
            return (newDx.toRawBits().toLong() shl 32) or (newDy.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * 32 by 32 filled white icon, built once and then served from teltazaFilledIconCache.
         */
        @JvmStatic
        fun teltazaFilledIcon(): IconPainter {
            // Every call after the first returns the cached painter, so the paths below are built
            // only while the cache is empty.
            teltazaFilledIconCache?.let { return it }
            // Size and viewport are both 32, so the path coordinates are used unscaled.
            val builder = ImageVectorBuilder("TeltazaFilled", 32f, 32f, 32.0f, 32.0f, 0L, 0, false, 224)
            val iconColor = Color.White
            val fill = SolidBrush(iconColor)
            val path = pathStartingAt(28.719f, 17.538f)
            path.curveTo(28.977f, 17.842f, 29.12f, 18.141f, 29.053f, 18.552f)
            path.curveTo(28.977f, 19.017f, 28.655f, 19.237f, 28.297f, 19.492f)
            path.lineTo(21.702f, 24.1f)
            path.lineTo(19.499f, 25.639f)
            path.curveTo(19.097f, 25.92f, 18.702f, 26.206f, 18.286f, 26.467f)
            path.curveTo(17.195f, 27.152f, 16.028f, 26.783f, 14.858f, 26.579f)
            path.curveTo(13.746f, 26.385f, 12.647f, 26.145f, 11.536f, 25.95f)
            path.curveTo(10.996f, 25.857f, 10.335f, 25.729f, 9.794f, 25.77f)
            path.curveTo(9.531f, 25.788f, 9.273f, 25.852f, 9.032f, 25.959f)
            path.curveTo(8.508f, 26.189f, 7.922f, 26.645f, 7.457f, 26.986f)
            path.curveTo(7.333f, 27.076f, 7.209f, 27.165f, 7.085f, 27.255f)
            path.curveTo(6.667f, 27.555f, 6.086f, 27.458f, 5.788f, 27.039f)
            path.curveTo(4.817f, 25.674f, 3.85f, 24.264f, 2.892f, 22.884f)
            path.curveTo(2.597f, 22.458f, 2.701f, 21.874f, 3.126f, 21.577f)
            path.lineTo(6.077f, 19.516f)
            path.curveTo(7.901f, 18.242f, 9.296f, 17.028f, 11.662f, 17.118f)
            path.curveTo(12.533f, 17.174f, 13.375f, 17.452f, 14.108f, 17.926f)
            path.curveTo(14.545f, 18.212f, 14.829f, 18.445f, 15.336f, 18.615f)
            path.curveTo(16.448f, 18.984f, 17.626f, 18.944f, 18.743f, 19.312f)
            path.curveTo(19.808f, 19.662f, 20.569f, 20.536f, 20.148f, 21.704f)
            path.curveTo(20.027f, 22.042f, 19.796f, 22.33f, 19.492f, 22.522f)
            path.curveTo(18.643f, 23.068f, 17.723f, 22.827f, 16.808f, 22.66f)
            path.lineTo(15.22f, 22.372f)
            path.curveTo(14.276f, 22.201f, 13.602f, 22.107f, 13.226f, 23.192f)
            path.lineTo(16.091f, 23.705f)
            path.curveTo(17.452f, 23.948f, 18.692f, 24.308f, 19.981f, 23.574f)
            path.curveTo(20.633f, 23.207f, 21.112f, 22.595f, 21.312f, 21.874f)
            path.curveTo(21.511f, 21.16f, 21.419f, 20.397f, 21.058f, 19.75f)
            path.curveTo(22.312f, 19.265f, 22.918f, 19.061f, 24.044f, 18.315f)
            path.curveTo(25.128f, 17.596f, 27.524f, 16.547f, 28.719f, 17.538f)
            path.close()
            // Adds the first closed outline, filled with the white brush and with no stroke.
            ImageVectorBuilder.addPathWithDefaults(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
            val emblemFill = SolidBrush(iconColor)
            val emblemPath = pathStartingAt(14.514f, 22.148f)
            emblemPath.curveTo(14.713f, 22.243f, 14.924f, 22.356f, 15.141f, 22.479f)
            emblemPath.lineTo(14.943f, 22.443f)
            emblemPath.curveTo(14.797f, 22.35f, 14.654f, 22.252f, 14.514f, 22.148f)
            emblemPath.close()
            // From here the second path gains further closed subpaths, each started by its own
            // move, and all of them are filled with the same white brush.
            emblemPath.moveTo(18.821f, 4.0f)
            emblemPath.curveTo(23.228f, 4.0f, 26.8f, 9.43f, 26.8f, 14.47f)
            emblemPath.curveTo(26.8f, 15.046f, 26.75f, 15.61f, 26.661f, 16.156f)
            emblemPath.curveTo(25.672f, 16.349f, 24.652f, 16.856f, 24.044f, 17.259f)
            emblemPath.curveTo(23.114f, 17.876f, 22.132f, 18.225f, 21.111f, 18.601f)
            emblemPath.curveTo(20.443f, 18.394f, 19.404f, 18.393f, 18.742f, 18.256f)
            emblemPath.curveTo(17.608f, 18.021f, 16.448f, 17.929f, 15.336f, 17.56f)
            emblemPath.curveTo(14.829f, 17.39f, 14.545f, 17.157f, 14.107f, 16.87f)
            emblemPath.curveTo(13.375f, 16.396f, 12.533f, 16.118f, 11.662f, 16.063f)
            emblemPath.curveTo(11.421f, 16.053f, 11.19f, 16.061f, 10.968f, 16.077f)
            emblemPath.curveTo(10.887f, 15.555f, 10.843f, 15.018f, 10.843f, 14.47f)
            emblemPath.curveTo(10.843f, 9.43f, 14.415f, 4.0f, 18.821f, 4.0f)
            emblemPath.close()
            emblemPath.moveTo(20.866f, 7.638f)
            emblemPath.curveTo(20.029f, 7.638f, 19.191f, 7.638f, 18.354f, 7.639f)
            emblemPath.curveTo(18.152f, 7.639f, 18.083f, 7.642f, 18.081f, 7.863f)
            emblemPath.curveTo(18.078f, 8.181f, 18.079f, 8.499f, 18.079f, 8.817f)
            emblemPath.lineTo(18.081f, 10.674f)
            emblemPath.horizontalLineTo(16.532f)
            emblemPath.curveTo(16.529f, 10.275f, 16.528f, 9.876f, 16.53f, 9.477f)
            emblemPath.curveTo(16.53f, 9.247f, 16.545f, 8.84f, 16.492f, 8.631f)
            emblemPath.curveTo(16.434f, 8.392f, 16.309f, 8.174f, 16.132f, 8.003f)
            emblemPath.curveTo(15.879f, 7.759f, 15.558f, 7.635f, 15.208f, 7.639f)
            emblemPath.curveTo(15.074f, 7.675f, 15.068f, 7.74f, 15.067f, 7.868f)
            emblemPath.curveTo(15.066f, 8.572f, 15.069f, 9.276f, 15.068f, 9.979f)
            emblemPath.lineTo(15.067f, 11.17f)
            emblemPath.curveTo(15.067f, 11.27f, 15.068f, 11.48f, 15.067f, 11.564f)
            emblemPath.curveTo(15.067f, 11.649f, 15.062f, 12.03f, 15.096f, 12.068f)
            emblemPath.curveTo(15.188f, 12.172f, 16.157f, 12.133f, 16.271f, 12.133f)
            emblemPath.horizontalLineTo(18.079f)
            emblemPath.lineTo(18.08f, 13.679f)
            emblemPath.horizontalLineTo(17.021f)
            emblemPath.curveTo(16.431f, 13.679f, 15.91f, 13.606f, 15.454f, 14.061f)
            emblemPath.curveTo(15.218f, 14.296f, 15.089f, 14.6f, 15.066f, 14.938f)
            emblemPath.curveTo(15.063f, 14.987f, 15.078f, 15.056f, 15.112f, 15.092f)
            emblemPath.curveTo(15.141f, 15.122f, 15.191f, 15.139f, 15.232f, 15.141f)
            emblemPath.curveTo(15.408f, 15.146f, 15.588f, 15.145f, 15.764f, 15.144f)
            emblemPath.lineTo(16.782f, 15.144f)
            emblemPath.curveTo(17.644f, 15.143f, 18.507f, 15.149f, 19.368f, 15.139f)
            emblemPath.curveTo(19.511f, 15.137f, 19.536f, 15.071f, 19.538f, 14.942f)
            emblemPath.curveTo(19.544f, 14.636f, 19.541f, 14.329f, 19.541f, 14.023f)
            emblemPath.lineTo(19.54f, 12.136f)
            emblemPath.curveTo(20.021f, 12.12f, 20.627f, 12.125f, 21.111f, 12.134f)
            emblemPath.verticalLineTo(13.223f)
            emblemPath.curveTo(21.111f, 13.492f, 21.094f, 13.922f, 21.156f, 14.167f)
            emblemPath.curveTo(21.214f, 14.394f, 21.332f, 14.601f, 21.498f, 14.766f)
            emblemPath.curveTo(21.714f, 14.979f, 22.175f, 15.205f, 22.481f, 15.131f)
            emblemPath.curveTo(22.522f, 15.105f, 22.57f, 15.07f, 22.571f, 15.019f)
            emblemPath.curveTo(22.583f, 14.63f, 22.577f, 14.228f, 22.577f, 13.841f)
            emblemPath.lineTo(22.576f, 11.898f)
            emblemPath.curveTo(22.576f, 11.551f, 22.577f, 11.204f, 22.576f, 10.857f)
            emblemPath.curveTo(22.576f, 10.725f, 22.532f, 10.69f, 22.405f, 10.679f)
            emblemPath.curveTo(22.347f, 10.674f, 22.295f, 10.672f, 22.235f, 10.672f)
            emblemPath.curveTo(21.338f, 10.665f, 20.438f, 10.682f, 19.54f, 10.672f)
            emblemPath.lineTo(19.539f, 9.103f)
            emblemPath.lineTo(20.61f, 9.102f)
            emblemPath.curveTo(20.935f, 9.102f, 21.322f, 9.127f, 21.633f, 9.047f)
            emblemPath.curveTo(22.174f, 8.906f, 22.56f, 8.382f, 22.578f, 7.83f)
            emblemPath.curveTo(22.583f, 7.671f, 22.5f, 7.646f, 22.362f, 7.642f)
            emblemPath.curveTo(22.185f, 7.636f, 22.008f, 7.638f, 21.831f, 7.638f)
            emblemPath.horizontalLineTo(20.866f)
            emblemPath.close()
            ImageVectorBuilder.addPathWithDefaults(builder, emblemPath.nodes, 0, emblemFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
            // The built painter is stored before returning, so later calls take the early return
            // above.
            val icon = builder.build()
            teltazaFilledIconCache = icon
            return icon
        }

        @JvmStatic
        fun getChevronUpIcon(): IconPainter {
            // Every call after the first returns the cached painter, without rebuilding the path.
            chevronUpIconCache?.let { return it }
            val builder = ImageVectorBuilder("icchevronup", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 224)
            val stroke = SolidBrush(colorFromLong(4280099109L))
            val pathData = ArrayList<Any>(32)
            // An open three-point path from (16, 14) to (12, 10) to (8, 14), forming an upward V
            // on the 24 viewport.
            pathData.add(MoveTo(16.0f, 14.0f))
            pathData.add(LineTo2(12.0f, 10.0f))
            pathData.add(LineTo2(8.0f, 14.0f))
            // Stroke only: the fill is null and the stroke width is 1.5.
            ImageVectorBuilder.addPathWithDefaults(builder, pathData, 0, null, 1.0f, stroke, 1.0f, 1.5f, 1, 1, 4.0f, 14336)
            val icon = builder.build()
            chevronUpIconCache = icon
            return icon
        }
    }
}
