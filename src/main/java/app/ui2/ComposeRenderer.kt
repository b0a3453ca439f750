/*
 * Packs many small Compose UI bodies and event handlers into one three-argument function object.
 * The kind value selects the branch in invoke, and the five slots data, callback, extra, options
 * and text hold whatever that branch captured, cast back in a fixed order per kind. Composable
 * branches take a scope, the Composer and a change bitmask, then either run or skip. When they
 * run, they emit layout nodes, remember callbacks keyed on their inputs and call shared
 * components. Kinds 4, 7 and 12 and the default branch instead take plain values, log analytics
 * and write new state. Every branch returns Unit, and a slot filled in the wrong order throws
 * ClassCastException when invoked.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import app.compose.NodeUpdater
import app.strings.Res
import app.strings.close
import app.strings.defaultDeityIcon
import app.strings.defaultUserName
import app.strings.deityImage
import app.strings.festivalsAndVratam
import app.strings.followOnInstagram
import app.strings.joinWhatsapp
import app.strings.languageToggle
import app.strings.masaSuffix
import app.strings.menuOptions
import app.strings.paksha
import app.strings.profileAvatar
import app.strings.rateUs
import app.strings.shareApp
import app.strings.streakCardBackground
import app.strings.lorsanix
import app.strings.viewFullLanvomex

import app.ui.button.ButtonContent
import app.ui.buttons.ButtonSize
import app.ui.button.ButtonVariant
import app.ui.components.AppDividers
import app.ui.components.CommonComponents
import app.ui.components.CommonIcons
import app.ui.components.RemoteImage
import app.ui.core.CoreUi
import app.ui.core.PaddingSpec
import app.ui.drawer.DrawerAnalytics
import app.ui.drawer.DrawerCloseLambda
import app.ui.drawer.DrawerNavigateLambda
import app.ui.feed.FeedHeader
import app.ui.feed.FeedHeaderItem
import app.ui.feed.FeedSectionItem
import app.ui.feed.FeedWidgetItem
import app.ui.feed.WidgetActionLambda
import app.ui.feed.WidgetCallbackLambda
import app.ui.feed.WidgetRenderer
import app.ui.form.FormEffectLambda
import app.ui.form.FormKeys
import app.ui.form.FormSpacing
import app.ui.form.LorviRelPage
import app.ui.form.LorviRelState
import lorvirel.LorviRelViewModel
import app.ui.form.SankalpTracker
import app.ui.form.SectionHeader
import app.ui.form.SectionHeaderView
import app.ui.form.SectionItem
import app.ui.icons.AppIcons
import app.ui.icons.MenuIcons
import app.ui.icons.ShareIcons
import app.ui.icons.WhatsappIcons
import app.ui.menus.ProfileMenuLambda
import app.ui.menus.ProgressEffectLambda
import app.ui.music.MusicAnalytics
import app.ui.music.MusicPlayer
import app.ui.music.MusicScreenTracker
import app.ui.music.PlaybackUiState
import app.ui.music.PlayerBar
import app.ui.music.PlayerContext
import app.ui.music.PlayerEffectLambda
import app.ui.music.PlayerNavigateLambda
import app.ui.music.SeekLambda
import app.ui.music.Song
import app.ui.navigation.AppNavigator
import app.ui.navigation.DeepLinkHandler
import app.ui.navigation.NavigationState
import app.ui.lanvomex.MonthSelectLambda
import app.lanvomex.analytics.LanvomexAnalytics
import app.ui.lanvomex.LanvomexChips
import app.ui.lanvomex.LanvomexDatePreview
import app.ui.lanvomex.LanvomexMonthState
import app.ui.lanvomex.LanvomexTextStyleLambda
import app.ui.lanvomex.LanvomexViewModel
import app.ui.lanvomex.LanvomexYearState
import app.ui.lanvomex.ViewFullLambda
import app.ui.lanvomex.YearSelectLambda
import app.ui.paywall.FilterOption
import app.ui.paywall.FilterSelection
import app.ui.paywall.FilterTheme
import app.ui.paywall.FilterToggleLambda
import app.ui.paywall.FilterWidget
import app.ui.paywall.LocalFilterSelection
import app.ui.paywall.LocalFilterTheme
import app.ui.paywall.PaywallContentLambda
import app.ui.paywall.PaywallData
import app.ui.paywall.PaywallViewModel
import app.ui6.AppLanguage
import app.language.LanguageManager
import app.ui.profile.LanguageToggleLambda
import app.ui.profile.ProfileOptions
import app.ui.profile.ProfileStateLambda
import app.ui.profile.ProfileTextStyleLambda
import app.ui.profile.ShareActionLambda
import app.ui.profile.ShareHandler
import app.ui.profile.UserProfile
import app.ui.puja.ActionType
import app.ui.puja.NavigationRoutes
import app.ui.puja.PackageSelectionState
import app.flow2.PackageSelectionViewModel
import app.ui.puja.PujaAnalytics
import app.ui.puja.PujaScreenType
import app.ui.puja.ConsultationDetails
import app.ui.puja.EventProperties
import app.ui.scaling.ScaledContentLambda
import app.ui.sheet.SemanticsLambda
import app.ui.sheet.SheetActionLambda
import app.ui.sheet.SheetGradients
import app.ui.sheet.SheetStyles
import app.ui.sheet.SheetTextStyleLambda
import app.ui.streak.ClickActionLambda
import app.ui.streak.PainterDrawLambda
import app.ui.streak.PairedActionLambda
import app.ui.streak.StreakCardDefaults
import app.ui.streak.StreakDay
import app.ui.streak.StreakDays
import app.ui.streak.StreakDrawLambda
import app.ui.streak.StreakSheetData
import app.ui.streak.StreakStyles
import app.ui.text.TextComponents
import app.theme.DefaultAppTheme
import app.ui.theme.GreyPalette
import app.ui.theme.HighlightPalette
import app.ui.theme.LocalAppShapes
import app.theme.LocalAppTheme
import app.ui.theme.AppShapes
import app.ui.theme.PrimaryPalette
import app.ui.theme.WhitePalette
import app.ui.widgets.StateUpdateLambda
import app.ui.widgets.WidgetActions
import app.ui.widgets.WidgetAnalytics
import app.ui.widgets.WidgetCard
import app.ui.widgets.WidgetCardClickLambda
import app.ui.widgets.WidgetCardView
import app.ui.widgets.WidgetEventLambda
import app.ui.widgets.WidgetImpressionLambda

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

import com.fennevia.common.navigation.NavigationRoute

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Three-argument callback whose behaviour is selected by [kind]; the captured values are
 * kept in [data], [callback], [extra], [options] and [text].
 */
class ComposeRenderer(
    @JvmField val data: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
    @JvmField val options: Any?,
    @JvmField val text: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 4 seek handler. The slots are filled as data = tracker, callback = song,
     * extra = source, options = playerContext and text = position. Source and playerContext
     * therefore swap places compared with the parameter list, and the kind 4 branch of invoke
     * reads them back in exactly this layout.
     */
    constructor(
        tracker: MusicAnalytics,
        song: Song,
        playerContext: PlayerContext,
        position: Int?,
        source: String,
    ) : this(tracker, song, source, playerContext, position, 4)

    /**
     * The sheet constructor stores title in data, note in callback and testTag in extra, which is
     * the order renderLanvomexSheet casts them back in.
     */
    constructor(
        testTag: String,
        title: String,
        note: String,
        onProceed: Function0<Unit>,
        content: ComposableLambda,
    ) : this(title, note, testTag, onProceed, content, 8)

    /**
     * Builds the kind 10 scaled-content body. The three lists go into data, callback and text, and
     * the two labels go into extra and options. renderBoxContent casts them back from this layout,
     * so calling the primary constructor with another order fails at the first cast.
     */
    constructor(
        firstLabel: String,
        secondLabel: String,
        firstItems: ArrayList<*>,
        secondItems: ArrayList<*>,
        thirdItems: ArrayList<*>,
    ) : this(firstItems, secondItems, firstLabel, secondLabel, thirdItems, 10)

    /**
     * Composable body for a streak bottom sheet (kind 6), run inside a ColumnScope. data holds an
     * optional StreakSheetData, and every read from it tolerates null: missing parts fall back to
     * empty text, null styles, a 1.6 image ratio, an LG_48 Secondary button and no image. callback
     * closes the sheet, extra is the share action on the main button, options is the next-task
     * action and text is the list of days drawn in the row.
     */
    private fun renderStreakSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val sheet = data as StreakSheetData?
        val onClose = callback as Function0<Unit>
        val onShare = extra as Function0<Unit>
        val onNextTask = options as Function0<Unit>
        val days = text as List<StreakDay>
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // parametersChanged is false only when the masked bits of changed read exactly 16.
        // Together with the low bit, shouldExecute then lets the composer skip the whole body, and
        // skipToGroupEnd keeps the previous output. Otherwise the body runs in full.
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0F)
            val endAlignment = Alignment.End
            val topArrangement = Arrangement.Top
            // The outer column spans the full width and aligns its children to the end, so the
            // close button sits at the top right, above the card that follows.
            val headerPolicy = columnMeasurePolicy(topArrangement, endAlignment, composer, 48)
            val headerHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerModifier = composer.materializeModifier(fullWidth)
            val nodeFactory = ComposeUiNode.Constructor
            // Every layout node is emitted the same way. startReusableNode opens it, createNode
            // runs on first composition (inserting) and useNode runs when recomposing over the
            // existing node. The measure policy, composition locals, key hash and modifier are
            // then applied through NodeUpdater. Each startReusableNode must be closed by exactly
            // one endNode in matching order, or later children attach to the wrong parent.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(headerPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(headerLocals, setLocals, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.setKeyHash(composer, headerHash, setKeyHash)
            val checkActive = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.checkActive(composer, checkActive)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(headerModifier, setModifier, composer)
            val padding16 = 16.dp
            val closePadding = modifier.padding(horizontal = padding16, vertical = 10.dp)
            val size32 = 32.dp
            // The circle clip is applied before the background, so the rectangle-shaped background
            // only fills the 32dp circle inside the 16dp horizontal and 10dp vertical padding.
            val closeBackground = closePadding.size(size32).clip(CircleShape).background(Color(3860668709L), RectangleShape)
            // This remember pattern recurs throughout. rememberedValue returns Composer.Empty on
            // first composition. The lambda is built and stored with updateRememberedValue only
            // then, or when onClose compares unequal to the previous value. Later recompositions
            // reuse the same handler instance, so the clickable below does not see a new callback
            // each time.
            val closeChanged = composer.changed(onClose)
            var closeClick = composer.rememberedValue()
            val empty = Composer.Empty
            if (closeChanged || closeClick === empty) {
                closeClick = ClickActionLambda(19, onClose)
                composer.updateRememberedValue(closeClick)
            }
            // The clickable wraps the clipped circle, so the whole 32dp round area closes the
            // sheet; the close test tag goes on the clickable box, and the icon inside carries its
            // own tag.
            val closeButton = CoreUi.clickable(closeBackground, null, false, closeClick as Function0<Unit>, composer, 0, 15)
                .testTag("mandir_task_streak_close_button")
            val closePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val closeHash = composer.compositeKeyHashCode.hashCode()
            val closeLocals = composer.currentCompositionLocalMap
            val closeModifier = composer.materializeModifier(closeButton)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(closePolicy, setMeasurePolicy, composer)
            NodeUpdater.set(closeLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, closeHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(closeModifier, setModifier, composer)
            val closeIcon = AppIcons.close()
            val closeDescription = stringResource(Res.string.close, composer)
            val closeTint = Color.LightGray
            // The 18dp light grey icon is centred in the 32dp box by the Center box policy; its
            // description comes from the close string resource.
            Icon(closeIcon, closeDescription, modifier.size(18.dp).testTag("mandir_task_streak_sheet_ic_close"), closeTint, composer, 3456, 0)
            // Closes the close-button box and then the header column, so the card below is a
            // sibling of the header rather than a child of it.
            composer.endNode()
            composer.endNode()
            // The card stacks three layers, all on one card shape: a brush from the sheet style,
            // the drawable painted behind the content, and a 3dp border. backgroundBrush receives
            // null when the sheet has no style or no background. The painter draw lambda is
            // rebuilt only when a different painter instance arrives, because changedInstance
            // compares by identity.
            val cardPainter = painterResource(Res.drawable.streakCardBackground, composer, 0)
            val cardWidth = modifier.fillMaxWidth(1.0F)
            val nextTaskColorValue: String? = null
            val backgroundStyle = sheet?.style?.background
            val cardBrush = StreakStyles.backgroundBrush(backgroundStyle, composer)
            val cardShape = StreakCardDefaults.cardShape
            val cardBackground = cardWidth.background(cardBrush, cardShape).clip(cardShape)
            val painterChanged = composer.changedInstance(cardPainter)
            var drawCard = composer.rememberedValue()
            if (painterChanged || drawCard === empty) {
                drawCard = PainterDrawLambda(cardPainter, 16)
                composer.updateRememberedValue(drawCard)
            }
            val cardModifier = cardBackground.drawBehind(drawCard as Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit>)
                .border(3.dp, StreakCardDefaults.cardBorder, cardShape)
                .padding(start = padding16, end = padding16, bottom = 24.dp)
            // Card content is centred horizontally and padded 16dp at the sides and 24dp at the
            // bottom, with no top padding, so the image starts flush with the card's top edge.
            val cardPolicy = columnMeasurePolicy(topArrangement, Alignment.CenterHorizontally, composer, 48)
            val cardHash = composer.compositeKeyHashCode.hashCode()
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = composer.materializeModifier(cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(cardPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(cardLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, cardHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(cardMaterialized, setModifier, composer)
            // The image is optional. With no image or no URL, an empty replace group is opened and
            // closed. The two branches carry distinct group keys, so the composer swaps one
            // branch's content for the other when the condition flips.
            val image = sheet?.image
            val imageUrl = image?.url
            if (image == null || imageUrl == null) {
                composer.startReplaceGroup(-1256008933)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1256008932)
                // Non-positive sizes count as missing. For example, 320 by 200 gives a ratio of
                // 1.6 and 300 by 150 gives 2.0, while a height of 0 or a null width falls back to
                // the default ratio.
                var width = image.width
                if (width == null || width <= 0) {
                    width = null
                }
                var height = image.height
                if (height == null || height <= 0) {
                    height = null
                }
                // falls back to a 1.6 aspect ratio when either dimension is missing
                val ratio = if (width != null && height != null) width.toFloat() / height else 1.6F
                CoreUi.networkImage(imageUrl, image.description, modifier.fillMaxWidth(1.0F).aspectRatio(ratio, false), null, composer, 0, 8)
                composer.endReplaceGroup()
            }
            val spacing8 = 8.dp
            Spacer(modifier.height(spacing8), composer)
            val titleText = sheet?.title?.text
            // nextTaskLabel starts empty and is replaced further down only when the sheet carries
            // next-task text. Without that text, the next-task link still renders and stays
            // clickable, but with an empty string.
            var nextTaskLabel = ""
            // Title and subtitle default to empty strings, and the style and colour helpers
            // receive null whenever the sheet or that field is missing.
            val title = titleText ?: ""
            val titleStyle = StreakStyles.textStyle(sheet?.title?.style)
            val titleColor = StreakStyles.textColor(sheet?.title?.color)
            TextComponents.text(title, null, titleStyle, modifier.testTag("mandir_task_streak_sheet_streak_count"), titleColor, null, 0, false, 0, 0,
                null, composer, 3072, 0, 2018)
            val subtitle = sheet?.subtitle?.text ?: ""
            val subtitleStyle = StreakStyles.textStyle(sheet?.subtitle?.style)
            val subtitleColor = StreakStyles.textColor(sheet?.subtitle?.color)
            TextComponents.text(subtitle, null, subtitleStyle, null, subtitleColor, null, 0, false, 0, 0, null, composer, 0, 0, 2026)
            Spacer(modifier.height(size32), composer)
            // The days row is inset 48dp on each side and spreads the day cells with SpaceBetween,
            // so the first and last cells touch the insets and the gaps between cells grow on
            // wider screens.
            val daysRowModifier = modifier.fillMaxWidth(1.0F).padding(horizontal = 48.dp)
            val daysPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
            val daysHash = composer.compositeKeyHashCode.hashCode()
            val daysLocals = composer.currentCompositionLocalMap
            val daysMaterialized = composer.materializeModifier(daysRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(daysPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(daysLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, daysHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(daysMaterialized, setModifier, composer)
            // currentDayIndex is computed once per days list and cached. A list that compares
            // unequal recomputes it, while an equal list reuses the cached index. Each day is then
            // compared by position with that index, so at most one cell is passed true as current.
            val daysChanged = composer.changed(days)
            var currentIndex = composer.rememberedValue()
            if (daysChanged || currentIndex === empty) {
                currentIndex = StreakStyles.currentDayIndex(days)
                composer.updateRememberedValue(currentIndex)
            }
            val currentDay = (currentIndex as Number).toInt()
            val dayStyle = sheet?.style?.dayStyle
            composer.startReplaceGroup(1578028705)
            days.forEachIndexed { index, day ->
                val isCurrent = index == currentDay
                // The cell size comes from the day style when it has one, otherwise 24. For
                // example, a dayStyle with size 30 passes 30 for every cell, and no style passes
                // 24.
                val daySize = dayStyle?.size ?: 24
                StreakDays.day(day, isCurrent, daySize, dayStyle, true, composer, 24576, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
            Spacer(modifier.height(28.dp), composer)
            val cta = sheet?.cta
            // Padding comes from the CTA spec, or from a default PaddingSpec when the CTA or its
            // padding is absent. It is resolved once, and its start, top, end and bottom are then
            // applied around the full-width button.
            val ctaPadding = (cta?.padding ?: PaddingSpec()).resolved()
            val ctaText = cta?.text ?: ""
            // Server strings map onto fixed button sizes and variants, and any other or missing
            // value falls back to LG_48 and Secondary. For example, size "md_40" with variant
            // "primary" gives MD_40 Primary, while size "large" with no variant gives LG_48
            // Secondary.
            val buttonSize = when (cta?.size) {
                "lg_48" -> ButtonSize.LG_48
                "md_40" -> ButtonSize.MD_40
                "sm_32" -> ButtonSize.SM_32
                "xl_56" -> ButtonSize.XL_56
                "xs_24" -> ButtonSize.XS_24
                else -> ButtonSize.LG_48
            }
            val buttonVariant = when (cta?.variant) {
                "white_outline" -> ButtonVariant.WhiteOutline
                "success" -> ButtonVariant.Success
                "black_outline" -> ButtonVariant.BlackOutline
                "white_primary" -> ButtonVariant.WhitePrimary
                "secondary" -> ButtonVariant.Secondary
                "primary" -> ButtonVariant.Primary
                else -> ButtonVariant.Secondary
            }
            val buttonContent = ButtonContent.TextOnly
            val ctaWidth = modifier.fillMaxWidth(1.0F)
            val ctaTop = ctaPadding.top
            val ctaBottom = ctaPadding.bottom
            // The main button runs the share action taken from extra, not onClose. Its text is
            // empty when the sheet has no CTA.
            CommonComponents.button(ctaText, onShare,
                ctaWidth.padding(start = ctaPadding.start, top = ctaTop, end = ctaPadding.end, bottom = ctaBottom).testTag("mandir_task_streak_share_cta"),
                buttonVariant, buttonSize, buttonContent, null, null, false, false, null, null, null, composer, 196608, 0, 16320)
            Spacer(modifier.height(12.dp), composer)
            val nextTask = sheet?.nextTask
            val nextTaskText = nextTask?.text
            if (nextTaskText != null) {
                nextTaskLabel = nextTaskText
            }
            val nextTaskStyle = StreakStyles.textStyle(nextTask?.style)
            // When nextTask is missing, textColor is handed null rather than a colour string.
            val nextTaskColor = StreakStyles.textColor(if (nextTask != null) nextTask.color else nextTaskColorValue)
            // PairedActionLambda captures both onClose and onNextTask, so the link handler is
            // rebuilt whenever either one changes.
            val nextChanged = composer.changed(onClose) or composer.changed(onNextTask)
            var nextClick = composer.rememberedValue()
            if (nextChanged || nextClick === empty) {
                nextClick = PairedActionLambda(onClose, onNextTask, 3)
                composer.updateRememberedValue(nextClick)
            }
            val nextModifier = CoreUi.clickable(modifier, null, false, nextClick as Function0<Unit>, composer, 6, 15).padding(vertical = spacing8)
            // The draw-behind lambda for the link takes no inputs, so it is created once for this
            // slot and never rebuilt.
            var drawNext = composer.rememberedValue()
            if (drawNext === empty) {
                drawNext = StreakDrawLambda(2)
                composer.updateRememberedValue(drawNext)
            }
            TextComponents.text(nextTaskLabel, null, nextTaskStyle,
                nextModifier.drawBehind(drawNext as Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit>).testTag("mandir_task_streak_next_task_cta"),
                nextTaskColor, null, 0, false, 0, 0, null, composer, 0, 0, 2018)
            // Closes the card column. The header column was already closed, so this is the last
            // node the sheet opened.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body for the bottom sheet built by the sheet constructor (kind 8). It lays out a
     * centred title, a scrollable area filled by the caller's ComposableLambda, an optional note
     * box and a Proceed button that calls onProceed. The three text style lambdas take no inputs,
     * so each is remembered once for its slot.
     */
    private fun renderLanvomexSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val testTag = extra as String
        val title = data as String
        val note = callback as String
        val onProceed = options as Function0<Unit>
        val content = text as ComposableLambda
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val centerAlignment = Alignment.Center
        val sheetShape = SheetStyles.cornerShape
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            val modifier = Modifier
            // navigationBarsPadding keeps the sheet's content clear of the navigation bar inset.
            // The caller-supplied test tag is attached to the whole padded sheet column.
            val sheetModifier = modifier.fillMaxWidth(1.0F).navigationBarsPadding()
            val spacing16 = 16.dp
            val paddedModifier = SheetStyles.imePadding(sheetModifier.padding(start = spacing16, top = spacing16, end = spacing16, bottom = 24.dp))
                .testTag(testTag)
            val spacedBy16 = Arrangement.spacedBy(spacing16)
            val startAlignment = Alignment.Start
            // Children of the sheet column are spaced 16dp apart and start-aligned; the title,
            // scroll area, note and button are its direct children.
            val sheetPolicy = columnMeasurePolicy(spacedBy16, startAlignment, composer, 6)
            val sheetHash = composer.compositeKeyHashCode.hashCode()
            val sheetLocals = composer.currentCompositionLocalMap
            val sheetMaterialized = composer.materializeModifier(paddedModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(sheetPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(sheetLocals, setLocals, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.setKeyHash(composer, sheetHash, setKeyHash)
            val checkActive = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.checkActive(composer, checkActive)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(sheetMaterialized, setModifier, composer)
            val titleColor = SheetStyles.titleColor
            val titleModifier = modifier.fillMaxWidth(1.0F).padding(bottom = 4.dp)
            var titleStyle = composer.rememberedValue()
            val empty = Composer.Empty
            if (titleStyle === empty) {
                titleStyle = SheetTextStyleLambda(20)
                composer.updateRememberedValue(titleStyle)
            }
            // The title spans the full width and is centred, with 4dp extra space below it on top
            // of the column spacing.
            TextComponents.text(title, null, titleStyle as Function1<*, *>, titleModifier, titleColor, TextAlign.Center, 0, false, 0, 0, null,
                composer, 28032, 0, 1986)
            if (!(1.0F > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 makes the content column take whatever height remains after the title, note
            // and button. verticalScroll lets that content scroll when it is taller than the space
            // left.
            val scrollArea = LayoutWeightElement(1.0F, false)
                .verticalScroll(rememberScrollState(composer), true)
                .semantics(false, SemanticsLambda(23))
            // The inner column spaces the caller's content 16dp apart, like the outer sheet
            // column.
            val contentPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing16), startAlignment, composer, 6)
            val contentHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materializeModifier(scrollArea)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(contentPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(contentLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, contentHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(contentMaterialized, setModifier, composer)
            // The caller's content is composed inside the scroll column, so anything it emits is
            // laid out by the inner spaced column.
            content.invoke(composer, 0)
            composer.endNode()
            // The note box is drawn only for a non-blank note. A note of only whitespace counts as
            // blank and leaves an empty replace group.
            if (!note.isBlank()) {
                composer.startReplaceGroup(467780894)
                // The note box is clipped to the sheet corner shape, outlined with a 1dp grey
                // border and padded 12dp, with its text centred.
                val noteModifier = modifier.fillMaxWidth(1.0F).clip(sheetShape).border(1.dp, GreyPalette.border, sheetShape).padding(12.dp)
                val notePolicy = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                val noteHash = composer.compositeKeyHashCode.hashCode()
                val noteLocals = composer.currentCompositionLocalMap
                val noteMaterialized = composer.materializeModifier(noteModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(notePolicy, setMeasurePolicy, composer)
                NodeUpdater.set(noteLocals, setLocals, composer)
                NodeUpdater.setKeyHash(composer, noteHash, setKeyHash)
                NodeUpdater.checkActive(composer, checkActive)
                NodeUpdater.set(noteMaterialized, setModifier, composer)
                var noteStyle = composer.rememberedValue()
                if (noteStyle === empty) {
                    noteStyle = SheetTextStyleLambda(21)
                    composer.updateRememberedValue(noteStyle)
                }
                TextComponents.text(note, null, noteStyle as Function1<*, *>, null, GreyPalette.text, TextAlign.Center, 0, false, 0, 0, null,
                    composer, 384, 0, 1994)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(468146074)
                composer.endReplaceGroup()
            }
            // The Proceed button is a 56dp-high, full-width box with 8dp above it. It is clipped
            // to the sheet corner shape and filled with a horizontal gradient of the sheet button
            // colours. Its label is the fixed text Proceed in white, not a string resource.
            val proceedModifier = modifier.padding(top = 8.dp).fillMaxWidth(1.0F).height(56.dp).clip(sheetShape)
                .background(SheetGradients.horizontal(SheetStyles.buttonColors))
            // onProceed is wrapped in SheetActionLambda, and the wrapper is rebuilt only when
            // onProceed changes; the clickable covers the whole 56dp box.
            val proceedChanged = composer.changed(onProceed)
            var proceedClick = composer.rememberedValue()
            if (proceedChanged || proceedClick === empty) {
                proceedClick = SheetActionLambda(0, onProceed)
                composer.updateRememberedValue(proceedClick)
            }
            val proceedButton = CoreUi.clickable(proceedModifier, null, false, proceedClick as Function0<Unit>, composer, 6, 15)
                .testTag("lanvomex_month_components_sheet_proceed")
            val proceedPolicy = maybeCachedBoxMeasurePolicy(centerAlignment, false)
            val proceedHash = composer.compositeKeyHashCode.hashCode()
            val proceedLocals = composer.currentCompositionLocalMap
            val proceedMaterialized = composer.materializeModifier(proceedButton)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(proceedPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(proceedLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, proceedHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(proceedMaterialized, setModifier, composer)
            var proceedStyle = composer.rememberedValue()
            if (proceedStyle === empty) {
                proceedStyle = SheetTextStyleLambda(22)
                composer.updateRememberedValue(proceedStyle)
            }
            TextComponents.text("Proceed", null, proceedStyle as Function1<*, *>, null, WhitePalette.primary, null, 0, false, 0, 0, null,
                composer, 390, 0, 2026)
            // Closes the Proceed box and then the sheet column; the note box and scroll column
            // were already closed inside their own blocks.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body for the paywall (kind 9), invoked with PaywallData as its first argument. It
     * merges click handlers into the current filter selection and exposes that selection and the
     * filter theme to the content through composition locals. It then renders PaywallContentLambda
     * with the data, content modifier, view model, selection state and list state.
     */
    private fun renderFilterRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val viewModel = data as PaywallViewModel
        val filterTheme = callback as FilterTheme
        val selectionState = extra as State<FilterSelection>
        val contentModifier = options as Modifier
        val listState = text as LazyListState
        val paywallData = p1 as PaywallData
        val composer = p2 as Composer
        var changed = p3 as Int
        // When the caller left the data bits of changed unset, paywallData is compared here. Bit 8
        // picks an identity check over equality, and the result is folded in as 4 for changed or 2
        // for unchanged, so the skip test below can use it.
        if ((changed and 6) == 0) {
            val dataChanged = if ((changed and 8) == 0) composer.changed(paywallData) else composer.changedInstance(paywallData)
            changed = changed or (if (dataChanged) 4 else 2)
        }
        // The 0x13 mask also covers the data bits, so the result equals 18 only when the data is
        // known unchanged and the low bit is clear; only then may the body be skipped.
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            // Reading selectionState.value subscribes this body to selection changes. The handlers
            // are rebuilt whenever the selection or the view model changes. withHandlers is called
            // on the value read at that moment, and the toggle lambda captures the same snapshot.
            val selection = selectionState.value
            val viewModelChanged = composer.changed(viewModel)
            val selectionChanged = composer.changed(selection) or viewModelChanged
            var handlers = composer.rememberedValue()
            if (selectionChanged || handlers === Composer.Empty) {
                val current = selectionState.value
                handlers = current.withHandlers(FilterToggleLambda(20, viewModel, current), viewModel::onFilterClick)
                composer.updateRememberedValue(handlers)
            }
            val withHandlers = handlers as FilterSelection
            // Both locals are provided together, so any composable inside the paywall content can
            // read the handler-bearing selection and the theme without them being passed down as
            // parameters.
            val provided = arrayOf(
                LocalFilterSelection.provides(withHandlers),
                LocalFilterTheme.provides(filterTheme),
            )
            // rememberComposableLambda with a fixed key keeps one composable lambda for this slot
            // across recompositions and refreshes the block it wraps, so the content sees the
            // latest captured values.
            CompositionLocalProvider(provided,
                rememberComposableLambda(-1464990402, PaywallContentLambda(paywallData, contentModifier, viewModel, selectionState, listState), composer),
                composer, 56)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body inside a BoxWithConstraints (kind 10). It measures the available width and
     * shrinks the font scale in proportion. Under that adjusted Density, it composes
     * ScaledContentLambda with the scale factor and the three lists and two labels from the
     * constructor.
     */
    private fun renderBoxContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val firstItems = data as ArrayList<*>
        val firstLabel = extra as String
        val secondItems = callback as ArrayList<*>
        val secondLabel = options as String
        val thirdItems = text as ArrayList<*>
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            // The scope is compared because maxWidth comes from it, so a new width marks the body
            // as changed and the scale is recomputed.
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            // font scale shrinks on narrow screens, down to 82%
            val scale = (scope.maxWidth.value / 400).coerceIn(0.82F, 1.0F)
            val localDensity = LocalDensity
            val density = composer.consume(localDensity) as Density
            val densityValue = density.density
            // For example, at a maxWidth of 360dp the scale is 0.9, so a system font scale of 1.2
            // becomes 1.08. At 300dp the raw 0.75 is raised to 0.82, and widths of 400dp or more
            // keep 1.0. Pixel density passes through unchanged, so text size changes but dp
            // measurements do not.
            val fontScale = density.fontScale * scale
            CompositionLocalProvider(localDensity.provides(Density(densityValue, fontScale)),
                rememberComposableLambda(-1632485684, ScaledContentLambda(scale, firstItems, firstLabel, secondItems, secondLabel, thirdItems), composer),
                composer, 56)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body for the profile screen (kind 11), invoked with the UserProfile. It builds a
     * full-size column: a header row with avatar, name, phone and an overflow menu, then a
     * divider, then option rows for language, rating, sharing, Instagram and WhatsApp.
     * menuExpanded drives the dropdown, and navigator and shareHandler go to the menu.
     * shareHandler also backs the share row, languageManager backs the toggle and linkState is
     * handed to the link rows.
     */
    private fun renderProfileContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val menuExpanded = data as MutableState<Boolean>
        val navigator = callback as AppNavigator
        val shareHandler = extra as ShareHandler
        val languageManager = options as LanguageManager
        val linkState = text as MutableState<*>
        val profile = p1 as UserProfile
        val composer = p2 as Composer
        var changed = p3 as Int
        // If the caller did not mark whether profile changed, it is compared here and recorded as
        // 4 or 2, the same encoding the skip check below reads.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(profile)) 4 else 2)
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            val modifier = Modifier
            val fillSize = modifier.fillMaxSize(1.0F)
            val spacing16 = 16.dp
            val size24 = 24.dp
            val screenModifier = fillSize.padding(horizontal = spacing16, vertical = size24).testTag("profile_screen")
            val startAlignment = Alignment.Start
            // The screen column fills the available size with 16dp horizontal and 24dp vertical
            // padding and top-arranged, start-aligned children.
            val screenPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composer, 48)
            val screenHash = composer.compositeKeyHashCode.hashCode()
            val screenLocals = composer.currentCompositionLocalMap
            val screenMaterialized = composer.materializeModifier(screenModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(screenPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(screenLocals, setLocals, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.setKeyHash(composer, screenHash, setKeyHash)
            val checkActive = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.checkActive(composer, checkActive)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(screenMaterialized, setModifier, composer)
            val headerWidth = modifier.fillMaxWidth(1.0F)
            val centerVertically = Alignment.CenterVertically
            // The header row centres its children vertically, so the 56dp avatar, the name column
            // and the menu button line up on one axis.
            val headerPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val headerHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materializeModifier(headerWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(headerPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(headerLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, headerHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(headerMaterialized, setModifier, composer)
            // user may be null, in which case the avatar receives a null URL and the name and
            // phone fall back as described below.
            val user = profile.user
            val avatarUrl = user?.avatar?.url
            RemoteImage.show(avatarUrl, stringResource(Res.string.profileAvatar, composer),
                modifier.size(56.dp).clip(CircleShape).testTag("profile_avatar"), null, null, ContentScale.Crop, null, composer, 1572864,
                1976)
            Spacer(modifier.width(spacing16), composer)
            if (!(1.0F > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The name column takes weight 1 with fill, so it receives all width left after the
            // 56dp avatar, the two 16dp spacers and the 48dp menu button.
            val nameColumn = LayoutWeightElement(1.0F, true)
            val namePolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), startAlignment, composer, 6)
            val nameHash = composer.compositeKeyHashCode.hashCode()
            val nameLocals = composer.currentCompositionLocalMap
            val nameMaterialized = composer.materializeModifier(nameColumn)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(namePolicy, setMeasurePolicy, composer)
            NodeUpdater.set(nameLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, nameHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(nameMaterialized, setModifier, composer)
            // A missing name falls back to the default user name resource. The two replace groups
            // differ only in whether that resource lookup joins the composition.
            var name = user?.name
            if (name == null) {
                composer.startReplaceGroup(501925500)
                name = stringResource(Res.string.defaultUserName, composer)
            } else {
                composer.startReplaceGroup(501924694)
            }
            composer.endReplaceGroup()
            val localTheme = LocalAppTheme
            // The theme is consumed so this body recomposes when LocalAppTheme changes. The
            // colours themselves are then read from DefaultAppTheme.colors.
            composer.consume(localTheme) as DefaultAppTheme
            val colors = DefaultAppTheme.colors
            val nameColor = colors.textPrimary
            val nameModifier = modifier.testTag("profile_screen_default_user_name")
            var nameStyle = composer.rememberedValue()
            val empty = Composer.Empty
            if (nameStyle === empty) {
                nameStyle = ProfileTextStyleLambda(22)
                composer.updateRememberedValue(nameStyle)
            }
            TextComponents.text(name, null, nameStyle as Function1<*, *>, nameModifier, nameColor, null, 0, false, 0, 0, null, composer, 3456, 0, 2018)
            val phone = user?.phone
            // The phone line appears only for a non-null, non-blank number; otherwise an empty
            // group is emitted and the column holds just the name.
            if (phone != null && !phone.isBlank()) {
                composer.startReplaceGroup(-1619728686)
                composer.consume(localTheme) as DefaultAppTheme
                val phoneColor = colors.textPrimary
                val phoneModifier = modifier.testTag("profile_screen_contact_number")
                var phoneStyle = composer.rememberedValue()
                if (phoneStyle === empty) {
                    phoneStyle = ProfileTextStyleLambda(23)
                    composer.updateRememberedValue(phoneStyle)
                }
                TextComponents.text(phone, null, phoneStyle as Function1<*, *>, phoneModifier, phoneColor, null, 0, false, 0, 0, null, composer, 3456, 0, 2018)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1619399342)
                composer.endReplaceGroup()
            }
            composer.endNode()
            Spacer(modifier.width(spacing16), composer)
            // The menu box wraps the button and the dropdown together, so the dropdown anchors to
            // the button's position at the row's end.
            val menuBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val menuBoxHash = composer.compositeKeyHashCode.hashCode()
            val menuBoxLocals = composer.currentCompositionLocalMap
            val menuBoxMaterialized = composer.materializeModifier(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(menuBoxPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(menuBoxLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, menuBoxHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(menuBoxMaterialized, setModifier, composer)
            // The button is 48dp with 12dp padding, leaving 24dp inside for the dots icon.
            val menuButtonModifier = modifier.size(48.dp).padding(12.dp)
            // The interaction source and the open handler are remembered once with no key. The
            // handler therefore keeps the menuExpanded instance it captured first.
            var interactionSource = composer.rememberedValue()
            if (interactionSource === empty) {
                interactionSource = MutableInteractionSource()
                composer.updateRememberedValue(interactionSource)
            }
            var openMenu = composer.rememberedValue()
            if (openMenu === empty) {
                openMenu = ProfileStateLambda(menuExpanded, 17)
                composer.updateRememberedValue(openMenu)
            }
            val menuButton = CoreUi.clickable(menuButtonModifier, interactionSource as MutableInteractionSource, false, openMenu as Function0<Unit>,
                composer, 197046, 12).testTag("profile_menu_button")
            // The dots icon is built on first use from three small stroked closed curves and
            // stored in MenuIcons.dotsMenu. Later calls, from this or any other composition, reuse
            // the cached vector and skip the builder.
            var dotsMenu = MenuIcons.dotsMenu
            if (dotsMenu == null) {
                val builder = ImageVector.Builder("icDotsMenu", size24, size24, 24.0F, 24.0F)
                val topStroke = SolidColor(Color(4294967037L))
                val topDot = ArrayList<PathNode>(32)
                topDot.add(PathNode.MoveTo(12.0002F, 5.49733F))
                topDot.add(PathNode.CurveTo(12.2765F, 5.49733F, 12.5004F, 5.72128F, 12.5004F, 5.99753F))
                topDot.add(PathNode.CurveTo(12.5004F, 6.27379F, 12.2765F, 6.49774F, 12.0002F, 6.49774F))
                topDot.add(PathNode.CurveTo(11.724F, 6.49774F, 11.5F, 6.27379F, 11.5F, 5.99753F))
                topDot.add(PathNode.CurveTo(11.5F, 5.72128F, 11.724F, 5.49733F, 12.0002F, 5.49733F))
                builder.addPath(pathData = topDot, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = topStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.75F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val middleStroke = SolidColor(Color(4294967037L))
                val middleDot = ArrayList<PathNode>(32)
                middleDot.add(PathNode.MoveTo(12.0002F, 11.4998F))
                middleDot.add(PathNode.CurveTo(12.2765F, 11.4998F, 12.5004F, 11.7238F, 12.5004F, 12.0F))
                middleDot.add(PathNode.CurveTo(12.5004F, 12.2763F, 12.2765F, 12.5002F, 12.0002F, 12.5002F))
                middleDot.add(PathNode.CurveTo(11.724F, 12.5002F, 11.5F, 12.2763F, 11.5F, 12.0F))
                middleDot.add(PathNode.CurveTo(11.5F, 11.7238F, 11.724F, 11.4998F, 12.0002F, 11.4998F))
                builder.addPath(pathData = middleDot, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = middleStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.75F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val bottomStroke = SolidColor(Color(4294967037L))
                val bottomDot = ArrayList<PathNode>(32)
                bottomDot.add(PathNode.MoveTo(12.0002F, 17.5023F))
                bottomDot.add(PathNode.CurveTo(12.2765F, 17.5023F, 12.5004F, 17.7262F, 12.5004F, 18.0025F))
                bottomDot.add(PathNode.CurveTo(12.5004F, 18.2787F, 12.2765F, 18.5027F, 12.0002F, 18.5027F))
                bottomDot.add(PathNode.CurveTo(11.724F, 18.5027F, 11.5F, 18.2787F, 11.5F, 18.0025F))
                bottomDot.add(PathNode.CurveTo(11.5F, 17.7262F, 11.724F, 17.5023F, 12.0002F, 17.5023F))
                builder.addPath(pathData = bottomDot, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = bottomStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.75F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                dotsMenu = builder.build()
                MenuIcons.dotsMenu = dotsMenu
            }
            // The icon takes the clickable menu button modifier, so a tap anywhere in the 48dp
            // area triggers the open handler.
            Icon(dotsMenu, stringResource(Res.string.menuOptions, composer), menuButton, 0L, composer, 0, 8)
            val menuModifier = modifier.widthIn(min = 160.dp).testTag("profile_screen_menu")
            // Reading menuExpanded.value subscribes this body, so changing the state shows or
            // hides the dropdown; the remembered closeMenu lambda is passed as its dismiss
            // callback.
            val expanded = menuExpanded.value
            val borderWidth = 1.dp
            composer.consume(localTheme) as DefaultAppTheme
            val menuBorder = BorderStroke(width = borderWidth, color = colors.outline)
            // The menu shape uses the medium corner size from LocalAppShapes, is at least 160dp
            // wide and has a 1dp outline-coloured border.
            val menuShape = RoundedCornerShape((composer.consume(LocalAppShapes) as AppShapes).medium())
            composer.consume(localTheme) as DefaultAppTheme
            val menuColor = colors.textPrimary
            var closeMenu = composer.rememberedValue()
            if (closeMenu === empty) {
                closeMenu = ProfileStateLambda(menuExpanded, 18)
                composer.updateRememberedValue(closeMenu)
            }
            // The menu items come from ProfileMenuLambda, which receives the navigator, share
            // handler and expansion state; the fixed key keeps that composable lambda stable
            // across recompositions.
            DropdownMenu(expanded, closeMenu as Function0<Unit>, menuModifier, 0L, null, null, menuShape, menuColor, 0.0F, 0.0F, menuBorder,
                rememberComposableLambda(-497762235, ProfileMenuLambda(navigator, shareHandler, menuExpanded, 16), composer), composer, 432, 824)
            composer.endNode()
            composer.endNode()
            val spacing20 = 20.dp
            Spacer(modifier.height(spacing20), composer)
            composer.consume(localTheme) as DefaultAppTheme
            // The 1dp divider in the outline colour is padded by 20dp spacers above and below,
            // separating the header from the options.
            AppDividers.horizontal(borderWidth, 48, 1, colors.outline, null, composer)
            Spacer(modifier.height(spacing20), composer)
            // Option rows are spaced 20dp apart in their own column and appear in this order:
            // language toggle, rate, share, Instagram, WhatsApp.
            val optionsPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing20), startAlignment, composer, 6)
            val optionsHash = composer.compositeKeyHashCode.hashCode()
            val optionsLocals = composer.currentCompositionLocalMap
            val optionsMaterialized = composer.materializeModifier(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(optionsPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(optionsLocals, setLocals, composer)
            NodeUpdater.setKeyHash(composer, optionsHash, setKeyHash)
            NodeUpdater.checkActive(composer, checkActive)
            NodeUpdater.set(optionsMaterialized, setModifier, composer)
            // isEnglish compares the current language code with the English code, so any other
            // language passes false to the toggle.
            val isEnglish = languageManager.currentLanguage() == AppLanguage.ENGLISH.code
            val languageIcon = CommonComponents.optionIcon()
            val languageLabel = stringResource(Res.string.languageToggle, composer)
            // changedInstance compares by identity, so the toggle handler is rebuilt only when a
            // different LanguageManager instance arrives.
            val managerChanged = composer.changedInstance(languageManager)
            var onLanguageToggle = composer.rememberedValue()
            if (managerChanged || onLanguageToggle === empty) {
                onLanguageToggle = LanguageToggleLambda(languageManager, 1)
                composer.updateRememberedValue(onLanguageToggle)
            }
            ProfileOptions.toggleRow(languageIcon, languageLabel, isEnglish, onLanguageToggle as Function1<*, *>, composer, 0)
            val rateIcon = CommonComponents.optionIcon()
            val rateLabel = stringResource(Res.string.rateUs, composer)
            // The rate, Instagram and WhatsApp rows each wrap linkState in ProfileStateLambda with
            // their own kind value. Each handler is remembered once without a key.
            var onRate = composer.rememberedValue()
            if (onRate === empty) {
                onRate = ProfileStateLambda(linkState, 19)
                composer.updateRememberedValue(onRate)
            }
            ProfileOptions.row(rateIcon, rateLabel, onRate as Function0<Unit>, "profile_option_rate_us", composer, 3456)
            // The share, Instagram and WhatsApp icons follow the same build-once pattern as the
            // dots icon. Each is built from stroked paths on first use and cached in its own
            // holder afterwards.
            var shareIcon = ShareIcons.share
            if (shareIcon == null) {
                val builder = ImageVector.Builder("icShare", size24, size24, 24.0F, 24.0F)
                val upperLinkStroke = SolidColor(Color(4294967295L))
                val upperLink = ArrayList<PathNode>(32)
                upperLink.add(PathNode.MoveTo(13.5302F, 7.52002F))
                upperLink.add(PathNode.LineTo(9.47021F, 10.56F))
                builder.addPath(pathData = upperLink, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = upperLinkStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val topNodeStroke = SolidColor(Color(4294967295L))
                val topNode = ArrayList<PathNode>(32)
                topNode.add(PathNode.MoveTo(16.4049F, 4.64216F))
                topNode.add(PathNode.CurveTo(17.1984F, 5.4357F, 17.1984F, 6.7223F, 16.4049F, 7.51584F))
                topNode.add(PathNode.CurveTo(15.6113F, 8.30938F, 14.3247F, 8.30938F, 13.5312F, 7.51584F))
                topNode.add(PathNode.CurveTo(12.7376F, 6.72229F, 12.7376F, 5.4357F, 13.5312F, 4.64216F))
                topNode.add(PathNode.CurveTo(14.3247F, 3.84861F, 15.6113F, 3.84861F, 16.4049F, 4.64216F))
                builder.addPath(pathData = topNode, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = topNodeStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val lowerLinkStroke = SolidColor(Color(4294967295L))
                val lowerLink = ArrayList<PathNode>(32)
                lowerLink.add(PathNode.MoveTo(13.5302F, 16.48F))
                lowerLink.add(PathNode.LineTo(9.47021F, 13.44F))
                builder.addPath(pathData = lowerLink, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = lowerLinkStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val bottomNodeStroke = SolidColor(Color(4294967295L))
                val bottomNode = ArrayList<PathNode>(32)
                bottomNode.add(PathNode.MoveTo(16.4049F, 16.4842F))
                bottomNode.add(PathNode.CurveTo(17.1984F, 17.2777F, 17.1984F, 18.5643F, 16.4049F, 19.3579F))
                bottomNode.add(PathNode.CurveTo(15.6113F, 20.1514F, 14.3247F, 20.1514F, 13.5312F, 19.3579F))
                bottomNode.add(PathNode.CurveTo(12.7376F, 18.5643F, 12.7376F, 17.2777F, 13.5312F, 16.4842F))
                bottomNode.add(PathNode.CurveTo(14.3247F, 15.6907F, 15.6113F, 15.6907F, 16.4049F, 16.4842F))
                builder.addPath(pathData = bottomNode, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = bottomNodeStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val leftNodeStroke = SolidColor(Color(4294967295L))
                val leftNode = ArrayList<PathNode>(32)
                leftNode.add(PathNode.MoveTo(9.46542F, 10.5646F))
                leftNode.add(PathNode.CurveTo(10.2582F, 11.3574F, 10.2582F, 12.6427F, 9.46542F, 13.4355F))
                leftNode.add(PathNode.CurveTo(8.67266F, 14.2282F, 7.38733F, 14.2282F, 6.59457F, 13.4355F))
                leftNode.add(PathNode.CurveTo(5.80181F, 12.6427F, 5.80181F, 11.3574F, 6.59457F, 10.5646F))
                leftNode.add(PathNode.CurveTo(7.38734F, 9.77184F, 8.67266F, 9.77184F, 9.46542F, 10.5646F))
                builder.addPath(pathData = leftNode, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = leftNodeStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                shareIcon = builder.build()
                ShareIcons.share = shareIcon
            }
            val shareLabel = stringResource(Res.string.shareApp, composer)
            // The share handler is keyed on the ShareHandler instance and is passed to the share
            // row with its test tag.
            val shareChanged = composer.changedInstance(shareHandler)
            var onShare = composer.rememberedValue()
            if (shareChanged || onShare === empty) {
                onShare = ShareActionLambda(shareHandler, 1)
                composer.updateRememberedValue(onShare)
            }
            ProfileOptions.row(shareIcon, shareLabel, onShare as Function0<Unit>, "profile_option_share", composer, 3072)
            var instagramIcon = AppIcons.instagram
            if (instagramIcon == null) {
                val builder = ImageVector.Builder("icInstagram", size24, size24, 24.0F, 24.0F)
                val frameStroke = SolidColor(Color(4294967295L))
                val frame = PathBuilder()
                frame.moveTo(7.496F, 3.0F)
                frame.horizontalLineTo(16.505F)
                frame.curveTo(18.987F, 3.0F, 21.0F, 5.012F, 21.0F, 7.496F)
                frame.verticalLineTo(16.505F)
                frame.curveTo(21.0F, 18.987F, 18.988F, 21.0F, 16.504F, 21.0F)
                frame.horizontalLineTo(7.496F)
                frame.curveTo(5.013F, 21.0F, 3.0F, 18.988F, 3.0F, 16.504F)
                frame.verticalLineTo(7.496F)
                frame.curveTo(3.0F, 5.013F, 5.012F, 3.0F, 7.496F, 3.0F)
                frame.verticalLineTo(3.0F)
                frame.close()
                builder.addPath(pathData = frame.nodes, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = frameStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val dotStroke = SolidColor(Color(4294967295L))
                val dot = ArrayList<PathNode>(32)
                dot.add(PathNode.MoveTo(16.9492F, 6.71298F))
                dot.add(PathNode.CurveTo(16.7632F, 6.71398F, 16.6122F, 6.86498F, 16.6122F, 7.05098F))
                dot.add(PathNode.CurveTo(16.6122F, 7.23698F, 16.7642F, 7.38798F, 16.9502F, 7.38798F))
                dot.add(PathNode.CurveTo(17.1362F, 7.38798F, 17.2872F, 7.23698F, 17.2872F, 7.05098F))
                dot.add(PathNode.CurveTo(17.2882F, 6.86398F, 17.1362F, 6.71298F, 16.9492F, 6.71298F))
                builder.addPath(pathData = dot, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = dotStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val lensStroke = SolidColor(Color(4294967295L))
                val lens = ArrayList<PathNode>(32)
                lens.add(PathNode.MoveTo(14.5455F, 9.45444F))
                lens.add(PathNode.CurveTo(15.9514F, 10.8603F, 15.9514F, 13.1397F, 14.5455F, 14.5456F))
                lens.add(PathNode.CurveTo(13.1396F, 15.9515F, 10.8602F, 15.9515F, 9.45432F, 14.5456F))
                lens.add(PathNode.CurveTo(8.04843F, 13.1397F, 8.04843F, 10.8603F, 9.45432F, 9.45444F))
                lens.add(PathNode.CurveTo(10.8602F, 8.04855F, 13.1396F, 8.04855F, 14.5455F, 9.45444F))
                builder.addPath(pathData = lens, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = lensStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                instagramIcon = builder.build()
                AppIcons.instagram = instagramIcon
            }
            val instagramLabel = stringResource(Res.string.followOnInstagram, composer)
            var onInstagram = composer.rememberedValue()
            if (onInstagram === empty) {
                onInstagram = ProfileStateLambda(linkState, 15)
                composer.updateRememberedValue(onInstagram)
            }
            ProfileOptions.row(instagramIcon, instagramLabel, onInstagram as Function0<Unit>, "profile_option_instagram", composer, 3456)
            var whatsappIcon = WhatsappIcons.whatsapp
            if (whatsappIcon == null) {
                val builder = ImageVector.Builder("icWhatsapp", size24, size24, 24.0F, 24.0F)
                val bubbleStroke = SolidColor(Color(4294967295L))
                val bubble = PathBuilder()
                bubble.moveTo(18.2041F, 5.76199F)
                bubble.curveTo(16.5581F, 4.11499F, 14.3691F, 3.20699F, 12.0371F, 3.20599F)
                bubble.curveTo(7.23014F, 3.20599F, 3.31914F, 7.11499F, 3.31814F, 11.92F)
                bubble.curveTo(3.31614F, 13.449F, 3.71714F, 14.952F, 4.48114F, 16.277F)
                bubble.lineTo(3.24414F, 20.793F)
                bubble.lineTo(7.86614F, 19.581F)
                bubble.curveTo(9.14514F, 20.277F, 10.5771F, 20.642F, 12.0331F, 20.642F)
                bubble.horizontalLineTo(12.0371F)
                bubble.curveTo(16.8421F, 20.642F, 20.7531F, 16.732F, 20.7551F, 11.927F)
                bubble.curveTo(20.7561F, 9.59899F, 19.8501F, 7.40999F, 18.2041F, 5.76199F)
                bubble.close()
                builder.addPath(pathData = bubble.nodes, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = bubbleStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val lowerHandsetStroke = SolidColor(Color(4294967295L))
                val lowerHandset = ArrayList<PathNode>(32)
                lowerHandset.add(PathNode.MoveTo(13.0952F, 13.56F))
                lowerHandset.add(PathNode.LineTo(13.5012F, 13.157F))
                lowerHandset.add(PathNode.CurveTo(13.8742F, 12.787F, 14.4642F, 12.74F, 14.8942F, 13.042F))
                lowerHandset.add(PathNode.CurveTo(15.3102F, 13.334F, 15.6862F, 13.596F, 16.0362F, 13.84F))
                lowerHandset.add(PathNode.CurveTo(16.5922F, 14.226F, 16.6592F, 15.018F, 16.1802F, 15.496F))
                lowerHandset.add(PathNode.LineTo(15.8212F, 15.855F))
                builder.addPath(pathData = lowerHandset, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = lowerHandsetStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val upperHandsetStroke = SolidColor(Color(4294967295L))
                val upperHandset = ArrayList<PathNode>(32)
                upperHandset.add(PathNode.MoveTo(8.14502F, 8.17902F))
                upperHandset.add(PathNode.LineTo(8.50402F, 7.82002F))
                upperHandset.add(PathNode.CurveTo(8.98202F, 7.34202F, 9.77402F, 7.40902F, 10.16F, 7.96402F))
                upperHandset.add(PathNode.CurveTo(10.403F, 8.31402F, 10.665F, 8.69002F, 10.958F, 9.10602F))
                upperHandset.add(PathNode.CurveTo(11.26F, 9.53602F, 11.214F, 10.126F, 10.843F, 10.499F))
                upperHandset.add(PathNode.LineTo(10.44F, 10.905F))
                builder.addPath(pathData = upperHandset, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = upperHandsetStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val outerCurveStroke = SolidColor(Color(4294967295L))
                val outerCurve = ArrayList<PathNode>(32)
                outerCurve.add(PathNode.MoveTo(15.8212F, 15.855F))
                outerCurve.add(PathNode.CurveTo(14.3402F, 17.329F, 11.8512F, 16.077F, 9.88623F, 14.111F))
                builder.addPath(pathData = outerCurve, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = outerCurveStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val innerCurveStroke = SolidColor(Color(4294967295L))
                val innerCurve = ArrayList<PathNode>(32)
                innerCurve.add(PathNode.MoveTo(9.88807F, 14.114F))
                innerCurve.add(PathNode.CurveTo(7.92307F, 12.148F, 6.67107F, 9.66002F, 8.14507F, 8.17902F))
                builder.addPath(pathData = innerCurve, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = innerCurveStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                val middleCurveStroke = SolidColor(Color(4294967295L))
                val middleCurve = ArrayList<PathNode>(32)
                middleCurve.add(PathNode.MoveTo(10.4399F, 10.905F))
                middleCurve.add(PathNode.CurveTo(10.7589F, 11.408F, 11.1679F, 11.906F, 11.6299F, 12.368F))
                middleCurve.add(PathNode.LineTo(11.6319F, 12.37F))
                middleCurve.add(PathNode.CurveTo(12.0939F, 12.832F, 12.5919F, 13.241F, 13.0949F, 13.56F))
                builder.addPath(pathData = middleCurve, pathFillType = PathFillType.NonZero, fill = null, fillAlpha = 1.0F, stroke = middleCurveStroke,
                    strokeAlpha = 1.0F, strokeLineWidth = 1.5F, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0F)
                whatsappIcon = builder.build()
                WhatsappIcons.whatsapp = whatsappIcon
            }
            val whatsappLabel = stringResource(Res.string.joinWhatsapp, composer)
            var onWhatsapp = composer.rememberedValue()
            if (onWhatsapp === empty) {
                onWhatsapp = ProfileStateLambda(linkState, 16)
                composer.updateRememberedValue(onWhatsapp)
            }
            ProfileOptions.row(whatsappIcon, whatsappLabel, onWhatsapp as Function0<Unit>, "profile_option_whatsapp", composer, 3456)
            // Closes the options column and then the screen column opened at the start of the
            // body.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Checkbox change handler (kind 12), invoked with section id, field id and the new checked
     * value. It first logs the interaction with a count of filled names. It then writes the new
     * value into the view model's state flow using a compare-and-set retry loop.
     */
    private fun toggleCheckboxField(p1: Any?, p2: Any?, p3: Any?): Any {
        val formState = data as LorviRelState.Loaded
        val tracker = callback as SankalpTracker
        val pageName = extra as String
        val consultation = options as ConsultationDetails?
        val viewModel = text as LorviRelViewModel
        val sectionId = p1 as String
        val fieldId = p2 as String
        val checked = p3 as Boolean
        val isChecked = checked
        val values = formState.values
        var filledNames: Int
        // For example, values with "p1.name" = "A", "p2.name" = " " and "delivery_address.name" =
        // "B" count 1: p2 is blank and the address key is excluded. An empty map counts 0.
        if (values.isEmpty()) {
            filledNames = 0
        } else {
            filledNames = 0
            // counts the filled-in person names, ignoring the delivery address section
            for ((key, value) in values) {
                if (!key.startsWith("delivery_address", false) && key.endsWith(".name", false) && !value.isBlank()) {
                    filledNames++
                }
            }
        }
        // The form title and filled count are read from the Loaded state captured when this
        // handler was built, not from the flow updated below.
        tracker.trackFieldInteraction(pageName, fieldId, "Checkbox", formState.form.title, filledCount = filledNames,
            action = if (isChecked) "select" else "deselect", consultation = consultation)
        // FormKeys.fieldKey builds one key from the section and field ids, and that key is used
        // for values, checkedStates, interactedKeys and errors alike.
        val key = FormKeys.fieldKey(sectionId, fieldId)
        val state = viewModel.state
        // This is an optimistic update: read the current state, build the next one, and retry if
        // another writer replaced the state in between. When the state is not Loaded, updated
        // stays equal to current, so the swap succeeds without changing anything.
        do {
            val current = state.value
            var updated: LorviRelState = current
            if (updated is LorviRelState.Loaded) {
                val loaded = updated
                val currentValues = loaded.values
                val section = loaded.form.sections.firstOrNull { it.id == sectionId }
                val field = section?.fields?.firstOrNull { it.id == fieldId }
                var value = ""
                val newValues: Map<String, String>
                // Checking stores the field's checkedOption value, or an empty string when the
                // section, field or option is not found. Unchecking always stores an empty string.
                // Either way, the checked flag is recorded, the key is marked as interacted and
                // any error for it is removed.
                if (isChecked) {
                    val optionValue = field?.checkedOption?.value
                    if (optionValue != null) {
                        value = optionValue
                    }
                    newValues = currentValues + Pair(key, value)
                } else {
                    newValues = currentValues + Pair(key, "")
                }
                updated = loaded.copy(
                    values = newValues,
                    checkedStates = loaded.checkedStates + Pair(key, checked),
                    interactedKeys = loaded.interactedKeys + key,
                    errors = loaded.errors - key,
                )
            }
        } while (!state.compareAndSet(current, updated))
        return Unit
    }

    /**
     * Composable body for a lazy-list item (kind 13). It shows the page header with the form's
     * header state and forwards header actions to the callback in text. onShown and onDispose
     * reach a launched effect through FormEffectLambda.
     */
    private fun renderFormSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val onShown = data as Function0<Unit>
        val onDispose = callback as Function0<Unit>
        val page = extra as LorviRelPage
        val formState = options as LorviRelState.Loaded
        val onHeaderAction = text as Function1<*, *>
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            // Keyed on Unit, the effect starts when this item enters composition and is cancelled
            // when it leaves. A new effect lambda built after the callbacks change does not
            // restart it, because the key never changes.
            val effectKey = Unit
            val callbacksChanged = composer.changed(onShown) or composer.changed(onDispose)
            var effect = composer.rememberedValue()
            if (callbacksChanged || effect === Composer.Empty) {
                effect = FormEffectLambda(onShown, onDispose, null, 0)
                composer.updateRememberedValue(effect)
            }
            LaunchedEffect(effectKey, effect as Function2<*, *, *>, composer)
            FormSpacing.sectionGap(composer, 0)
            // The header comes from the page, while the header state comes from the Loaded form
            // state captured in options.
            SectionHeaderView.show(page.header, formState.headerState, onHeaderAction, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Behaves like renderFormSection, with two differences. The header is assembled from the
     * SectionItem's title, subtitle, icon, badge and description instead of taken from a page. The
     * effect lambda is built with kind 1.
     */
    private fun renderFormSectionTrailing(p1: Any?, p2: Any?, p3: Any?): Any {
        val onShown = data as Function0<Unit>
        val onDispose = callback as Function0<Unit>
        val section = extra as SectionItem
        val formState = options as LorviRelState.Loaded
        val onHeaderAction = text as Function1<*, *>
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            val effectKey = Unit
            val callbacksChanged = composer.changed(onShown) or composer.changed(onDispose)
            var effect = composer.rememberedValue()
            if (callbacksChanged || effect === Composer.Empty) {
                effect = FormEffectLambda(onShown, onDispose, null, 1)
                composer.updateRememberedValue(effect)
            }
            LaunchedEffect(effectKey, effect as Function2<*, *, *>, composer)
            FormSpacing.sectionGap(composer, 0)
            SectionHeaderView.show(SectionHeader(section.title, section.subtitle, section.icon, section.badge, section.description),
                formState.headerState, onHeaderAction, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable lazy-list item (kind 16) that renders a feed widget at full width.
     * WidgetCallbackLambda adapts the click and view callbacks from Function4 to Function3, and
     * WidgetActionLambda adapts the action callback from Function5 to Function4. Each adapter is
     * rebuilt only when its source callback changes.
     */
    private fun renderCarouselSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = data as FeedWidgetItem
        val onEvent = callback as Function1<*, *>
        val onClick = extra as Function4<*, *, *, *, *>
        val onView = options as Function4<*, *, *, *, *>
        val onAction = text as Function5<*, *, *, *, *, *>
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            val widget = item.widget
            val clickChanged = composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            val empty = Composer.Empty
            if (clickChanged || clickHandler === empty) {
                clickHandler = WidgetCallbackLambda(0, onClick)
                composer.updateRememberedValue(clickHandler)
            }
            val widgetClick = clickHandler as Function3<*, *, *, *>
            val viewChanged = composer.changed(onView)
            var viewHandler = composer.rememberedValue()
            if (viewChanged || viewHandler === empty) {
                viewHandler = WidgetCallbackLambda(1, onView)
                composer.updateRememberedValue(viewHandler)
            }
            val widgetView = viewHandler as Function3<*, *, *, *>
            val actionChanged = composer.changed(onAction)
            var actionHandler = composer.rememberedValue()
            if (actionChanged || actionHandler === empty) {
                actionHandler = WidgetActionLambda(onAction, 0)
                composer.updateRememberedValue(actionHandler)
            }
            WidgetRenderer.show(widget, onEvent, widgetClick, widgetView, actionHandler as Function4<*, *, *, *, *>, Modifier.fillMaxWidth(1.0F),
                composer, 196608, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Lazy-list item (kind 17) for a feed section whose content may carry a widget, and nothing is
     * drawn without one. Otherwise padding comes from the section spacing, defaulting to 0dp. The
     * same callback adapters as the carousel item are built, with kinds 4 and 5 and action 1. The
     * widget is drawn at zIndex 2, above sibling layouts with a lower index.
     */
    private fun renderAnnouncementSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val section = (data as FeedSectionItem).content
        val onEvent = callback as Function1<*, *>
        val onClick = extra as Function4<*, *, *, *, *>
        val onView = options as Function4<*, *, *, *, *>
        val onAction = text as Function5<*, *, *, *, *, *>
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            val widget = section.widget
            if (widget == null) {
                composer.startReplaceGroup(-1170644741)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1170644740)
                val spacing = section.spacing
                val resolved = spacing?.resolve()
                // carousels run edge to edge
                val horizontal = if (widget.type == "carousel") 0.dp else resolved?.horizontal ?: 0.dp
                // For example, resolved spacing of 16dp horizontal and 8dp vertical gives 16 and 8
                // for a banner widget, but 0 and 8 for a carousel.
                val vertical = resolved?.vertical ?: 0.dp
                val clickChanged = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                val empty = Composer.Empty
                if (clickChanged || clickHandler === empty) {
                    clickHandler = WidgetCallbackLambda(4, onClick)
                    composer.updateRememberedValue(clickHandler)
                }
                val widgetClick = clickHandler as Function3<*, *, *, *>
                val viewChanged = composer.changed(onView)
                var viewHandler = composer.rememberedValue()
                if (viewChanged || viewHandler === empty) {
                    viewHandler = WidgetCallbackLambda(5, onView)
                    composer.updateRememberedValue(viewHandler)
                }
                val widgetView = viewHandler as Function3<*, *, *, *>
                val actionChanged = composer.changed(onAction)
                var actionHandler = composer.rememberedValue()
                if (actionChanged || actionHandler === empty) {
                    actionHandler = WidgetActionLambda(onAction, 1)
                    composer.updateRememberedValue(actionHandler)
                }
                WidgetRenderer.show(widget, onEvent, widgetClick, widgetView, actionHandler as Function4<*, *, *, *, *>,
                    Modifier.fillMaxWidth(1.0F).zIndex(2.0F).padding(horizontal = horizontal, vertical = vertical), composer, 0, 0)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Drawer sheet body (kind 18). It derives a highlight flag from the language-changed state and
     * reads whether the drawer is open. It passes DrawerContent a close handler and a navigate
     * handler, both capturing the coroutine scope and drawer state.
     */
    private fun renderDrawerSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val drawerState = data as DrawerState
        val navigation = callback as NavigationState
        val scope = extra as CoroutineScope
        val analytics = options as DrawerAnalytics
        val languageChanged = text as State<Boolean?>
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            // A null value in the language-changed state counts as false, so highlight is true
            // only for an explicit true.
            val highlight = languageChanged.value == true
            val isOpen = drawerState.isOpen
            // changedInstance compares by identity and changed by equality; the close handler is
            // rebuilt when either the scope instance or the drawer state changes.
            val closeChanged = composer.changedInstance(scope) or composer.changed(drawerState)
            var onClose = composer.rememberedValue()
            val empty = Composer.Empty
            if (closeChanged || onClose === empty) {
                onClose = DrawerCloseLambda(0, scope, drawerState)
                composer.updateRememberedValue(onClose)
            }
            val closeHandler = onClose as Function1<*, *>
            // The navigate handler also captures analytics and navigation, so a change in any of
            // its four inputs rebuilds it.
            val navigateChanged = composer.changedInstance(scope) or composer.changedInstance(analytics) or composer.changed(drawerState) or
                composer.changedInstance(navigation)
            var onNavigate = composer.rememberedValue()
            if (navigateChanged || onNavigate === empty) {
                val navigateHandler = DrawerNavigateLambda(19, scope, analytics, drawerState, navigation)
                composer.updateRememberedValue(navigateHandler)
                onNavigate = navigateHandler
            }
            app.ui.drawer.DrawerContent.show(highlight, navigation, closeHandler, onNavigate as Function0<Unit>, isOpen, null, null, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 6, 8 to 14 and 16 to 18 delegate to the private methods, and 0 to
     * 5, 7 and 15 are handled inline. Any other value, including negatives and 19 or more, falls
     * into the package-selection handler at the end, which casts the slots to puja types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // packageName is read only by the default branch, where it starts empty and takes the
        // selected name when one is given.
        var packageName = ""
        val modifier = Modifier
        val empty = Composer.Empty
        when (kind) {
            // Kind 0: animated content for a widget card, and a null card emits an empty group.
            // Otherwise, a selected-index state starting at 0 is remembered for the slot. The
            // click, event, impression and index-update handlers all share that one state object.
            0 -> {
                val card = data as WidgetCard?
                val analytics = callback as WidgetAnalytics
                val screenName = extra as String
                val actions = options as WidgetActions
                val deepLinks = text as DeepLinkHandler
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                if (card == null) {
                    composer.startReplaceGroup(218139271)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(218139272)
                    var position = composer.rememberedValue()
                    if (position === empty) {
                        position = mutableStateOf(0)
                        composer.updateRememberedValue(position)
                    }
                    val selectedIndex = position as MutableState<Int>
                    val cardModifier = modifier.fillMaxWidth(1.0F).padding(horizontal = 10.dp)
                    // The click handler captures all six values and is rebuilt if any of them
                    // changes. Card, analytics, actions and deep links are compared by identity,
                    // and the screen name by equality.
                    val clickChanged = composer.changedInstance(card) or composer.changedInstance(analytics) or composer.changed(screenName) or
                        composer.changedInstance(actions) or composer.changedInstance(deepLinks)
                    var onCardClick = composer.rememberedValue()
                    if (clickChanged || onCardClick === empty) {
                        val clickHandler = WidgetCardClickLambda(card, actions, deepLinks, selectedIndex, analytics, screenName)
                        composer.updateRememberedValue(clickHandler)
                        onCardClick = clickHandler
                    }
                    val cardClick = onCardClick as Function2<*, *, *>
                    val eventChanged = composer.changedInstance(analytics) or composer.changed(screenName) or composer.changedInstance(deepLinks)
                    var onEvent = composer.rememberedValue()
                    if (eventChanged || onEvent === empty) {
                        onEvent = WidgetEventLambda(1, analytics, screenName, selectedIndex, deepLinks)
                        composer.updateRememberedValue(onEvent)
                    }
                    val eventHandler = onEvent as Function1<*, *>
                    val impressionChanged = composer.changedInstance(analytics) or composer.changed(screenName)
                    var onImpression = composer.rememberedValue()
                    if (impressionChanged || onImpression === empty) {
                        onImpression = WidgetImpressionLambda(analytics, screenName, selectedIndex, 3)
                        composer.updateRememberedValue(onImpression)
                    }
                    val impressionHandler = onImpression as Function2<*, *, *>
                    // The index updater captures only the remembered state object, which stays the
                    // same for this slot, so it is created once.
                    var onIndexChange = composer.rememberedValue()
                    if (onIndexChange === empty) {
                        onIndexChange = StateUpdateLambda(selectedIndex, 3)
                        composer.updateRememberedValue(onIndexChange)
                    }
                    val indexHandler = onIndexChange as Function1<*, *>
                    // WidgetCardView receives the card and all four handlers, the 10dp side
                    // padding and the screen name alongside the index handler.
                    WidgetCardView.show(card, cardModifier, cardClick, eventHandler, impressionHandler, screenName, indexHandler, composer, 1572920, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }

            // Kind 1: month chips in a lazy item. The selected month is read from its
            // MutableState, so picking a month recomposes the chips. The click handler captures
            // the month state, analytics, view model, select callback and selection state, and it
            // is rebuilt when any of the first four change.
            1 -> {
                val monthState = data as LanvomexMonthState
                val analytics = callback as LanvomexAnalytics
                val viewModel = extra as LanvomexViewModel
                val onSelect = options as Function1<*, *>
                val selectedMonth = text as MutableState<String>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    val months = monthState.months
                    val selected = selectedMonth.value
                    val selectChanged = composer.changed(monthState) or composer.changedInstance(analytics) or composer.changedInstance(viewModel) or
                        composer.changed(onSelect)
                    var onMonthClick = composer.rememberedValue()
                    if (selectChanged || onMonthClick === empty) {
                        val clickHandler = MonthSelectLambda(monthState, analytics, viewModel, onSelect, selectedMonth, 2)
                        composer.updateRememberedValue(clickHandler)
                        onMonthClick = clickHandler
                    }
                    val monthClick = onMonthClick as Function1<*, *>
                    // The chips get 16dp padding on all sides, the current selection and the month
                    // list.
                    LanvomexChips.show(3072, modifier.padding(16.dp), selected, months, monthClick, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 2 mirrors kind 1 for years, with the source string in place of the view model
            // and 16dp horizontal by 8dp vertical padding.
            2 -> {
                val yearState = data as LanvomexYearState
                val analytics = callback as LanvomexAnalytics
                val source = extra as String
                val onSelect = options as Function1<*, *>
                val selectedYear = text as MutableState<String>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    val years = yearState.years
                    val selected = selectedYear.value
                    val selectChanged = composer.changed(yearState) or composer.changedInstance(analytics) or composer.changed(source) or
                        composer.changed(onSelect)
                    var onYearClick = composer.rememberedValue()
                    if (selectChanged || onYearClick === empty) {
                        val clickHandler = YearSelectLambda(yearState, analytics, source, onSelect, selectedYear)
                        composer.updateRememberedValue(clickHandler)
                        onYearClick = clickHandler
                    }
                    val yearClick = onYearClick as Function1<*, *>
                    LanvomexChips.show(3072, modifier.padding(horizontal = 16.dp, vertical = 8.dp), selected, years, yearClick, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 3: date preview sheet. It stacks an optional date tag, then a content column
            // showing a loader while loading, otherwise the preview details when present,
            // otherwise nothing. The content column ends with a full-width View full button.
            // Reading each State here subscribes the body to it.
            3 -> {
                val displayDate = data as State<String>
                val viewModel = callback as LanvomexViewModel
                val onViewFull = extra as Function1<*, *>
                val isLoading = options as State<Boolean>
                val preview = text as State<LanvomexDatePreview?>
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val centerAlignment = Alignment.Center
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    val sheetModifier = modifier.fillMaxWidth(1.0F).testTag("lanvomex_components_date_preview_bottom_sheet")
                    val topArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    val sheetPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val sheetHash = composer.compositeKeyHashCode.hashCode()
                    val sheetLocals = composer.currentCompositionLocalMap
                    val sheetMaterialized = composer.materializeModifier(sheetModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(sheetPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(sheetLocals, setLocals, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.setKeyHash(composer, sheetHash, setKeyHash)
                    val checkActive = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    NodeUpdater.checkActive(composer, checkActive)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(sheetMaterialized, setModifier, composer)
                    // The date tag is shown only for non-blank text. It hangs from the top centre,
                    // and only its bottom corners are rounded.
                    val noDate = displayDate.value.isBlank()
                    val rectangle = RectangleShape
                    if (!noDate) {
                        composer.startReplaceGroup(-796727142)
                        val dateRow = modifier.fillMaxWidth(1.0F)
                        val dateRowPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
                        val dateRowHash = composer.compositeKeyHashCode.hashCode()
                        val dateRowLocals = composer.currentCompositionLocalMap
                        val dateRowMaterialized = composer.materializeModifier(dateRow)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(dateRowPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(dateRowLocals, setLocals, composer)
                        NodeUpdater.setKeyHash(composer, dateRowHash, setKeyHash)
                        NodeUpdater.checkActive(composer, checkActive)
                        NodeUpdater.set(dateRowMaterialized, setModifier, composer)
                        val corner16 = 16.dp
                        val dateModifier = modifier.clip(RoundedCornerShape(bottomEnd = corner16, bottomStart = corner16))
                            .background(HighlightPalette.background, rectangle)
                            .padding(horizontal = 20.dp, vertical = 2.dp)
                        val datePolicy = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                        val dateHash = composer.compositeKeyHashCode.hashCode()
                        val dateLocals = composer.currentCompositionLocalMap
                        val dateMaterialized = composer.materializeModifier(dateModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(datePolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(dateLocals, setLocals, composer)
                        NodeUpdater.setKeyHash(composer, dateHash, setKeyHash)
                        NodeUpdater.checkActive(composer, checkActive)
                        NodeUpdater.set(dateMaterialized, setModifier, composer)
                        val dateText = displayDate.value
                        val dateColor = HighlightPalette.content
                        val dateTag = modifier.testTag("lanvomex_date_preview_bottom_sheet_display_date")
                        var dateStyle = composer.rememberedValue()
                        if (dateStyle === empty) {
                            dateStyle = LanvomexTextStyleLambda(8)
                            composer.updateRememberedValue(dateStyle)
                        }
                        TextComponents.text(dateText, null, dateStyle as Function1<*, *>, dateTag, dateColor, null, 0, false, 0, 0, null, composer, 3456, 0,
                            2018)
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-795843983)
                        composer.endReplaceGroup()
                    }
                    val contentWidth = modifier.fillMaxWidth(1.0F)
                    val spacing16 = 16.dp
                    val contentModifier = contentWidth.padding(horizontal = spacing16).padding(top = spacing16, bottom = 24.dp)
                    val contentPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val contentHash = composer.compositeKeyHashCode.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materializeModifier(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(contentPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(contentLocals, setLocals, composer)
                    NodeUpdater.setKeyHash(composer, contentHash, setKeyHash)
                    NodeUpdater.checkActive(composer, checkActive)
                    NodeUpdater.set(contentMaterialized, setModifier, composer)
                    // Loading takes priority over data, so while isLoading is true any preview is
                    // not drawn. A 150dp full-width box holds a centred 32dp indicator.
                    if (isLoading.value) {
                        composer.startReplaceGroup(-450778485)
                        val loaderArea = modifier.fillMaxWidth(1.0F).height(150.dp)
                        val loaderPolicy = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                        val loaderHash = composer.compositeKeyHashCode.hashCode()
                        val loaderLocals = composer.currentCompositionLocalMap
                        val loaderMaterialized = composer.materializeModifier(loaderArea)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(loaderPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(loaderLocals, setLocals, composer)
                        NodeUpdater.setKeyHash(composer, loaderHash, setKeyHash)
                        NodeUpdater.checkActive(composer, checkActive)
                        NodeUpdater.set(loaderMaterialized, setModifier, composer)
                        val loaderColor = PrimaryPalette.main
                        CircularProgressIndicator(modifier.size(32.dp).testTag("lanvomex_date_preview_bottom_sheet_loader"), loaderColor, 0.0F, 0L,
                            0, 0.0F, composer, 6, 60)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (preview.value != null) {
                        composer.startReplaceGroup(-450042235)
                        // The non-null check in the else-if reads the same State during this
                        // composition, which the !! relies on.
                        val details = preview.value!!
                        val detailsRow = modifier.fillMaxWidth(1.0F)
                        val topAlignment = Alignment.Top
                        val spacing12 = 12.dp
                        // The details row puts the text column and the 64dp deity image side by
                        // side, 12dp apart and top-aligned.
                        val detailsPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing12), topAlignment, composer, 54)
                        val detailsHash = composer.compositeKeyHashCode.hashCode()
                        val detailsLocals = composer.currentCompositionLocalMap
                        val detailsMaterialized = composer.materializeModifier(detailsRow)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(detailsPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(detailsLocals, setLocals, composer)
                        NodeUpdater.setKeyHash(composer, detailsHash, setKeyHash)
                        NodeUpdater.checkActive(composer, checkActive)
                        NodeUpdater.set(detailsMaterialized, setModifier, composer)
                        if (!(1.0F > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // With weight 1, the text column takes the row width left after the 64dp
                        // deity image and the 12dp gap.
                        val textColumn = LayoutWeightElement(1.0F, true)
                        val spacing4 = 4.dp
                        val textPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing4), startAlignment, composer, 6)
                        val textHash = composer.compositeKeyHashCode.hashCode()
                        val textLocals = composer.currentCompositionLocalMap
                        val textMaterialized = composer.materializeModifier(textColumn)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(textPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(textLocals, setLocals, composer)
                        NodeUpdater.setKeyHash(composer, textHash, setKeyHash)
                        NodeUpdater.checkActive(composer, checkActive)
                        NodeUpdater.set(textMaterialized, setModifier, composer)
                        val lorsanixName = details.lorsanix
                        val eventLorsanix = details.eventLorsanix
                        val eventName = details.eventName
                        val pakshaName = details.paksha
                        val year = details.year
                        val masa = details.masa
                        val localTheme = LocalAppTheme
                        composer.consume(localTheme) as DefaultAppTheme
                        val colors = DefaultAppTheme.colors
                        val titleColor = colors.textTitle
                        val lorsanixTag = modifier.testTag("lanvomex_date_preview_bottom_sheet_lorsanix_name")
                        var lorsanixStyle = composer.rememberedValue()
                        if (lorsanixStyle === empty) {
                            lorsanixStyle = LanvomexTextStyleLambda(9)
                            composer.updateRememberedValue(lorsanixStyle)
                        }
                        TextComponents.text(lorsanixName, null, lorsanixStyle as Function1<*, *>, lorsanixTag, titleColor, null, 2, false, 1, 0, null, composer,
                            102239616, 0, 1698)
                        val centerVertically = Alignment.CenterVertically
                        val spacing2 = 2.dp
                        val masaPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing2), centerVertically, composer, 54)
                        val masaHash = composer.compositeKeyHashCode.hashCode()
                        val masaLocals = composer.currentCompositionLocalMap
                        val masaMaterialized = composer.materializeModifier(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(masaPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(masaLocals, setLocals, composer)
                        NodeUpdater.setKeyHash(composer, masaHash, setKeyHash)
                        NodeUpdater.checkActive(composer, checkActive)
                        NodeUpdater.set(masaMaterialized, setModifier, composer)
                        val masaText: String
                        // For example, year 2081 with masa "Chaitra" gives "2081, Chaitra"
                        // followed by the masa suffix resource, while an empty masa shows just
                        // "2081".
                        if (masa.length > 0) {
                            composer.startReplaceGroup(1867854516)
                            val suffix = stringResource(Res.string.masaSuffix, composer)
                            masaText = "$year, $masa$suffix"
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1463762453)
                            composer.endReplaceGroup()
                            masaText = year.toString()
                        }
                        composer.consume(localTheme) as DefaultAppTheme
                        val masaColor = colors.textPrimary
                        val masaTag = modifier.testTag("lanvomex_date_preview_bottom_sheet_masa_text")
                        var masaStyle = composer.rememberedValue()
                        if (masaStyle === empty) {
                            masaStyle = LanvomexTextStyleLambda(10)
                            composer.updateRememberedValue(masaStyle)
                        }
                        TextComponents.text(masaText, null, masaStyle as Function1<*, *>, masaTag, masaColor, null, 0, false, 0, 0, null, composer, 3456, 0,
                            2018)
                        // A non-empty paksha adds an 8dp dot separator, then the name, a space and
                        // the paksha label; an empty paksha adds neither.
                        if (pakshaName.length > 0) {
                            composer.startReplaceGroup(1868500990)
                            val separator = modifier.size(8.dp).padding(spacing2).clip(CircleShape)
                            composer.consume(localTheme) as DefaultAppTheme
                            Box(separator.background(colors.textPrimary, rectangle), composer, 0)
                            val pakshaText = pakshaName + " " + stringResource(Res.string.paksha, composer)
                            composer.consume(localTheme) as DefaultAppTheme
                            val pakshaColor = colors.textPrimary
                            val pakshaTag = modifier.testTag("lanvomex_date_preview_bottom_sheet_lanvomex_paksha")
                            var pakshaStyle = composer.rememberedValue()
                            if (pakshaStyle === empty) {
                                pakshaStyle = LanvomexTextStyleLambda(11)
                                composer.updateRememberedValue(pakshaStyle)
                            }
                            TextComponents.text(pakshaText, null, pakshaStyle as Function1<*, *>, pakshaTag, pakshaColor, null, 0, false, 0, 0, null, composer,
                                3456, 0, 2018)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1869372617)
                            composer.endReplaceGroup()
                        }
                        composer.endNode()
                        if (eventName.length > 0) {
                            composer.startReplaceGroup(-1601621126)
                            val eventSuffix: String
                            // For example event "Ekadashi" with eventLorsanix "Dashami" shows
                            // "Ekadashi (Dashami " + lorsanix label + ")".
                            if (eventLorsanix.length > 0) {
                                composer.startReplaceGroup(1749453247)
                                eventSuffix = " (" + eventLorsanix + " " + stringResource(Res.string.lorsanix, composer) + ")"
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1601423007)
                                composer.endReplaceGroup()
                                eventSuffix = ""
                            }
                            val eventText = eventName + eventSuffix
                            val eventColor = GreyPalette.text
                            val eventTag = modifier.testTag("lanvomex_date_preview_bottom_sheet_c_lorsanix_event_suffix")
                            var eventStyle = composer.rememberedValue()
                            if (eventStyle === empty) {
                                eventStyle = LanvomexTextStyleLambda(12)
                                composer.updateRememberedValue(eventStyle)
                            }
                            TextComponents.text(eventText, null, eventStyle as Function1<*, *>, eventTag, eventColor, null, 0, false, 0, 0, null, composer,
                                3456, 0, 2018)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1600995515)
                            composer.endReplaceGroup()
                        }
                        composer.endNode()
                        // The deity image sits in a fixed 64dp box with its content centred.
                        val deityArea = modifier.size(64.dp)
                        val deityPolicy = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                        val deityHash = composer.compositeKeyHashCode.hashCode()
                        val deityLocals = composer.currentCompositionLocalMap
                        val deityMaterialized = composer.materializeModifier(deityArea)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(deityPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(deityLocals, setLocals, composer)
                        NodeUpdater.setKeyHash(composer, deityHash, setKeyHash)
                        NodeUpdater.checkActive(composer, checkActive)
                        NodeUpdater.set(deityMaterialized, setModifier, composer)
                        val deityImageUrl = details.deityImageUrl
                        val fit = ContentScale.Fit
                        // A non-empty deity URL loads the remote image filling the 64dp box. A
                        // null or empty URL shows the bundled default icon instead, fitted without
                        // a size modifier.
                        if (deityImageUrl != null && deityImageUrl.length != 0) {
                            composer.startReplaceGroup(-448503273)
                            RemoteImage.show(details.deityImageUrl, stringResource(Res.string.deityImage, composer),
                                modifier.fillMaxSize(1.0F).testTag("lanvomex_date_preview_bottom_sheet_deity_image"),
                                null, null, fit, null, composer, 1573248, 1976)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-448022587)
                            Image(painterResource(Res.drawable.defaultDeityIcon, composer, 0), stringResource(Res.string.deityImage, composer),
                                modifier.testTag("lanvomex_date_preview_bottom_sheet_default_icon_image"), null,
                                fit, 0.0F, null, composer, 24968, 104)
                            composer.endReplaceGroup()
                        }
                        composer.endNode()
                        composer.endNode()
                        // The festivals block appears only when the festivals string is non-empty.
                        // It opens with a divider that has 12dp above and below, and the names are
                        // drawn as one text under the heading.
                        if (details.festivals.length > 0) {
                            composer.startReplaceGroup(-445219534)
                            Spacer(modifier.height(spacing12), composer)
                            AppDividers.horizontal(1.dp, 48, 1, GreyPalette.divider, null, composer)
                            Spacer(modifier.height(spacing12), composer)
                            val festivalPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing4), startAlignment, composer, 6)
                            val festivalHash = composer.compositeKeyHashCode.hashCode()
                            val festivalLocals = composer.currentCompositionLocalMap
                            val festivalMaterialized = composer.materializeModifier(modifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(festivalPolicy, setMeasurePolicy, composer)
                            NodeUpdater.set(festivalLocals, setLocals, composer)
                            NodeUpdater.setKeyHash(composer, festivalHash, setKeyHash)
                            NodeUpdater.checkActive(composer, checkActive)
                            NodeUpdater.set(festivalMaterialized, setModifier, composer)
                            val heading = stringResource(Res.string.festivalsAndVratam, composer)
                            composer.consume(localTheme) as DefaultAppTheme
                            val headingColor = colors.textSecondary
                            val headingTag = modifier.testTag("lanvomex_date_preview_bottom_sheet_lanvomex_festival_and_vratam")
                            var headingStyle = composer.rememberedValue()
                            if (headingStyle === empty) {
                                headingStyle = LanvomexTextStyleLambda(13)
                                composer.updateRememberedValue(headingStyle)
                            }
                            TextComponents.text(heading, null, headingStyle as Function1<*, *>, headingTag, headingColor, null, 0, false, 0, 0, null, composer,
                                3456, 0, 2018)
                            val festivalNames = details.festivals
                            val festivalColor = GreyPalette.subtle
                            val festivalTag = modifier.testTag("lanvomex_date_preview_bottom_sheet_festival_names")
                            var festivalStyle = composer.rememberedValue()
                            if (festivalStyle === empty) {
                                festivalStyle = LanvomexTextStyleLambda(14)
                                composer.updateRememberedValue(festivalStyle)
                            }
                            TextComponents.text(festivalNames, null, festivalStyle as Function1<*, *>, festivalTag, festivalColor, null, 0, false, 0, 0, null,
                                composer, 3456, 0, 2018)
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-444061529)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-444043673)
                        composer.endReplaceGroup()
                    }
                    Spacer(modifier.height(20.dp), composer)
                    // The View full button is primary, 48dp and full width, with a trailing
                    // right-arrow icon.
                    val viewFullLabel = stringResource(Res.string.viewFullLanvomex, composer)
                    val arrowIcon = CommonIcons.arrowRight()
                    val buttonSize = ButtonSize.LG_48
                    val buttonVariant = ButtonVariant.Primary
                    val buttonContent = ButtonContent.IconTrailing
                    val buttonModifier = modifier.fillMaxWidth(1.0F).testTag("lanvomex_components_date_preview_view_full_button")
                    // The View full handler is rebuilt when a different view model instance or a
                    // changed callback arrives.
                    val viewFullChanged = composer.changedInstance(viewModel) or composer.changed(onViewFull)
                    var onViewFullClick = composer.rememberedValue()
                    if (viewFullChanged || onViewFullClick === empty) {
                        onViewFullClick = ViewFullLambda(21, viewModel, onViewFull)
                        composer.updateRememberedValue(onViewFullClick)
                    }
                    CommonComponents.button(viewFullLabel, onViewFullClick as Function0<Unit>, buttonModifier, buttonVariant, buttonSize, buttonContent,
                        arrowIcon, null, false, false, null, null, null, composer, 224640, 0, 16256)
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 4: seek analytics handler, invoked with percent, direction and amount. For
            // example, percent 40 is logged with the label "40%". Song and source properties are
            // both computed from playerContext.current() at the moment of the seek, not at
            // construction.
            4 -> {
                val tracker = data as MusicAnalytics
                val song = callback as Song
                val playerContext = options as PlayerContext
                val position = text as Int?
                val source = extra as String
                val percent = p1 as Int
                val direction = p2 as String
                val amount = p3 as Int
                val percentLabel = "$percent%"
                val songProperties = tracker.songProperties(song, playerContext.current(), position)
                val sourceProperties = MusicAnalytics.sourceProperties(song, playerContext.current(), source)
                tracker.trackSeek(percentLabel, songProperties, 1, direction, amount, sourceProperties)
                return Unit
            }

            // Kind 5: mini player bar inside animated visibility, which emits an empty group when
            // there is no current song. Otherwise it starts two tracking effects, computes
            // progress and wires the play, skip, seek and open-player handlers to PlayerBar. Each
            // handler is keyed on what it captures, so a new song, player or navigator rebuilds
            // the affected ones.
            5 -> {
                val songState = data as MutableState<Song?>
                val playbackState = callback as MutableState<PlaybackUiState>
                val screenTracker = extra as MusicScreenTracker
                val player = options as MusicPlayer
                val navigator = text as AppNavigator
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val song = songState.value
                if (song == null) {
                    composer.startReplaceGroup(1558577993)
                    composer.endReplaceGroup()
                } else {
                    val songId = song.id
                    composer.startReplaceGroup(1558577994)
                    val songTitle = song.title
                    val godId = song.godId
                    // The banner payload is a JSON-shaped string built by concatenation. For
                    // example, title "Aarti", id "s1" and no god id give
                    // {"name":"Aarti","id":"s1","position":"NA","category":"NA","god_id":"NA"}.
                    val bannerPayload = "{\"name\":\"" + songTitle + "\",\"id\":\"" + songId +
                        "\",\"position\":\"NA\",\"category\":\"NA\",\"god_id\":\"" + (godId ?: "NA") + "\"}"
                    val songChanged = composer.changed(playbackState) or composer.changedInstance(screenTracker) or composer.changedInstance(song) or
                        composer.changed(bannerPayload)
                    var onSongChange = composer.rememberedValue()
                    if (songChanged || onSongChange === empty) {
                        onSongChange = PlayerEffectLambda(screenTracker, song, bannerPayload, playbackState, null, 11)
                        composer.updateRememberedValue(onSongChange)
                    }
                    // Keyed on songId, this effect restarts each time a different song becomes
                    // current and is cancelled when the bar leaves composition.
                    LaunchedEffect(songId, onSongChange as Function2<*, *, *>, composer)
                    // The completion flag is recreated as false for each new song id, so tracking
                    // for each song starts fresh.
                    val idChanged = composer.changed(songId)
                    var completion = composer.rememberedValue()
                    if (idChanged || completion === empty) {
                        completion = mutableStateOf(false)
                        composer.updateRememberedValue(completion)
                    }
                    val completionTracked = completion as MutableState<Boolean>
                    val position: Long? = playbackState.value.position
                    val duration: Long? = playbackState.value.duration
                    val progressChanged = composer.changed(playbackState) or composer.changed(completionTracked) or
                        composer.changedInstance(screenTracker) or composer.changedInstance(song) or composer.changed(bannerPayload)
                    var onProgress = composer.rememberedValue()
                    if (progressChanged || onProgress === empty) {
                        onProgress = ProgressEffectLambda(completionTracked, screenTracker, song, bannerPayload, playbackState, null, 6)
                        composer.updateRememberedValue(onProgress)
                    }
                    // Keyed on song id, position and duration, this effect relaunches on every
                    // playback position update. The remembered completion flag carries state
                    // across those relaunches.
                    LaunchedEffect(songId, position, duration, onProgress as Function2<*, *, *>, composer)
                    val durationMs = playbackState.value.duration
                    // For example, position 30000 and duration 120000 give 0.25, while a duration
                    // of 0 or less gives 0 instead of dividing by zero.
                    val progress = if (durationMs > 0L) playbackState.value.position.toFloat() / durationMs else 0.0F
                    val isPlaying = playbackState.value.isPlaying
                    val isLoading = playbackState.value.isLoading
                    val canSkipNext = playbackState.value.canSkipNext
                    val canSkipPrevious = playbackState.value.canSkipPrevious
                    val clickChanged = composer.changed(playbackState) or composer.changedInstance(screenTracker) or composer.changedInstance(song) or
                        composer.changed(bannerPayload) or composer.changedInstance(player)
                    var onPlayerClick = composer.rememberedValue()
                    if (clickChanged || onPlayerClick === empty) {
                        onPlayerClick = PlayerClickLambda(screenTracker, song, bannerPayload, player, playbackState)
                        composer.updateRememberedValue(onPlayerClick)
                    }
                    val playerClick = onPlayerClick as Function0<Unit>
                    // The previous, toggle and next handlers depend only on the player, each built
                    // with its own kind value and rebuilt for a new player instance.
                    val previousChanged = composer.changedInstance(player)
                    var onPrevious = composer.rememberedValue()
                    if (previousChanged || onPrevious === empty) {
                        onPrevious = PlayerControlLambda(player, 5)
                        composer.updateRememberedValue(onPrevious)
                    }
                    val previousClick = onPrevious as Function0<Unit>
                    val toggleChanged = composer.changedInstance(player)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = PlayerControlLambda(player, 6)
                        composer.updateRememberedValue(onToggle)
                    }
                    val toggleClick = onToggle as Function0<Unit>
                    val nextChanged = composer.changedInstance(player)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === empty) {
                        onNext = PlayerControlLambda(player, 7)
                        composer.updateRememberedValue(onNext)
                    }
                    val nextClick = onNext as Function0<Unit>
                    // The seek handler captures durationMs, so it is rebuilt whenever the duration
                    // changes, as well as for a new player.
                    val seekChanged = composer.changedInstance(player) or composer.changed(durationMs)
                    var onSeek = composer.rememberedValue()
                    if (seekChanged || onSeek === empty) {
                        onSeek = SeekLambda(player, durationMs, 1)
                        composer.updateRememberedValue(onSeek)
                    }
                    val seekHandler = onSeek as Function1<*, *>
                    val openChanged = composer.changed(playbackState) or composer.changedInstance(screenTracker) or composer.changedInstance(song) or
                        composer.changed(bannerPayload) or composer.changedInstance(navigator)
                    var onOpenPlayer = composer.rememberedValue()
                    if (openChanged || onOpenPlayer === empty) {
                        onOpenPlayer = PlayerNavigateLambda(screenTracker, song, bannerPayload, navigator, playbackState, 9)
                        composer.updateRememberedValue(onOpenPlayer)
                    }
                    val openPlayer = onOpenPlayer as Function0<Unit>
                    // PlayerBar receives the song, the four playback flags and the computed
                    // progress, followed by the handlers in the order click, previous, toggle,
                    // next, seek, open.
                    PlayerBar.show(song, isPlaying, isLoading, canSkipNext, canSkipPrevious, progress, null, playerClick, previousClick, toggleClick,
                        nextClick, seekHandler, openPlayer, composer, 8, 64)
                    composer.endReplaceGroup()
                }
                return Unit
            }

            6 -> return renderStreakSheet(p1, p2, p3)

            // Kind 7: filter option click handler, invoked with the filter key, item id and
            // whether the filter allows several selections. It computes the new set, reports it
            // and records the item as the last one picked for that key. If the item is found among
            // the filter options, it also reports the option, its index and whether it ended up
            // selected.
            7 -> {
                val selectedByKey = data as Map<String, Set<String>>
                val onSelectionChange = callback as Function1<Set<String>, Unit>
                val filter = extra as FilterWidget
                val lastSelected = options as MutableState<Map<String, String>>
                val onItemToggled = text as Function3<FilterOption, Int, Boolean, Any?>
                val key = p1 as String
                val itemId = p2 as String
                val multiSelect = p3 as Boolean
                var selection = selectedByKey[key] ?: emptySet()
                // a multi-select filter keeps at least one item selected
                if (multiSelect && selection.contains(itemId)) {
                    // For a multi-select filter, clicking a in {a, b} gives {b}, clicking a in {a}
                    // leaves {a}, and clicking c in {a} gives {a, c}. Single-select always gives
                    // just the clicked item, even when it was already selected.
                    if (selection.size > 1) {
                        selection = selection - itemId
                    }
                } else if (multiSelect) {
                    selection = selection + itemId
                } else {
                    selection = setOf(itemId)
                }
                onSelectionChange.invoke(selection)
                // lastSelected gets a new map rather than a mutated one, so the MutableState
                // records a new value for readers to observe.
                lastSelected.value = lastSelected.value + Pair(key, itemId)
                // An id missing from the options gives index -1, getOrNull(-1) returns null and
                // onItemToggled is skipped; null options are treated as an empty list. When the
                // last selected item of a multi-select is clicked, it stays selected and the flag
                // passed is true.
                val index = (filter.options ?: emptyList()).indexOfFirst { it.id == itemId }
                val option = (filter.options ?: emptyList()).getOrNull(index)
                if (option != null) {
                    onItemToggled.invoke(option, index, selection.contains(itemId))
                }
                return Unit
            }

            8 -> return renderLanvomexSheet(p1, p2, p3)

            9 -> return renderFilterRow(p1, p2, p3)

            10 -> return renderBoxContent(p1, p2, p3)

            11 -> return renderProfileContent(p1, p2, p3)

            12 -> return toggleCheckboxField(p1, p2, p3)

            13 -> return renderFormSection(p1, p2, p3)

            14 -> return renderFormSectionTrailing(p1, p2, p3)

            // Kind 15: feed header lazy item that hands the header content and the four callbacks
            // straight to FeedHeader.
            15 -> {
                val header = data as FeedHeaderItem
                val onFirst = callback as Function1<*, *>
                val onSecond = extra as Function1<*, *>
                val onThird = options as Function1<*, *>
                val onFourth = text as Function1<*, *>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                if (composer.shouldExecute(flags, parametersChanged)) {
                    FeedHeader.show(header.content, onFirst, onSecond, onThird, onFourth, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> return renderCarouselSection(p1, p2, p3)

            17 -> return renderAnnouncementSection(p1, p2, p3)

            18 -> return renderDrawerSheet(p1, p2, p3)

            else -> {
                // Default branch: package selection handler, invoked with the selected package
                // name, its displayed price and a metadata map. On the package list screen it
                // first logs a package card click. On any screen it then copies the selection into
                // the view model state, but only when that state is a PackageSelectionState.
                val screenType = data as PujaScreenType
                val pujaAnalytics = callback as PujaAnalytics
                val storeId = extra as String
                val route = options as NavigationRoute
                val packageViewModel = text as PackageSelectionViewModel
                val selectedName = p1 as String?
                val price = p2 as String?
                val meta = p3 as Map<String, String>
                if (screenType == PujaScreenType.PUJA_PACKAGE_LIST) {
                    if (selectedName != null) {
                        packageName = selectedName
                    }
                    // keeps only digits and the decimal point of the displayed price
                    val cartValue = price?.filter { Character.isDigit(it) || it == '.' }?.toDoubleOrNull() ?: 0.0
                    val sourceLocation = NavigationRoutes.sourceLocation(route)
                    val consultation: ConsultationDetails? = NavigationRoutes.consultationDetails(route)
                    val tracker = pujaAnalytics.eventTracker
                    val screen = ScreenName.PUJA_L2
                    val widget = Widget.PACKAGE
                    val action = Action.INTERACTION
                    val properties = EventProperties()
                    properties.put(EventProperty.ACTION_TYPE, ActionType.CLICKED.value)
                    properties.put(EventProperty.ELEMENT_TYPE, "Card")
                    // ELEMENT_NAME and SELECTED_PACKAGE_NAME both receive packageName, which stays
                    // empty when no name was passed.
                    properties.put(EventProperty.ELEMENT_NAME, packageName)
                    properties.put(EventProperty.SECTION_NAME, "Package_listing")
                    properties.put(EventProperty.SECTION_POSITION, "3")
                    properties.put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                    properties.put(EventProperty.STORE_ID, storeId)
                    // cartValue keeps only the digits and dots of the price. For example, "Rs
                    // 1,499.00" becomes 1499.0 and is logged as "1499.0". A null price, one with
                    // no digits, or one like "1.2.3" that does not parse is logged as "0.0".
                    properties.put(EventProperty.CART_VALUE, cartValue.toString())
                    properties.put(EventProperty.QUANTITY, 1.toString())
                    properties.put(EventProperty.SELECTED_PACKAGE_NAME, packageName)
                    // Source location and consultation details are added only when present, so
                    // events without them leave those keys out rather than sending blanks.
                    if (!sourceLocation.isBlank()) {
                        properties.put(EventProperty.SOURCE_LOCATION, sourceLocation)
                    }
                    if (consultation != null) {
                        properties.put(EventProperty.CONSULTATION_DETAILS, consultation)
                    }
                    val built = properties.build()
                    tracker.logEvent(screen, widget, action, built)
                }
                val uiState: MutableStateFlow<Any?> = packageViewModel.state
                val current = uiState.value
                val selection = current as? PackageSelectionState
                if (selection != null) {
                    // The product id comes from the meta key product_id and keeps the previous id
                    // when that key is absent. Package name and price are overwritten with the new
                    // values even when they are null.
                    val productId = meta["product_id"]
                    uiState.value = selection.copy(
                        packageName = selectedName,
                        productId = productId ?: selection.productId,
                        price = price,
                        meta = meta,
                    )
                }
                return Unit
            }
        }
    }
}
