/*
 * Builds a product story card with Jetpack Compose. Panel draws a clipped full-width column
 * holding a media header from TitleText and a details block from InfoCard. TitleText chooses
 * between an inline player (LinkButton) and a cropped image. InfoCard stacks an optional badge
 * (Header), the title, optional date and temple rows (IconRow) and a product list (ListItem, which
 * may add a Label chip). Every function opens a restart group under a fixed key, folds
 * per-parameter change bits into a dirty mask, skips its body when nothing changed, and registers
 * a lambda that can re-run it alone; group starts and ends must stay balanced on every branch.
 */
package app.ui9

import app.widgets.ToggleSuspendAction
import badges.BadgeColors
import app.heartbeat.BrushFactory
import app.theme.ThemeMarker
import components.ItemSpacer
import app.status.SettingsLambda
import dashboard.CancelPopupContent
import app.dashboard.Teltaza
import app.dashboard.StoryBadge
import app.dashboard.StoryProduct
import app.compose3.DispatchingLambda
import androidx.compose.ui.draw.ClipKt
import app.ui.CoroutineTaskLambda
import app.coroutine.state.BackgroundKt
import app.graphics2.Color
import app.graphics2.ColorKt
import app.graphics2.SolidBrush
import helpers.ComposeHelpers
import app.ui6.FetchEffect
import image.ChoiceTextPayload
import layout2.Arrangement
import layout2.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import layout.LayoutModifiers
import androidx.compose.foundation.layout.RowKt
import layout2.SizeKt
import layout2.WeightModifier
import app.compose3.BottomNavIcon
import material.FooterPayload
import androidx.compose.ui.layout.ContentScale
import media.FetchEffectLambda
import app.ui6.WebViewerUtils
import androidx.compose.ui.node.ComposeUiNode
import options.OptionListPayload
import androidx.compose.ui.graphics.vector.PathBuilder
import payloads.CardPayload
import playback.PlaybackLocals
import app.story.chrome.StoryPlaybackState
import app.analytics8.PlayerComposables
import preconditions.InlineChecks
import restart.TitleRestartLambda
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import shape.RoundedCornerShapes
import tasks.CoroutineTask
import text.BillingInfo
import androidx.compose.ui.text.style.TextDecoration
import app.theme.IconColors
import app.theme.ThemeHolder
import net.norvilor.ThemeLocals
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import vector.IconPainter
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.graphics.vector.VectorPainterKt
import webviewer.WebViewerLambda

/**
 * Rounded-corner shape of radius 16, not a padding value; Panel clips its whole column to it.
 */
val LargePadding = RoundedCornerShapes.roundedCornerShape(16f)

/**
 * Used as both the width and the height of the icon square in IconRow, and it matches the 14-unit
 * default size of both cached vector icons.
 */
val MediumSpacing = 14.0f

/**
 * Radius-4 rounded shape that clips the badge row drawn by Header.
 */
val SmallPadding = RoundedCornerShapes.roundedCornerShape(4f)

/**
 * Radius-10 rounded shape that clips product thumbnails in ListItem.
 */
val MediumPadding = RoundedCornerShapes.roundedCornerShape(10f)

/**
 * Shape with two corners rounded at 30 and two square corners; it clips the gradient chip drawn by
 * Label.
 */
val TopCornerRadius = RoundedCornerShapes.roundedCornerShapeCorners(30.0f, 0.0f, 0.0f, 30.0f, 6)

/**
 * changed packs three bits per parameter. Slot 0 (bits 1-3) is content, slot 1 (bits 4-6) is
 * playbackDisabled and slot 2 is modifier. In a slot, 2 means known-unchanged and 4 means changed,
 * while bit 0 forces the body to run.
 */
fun Panel(content: Teltaza, playbackDisabled: Boolean, modifier: Modifier2?, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1442815430)
    var dirty: Int
    // The content bits are not known yet, so content is compared against the slot table: by
    // instance when bit 8 is set, otherwise by equality.
    if ((changed and 6) == 0) {
        val contentChanged: Boolean
        if ((changed and 8) == 0) {
            contentChanged = impl.changed(content)
        } else {
            contentChanged = impl.changedInstance(content)
        }
        dirty = if (contentChanged) 4 else 2
        dirty = changed or dirty
    } else {
        dirty = changed
    }
    // The same check for playbackDisabled records 32 when it changed and 16 when it did not.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(playbackDisabled)) 32 else 16)
    }
    // The modifier slot is always marked unchanged, so it never blocks skipping. Example: content
    // unchanged (2) and flag unchanged (16) give dirty and 0x93 = 2 or 16 or 0x80 = 146, which
    // lets shouldExecute skip the body.
    dirty = dirty or 0x180
    val usedModifier: Modifier2?
    if (impl.shouldExecute(dirty and 1, ((dirty and 0x93) != 146))) {
        val base = ModifierCompanion
        // A full-width column clipped to the radius-16 shape, so the media header and the gradient
        // details beneath it share the same rounded outline.
        val clipped = ClipKt.clip(SizeKt.fillMaxWidth(base, 1.0f), LargePadding)
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, impl, 0)
        val hashCode = impl.compositeKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifierKt.materialize(clipped, impl)
        val factory = ComposeUiNode.Constructor
        // On first composition the layout node is created; on later passes the existing node is
        // reused. Either way its measure policy, locals, key hash and modifier are applied
        // afterwards.
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        ComposeUtils.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        ComposeUtils.setCompositeKeyHash(impl, hashCode, ComposeUiNode.SetCompositeKeyHash)
        ComposeUtils.applyNode(impl, ComposeUiNode.NodeUpdate)
        ComposeUtils.set(materialized, ComposeUiNode.SetModifier, impl)
        // dirty and 0x7e forwards the content and playbackDisabled slot bits without the force
        // bit. InfoCard receives only the content slot (0xe), so each child can skip on its own.
        TitleText(content, playbackDisabled, impl, dirty and 0x7e)
        InfoCard(content, impl, dirty and 0xe)
        impl.end(true)
        usedModifier = base
    } else {
        impl.skipToGroupEnd()
        usedModifier = modifier
    }
    // A restart scope comes back only when one is needed. Its lambda re-invokes Panel with the
    // same arguments and the caller's original changed bits.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ItemSpacer(content, playbackDisabled, usedModifier, changed, 5)
    }
}

/**
 * Tag chip: the text sits on a 20-high strip filled with a horizontal gradient that fades from the
 * accent color to transparent.
 */
fun Label(text: String, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1660578583)
    // With a single parameter, skipping needs that slot to read 2 (unchanged) and the force bit to
    // be clear.
    val dirty = changed or (if (impl.changed(text)) 4 else 2)
    if (impl.shouldExecute(dirty and 1, ((dirty and 3) != 2))) {
        impl.consume(ThemeLocals.LocalTheme) as ThemeHolder
        val textColor = ThemeHolder.colors.textPrimary
        val clipped = ClipKt.clip(SizeKt.height(ModifierCompanion, 20f), TopCornerRadius)
        val gradientColors = listOf(IconColors.accent, Color.Transparent)
        val chipModifier = LayoutModifiers.padding(BackgroundKt.backgroundBrush(clipped, BrushFactory.horizontalGradient(gradientColors), null, 6), 8f, 2f)
        // The style lambda is created on first composition and read back from the slot table
        // afterwards. This way themedText receives the same instance on every recomposition.
        var textStyle = impl.rememberedValue()
        if (textStyle == Composer.Empty) {
            textStyle = TextStyleLambda(3)
            impl.updateRememberedValue(textStyle)
        }
        BillingInfo.themedText(text, null, textStyle as Function1<*, *>, chipModifier, textColor, null, 0, false, 0, 0, null, impl, dirty and 0xe or 0x180, 0, 2018)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = CoroutineTask(text, changed, 12)
    }
}

/**
 * A row of an icon square and a label, spaced 4 apart and centered vertically. icon supplies the
 * text and an optional remote icon URL; iconPainter is the local vector used otherwise.
 */
fun IconRow(icon: CancelPopupContent, iconPainter: IconPainter, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(12199308)
    // icon uses slot 0 and iconPainter uses slot 1. The body is skipped only when dirty and 0x13
    // equals 18, that is 2 or 16 with no force bit.
    val dirty = (if (impl.changed(icon)) 4 else 2) or changed or (if (impl.changed(iconPainter)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, ((dirty and 0x13) != 18))) {
        impl.consume(ThemeLocals.LocalTheme) as ThemeHolder
        val tint = ThemeHolder.colors.textSecondary
        val centerVertically = AlignmentCompanion.CenterVertically
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(4f), centerVertically, impl, 54)
        val hashCode = impl.compositeKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val base = ModifierCompanion
        val materialized = ComposedModifierKt.materialize(base, impl)
        val factory = ComposeUiNode.Constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        ComposeUtils.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        ComposeUtils.setCompositeKeyHash(impl, hashCode, ComposeUiNode.SetCompositeKeyHash)
        ComposeUtils.applyNode(impl, ComposeUiNode.NodeUpdate)
        ComposeUtils.set(materialized, ComposeUiNode.SetModifier, impl)
        val iconModifier = SizeKt.size(base, MediumSpacing)
        // The two arms use different replace-group keys. Switching between a remote and a local
        // icon therefore drops the other arm's remembered painter instead of reusing it.
        if (icon.iconUrl != null) {
            // Remote icon, with the vector icon as placeholder and error image
            impl.startReplaceGroup(-1180970007)
            val painter = VectorPainterKt.rememberVectorPainter(iconPainter, impl)
            ChoiceTextPayload.asyncImageWithPlaceholders(icon.iconUrl, null, iconModifier, null, painter, painter, null, null, null, 0.0f, impl, 295344, 0, 32712)
            impl.end(false)
        } else {
            impl.startReplaceGroup(-1180667602)
            // In the local case the vector is tinted with the secondary text color. dirty shr 3
            // and 0xe moves iconPainter's change bits from slot 1 into the callee's slot 0.
            BottomNavIcon.icon(iconPainter, null, iconModifier, tint, impl, dirty shr 3 and 0xe or 0x1b0, 0)
            impl.end(false)
        }
        val label = icon.text
        if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 makes the label take whatever row width the icon leaves over.
        val weight = WeightModifier(1.0f, false)
        var textStyle = impl.rememberedValue()
        if (textStyle == Composer.Empty) {
            textStyle = TextStyleLambda(6)
            impl.updateRememberedValue(textStyle)
        }
        BillingInfo.themedText(label, null, textStyle as Function1<*, *>, weight, tint, null, 2, false, 1, 0, null, impl, 102236544, 0, 1698)
        // Closes the row node opened above.
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = FooterPayload(icon, iconPainter, changed, 23)
    }
}

/**
 * Media header for a card. Video with playback allowed gets the inline player; every other case
 * becomes a cropped image filling the box.
 */
fun TitleText(card: Teltaza, playbackDisabled: Boolean, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1429757995)
    var dirty: Int
    if ((changed and 6) == 0) {
        val cardChanged: Boolean
        if ((changed and 8) == 0) {
            cardChanged = impl.changed(card)
        } else {
            cardChanged = impl.changedInstance(card)
        }
        dirty = if (cardChanged) 4 else 2
        dirty = changed or dirty
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(playbackDisabled)) 32 else 16)
    }
    if (impl.shouldExecute(dirty and 1, ((dirty and 0x13) != 18))) {
        val base = ModifierCompanion
        // A fixed width-to-height ratio of 1.9294118 sets the height from the full width. Example:
        // at width 328 the box is 328 / 1.9294118 = 170 high.
        val aspect = LayoutModifiers.aspectRatio(1.9294118f, SizeKt.fillMaxWidth(base, 1.0f), false)
        impl.consume(ThemeLocals.LocalTheme) as ThemeHolder
        val background = BackgroundKt.background(aspect, ThemeHolder.colors.mediaBackground, ColorKt.RectangleShape)
        val measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.TopStart, false)
        val hashCode = impl.compositeKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifierKt.materialize(background, impl)
        val factory = ComposeUiNode.Constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        ComposeUtils.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        ComposeUtils.setCompositeKeyHash(impl, hashCode, ComposeUiNode.SetCompositeKeyHash)
        ComposeUtils.applyNode(impl, ComposeUiNode.NodeUpdate)
        ComposeUtils.set(materialized, ComposeUiNode.SetModifier, impl)
        val media = card.media
        val url = media.url
        // Case choice: video with playback enabled goes to LinkButton. Video with playback
        // disabled shows its thumbnail. Non-video shows the media url itself as an image.
        if (media.isVideo && !playbackDisabled) {
            impl.startReplaceGroup(-121989707)
            // The value 48 sets LinkButton's modifier slot to a fixed, unchanged state, so only
            // its url slot can make it recompose.
            LinkButton(48, SizeKt.fillMaxSize(base, 1.0f), url, impl)
            impl.end(false)
        } else {
            impl.startReplaceGroup(-121868900)
            var imageUrl: String?
            if (media.isVideo) {
                imageUrl = media.thumbnailUrl
            } else {
                imageUrl = url
            }
            // imageUrl can be null only for a video without a thumbnail, since the non-video arm
            // takes url, which is a non-null String.
            if (imageUrl == null) {
                // No thumbnail given: derive one from the media url
                impl.startReplaceGroup(965904344)
                imageUrl = WebViewerUtils.rememberThumbnailUrl(url, impl)
            } else {
                // This empty group has a different key from the arm above. rememberThumbnailUrl's
                // remembered state therefore exists only while the thumbnail is missing, and the
                // single end below closes whichever group was opened.
                impl.startReplaceGroup(965903538)
            }
            impl.end(false)
            // ContentScale.Crop fills the whole aspect-ratio box, trimming whatever overflows.
            ChoiceTextPayload.asyncImage(imageUrl, null, SizeKt.fillMaxSize(base, 1.0f), null, null, ContentScale.Crop, null, impl, 1573296, 1976)
            impl.end(false)
        }
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = TitleRestartLambda(card, playbackDisabled, changed)
    }
}

/**
 * Details section: a padded column on a vertical gradient from white to the theme's card gradient
 * end. The header block and the product list sit 16 apart inside it.
 */
fun InfoCard(card: Teltaza, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-662401807)
    var dirty: Int
    if ((changed and 6) == 0) {
        val cardChanged: Boolean
        if ((changed and 8) == 0) {
            cardChanged = impl.changed(card)
        } else {
            cardChanged = impl.changedInstance(card)
        }
        dirty = if (cardChanged) 4 else 2
        dirty = changed or dirty
    } else {
        dirty = changed
    }
    // Single parameter slot; the body is skipped only when card reads unchanged and no force bit
    // is set.
    if (impl.shouldExecute(dirty and 1, ((dirty and 3) != 2))) {
        val base = ModifierCompanion
        val fullWidth = SizeKt.fillMaxWidth(base, 1.0f)
        val themeLocal = ThemeLocals.LocalTheme
        impl.consume(themeLocal) as ThemeHolder
        val colors = ThemeHolder.colors
        val gradientColors = listOf(Color.White, colors.cardGradientEnd)
        val gradient = BrushFactory.verticalGradient(gradientColors, 0.0f, 0.0f, 14)
        val background = BackgroundKt.backgroundBrush(fullWidth, gradient, null, 6)
        // 12 serves both as the inner padding on every side and as the gap between product rows.
        val spacing = 12f
        val padded = LayoutModifiers.paddingAll(background, spacing)
        val outerArrangement = Arrangement.spacedBy(16f)
        val start = AlignmentCompanion.Start
        val outerPolicy = ColumnKt.columnMeasurePolicy(outerArrangement, start, impl, 6)
        val hashCode = impl.compositeKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifierKt.materialize(padded, impl)
        val factory = ComposeUiNode.Constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeUtils.set(outerPolicy, setMeasurePolicy, impl)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeUtils.set(localMap, setLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeUtils.setCompositeKeyHash(impl, hashCode, setKeyHash)
        val nodeUpdate = ComposeUiNode.NodeUpdate
        ComposeUtils.applyNode(impl, nodeUpdate)
        val setModifier = ComposeUiNode.SetModifier
        ComposeUtils.set(materialized, setModifier, impl)
        // The header column (gap 10) holds the optional badge and the details column, and it is
        // itself a child of the outer column.
        val headerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(10f), start, impl, 6)
        val headerHash = impl.compositeKeyHash.hashCode()
        val headerLocals = impl.currentCompositionLocalMap()
        val headerModifier = ComposedModifierKt.materialize(base, impl)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(headerPolicy, setMeasurePolicy, impl)
        ComposeUtils.set(headerLocals, setLocals, impl)
        ComposeHelpers.setHashAndApply(headerHash, impl, setKeyHash, impl, nodeUpdate)
        ComposeUtils.set(headerModifier, setModifier, impl)
        val badge = card.badge
        val products = card.products
        // Both arms open a replace group with keys that differ by one, and the shared end below
        // closes it. A badge appearing or disappearing therefore replaces only that group.
        if (badge == null) {
            impl.startReplaceGroup(-1393252307)
        } else {
            impl.startReplaceGroup(-1393252306)
            Header(badge, impl, 0)
        }
        impl.end(false)
        // The details column (gap 8) holds the title and then the optional date and temple rows,
        // and it is nested inside the header column.
        val detailsPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8f), start, impl, 6)
        val detailsHash = impl.compositeKeyHash.hashCode()
        val detailsLocals = impl.currentCompositionLocalMap()
        val detailsModifier = ComposedModifierKt.materialize(base, impl)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(detailsPolicy, setMeasurePolicy, impl)
        ComposeUtils.set(detailsLocals, setLocals, impl)
        ComposeHelpers.setHashAndApply(detailsHash, impl, setKeyHash, impl, nodeUpdate)
        ComposeUtils.set(detailsModifier, setModifier, impl)
        val title = card.title
        var textStyle = impl.rememberedValue()
        if (textStyle == Composer.Empty) {
            textStyle = TextStyleLambda(4)
            impl.updateRememberedValue(textStyle)
        }
        val titleStyle = textStyle as Function1<*, *>
        impl.consume(themeLocal) as ThemeHolder
        BillingInfo.themedText(title, null, titleStyle, null, colors.titleText, null, 0, false, 0, 0, null, impl, 384, 0, 2026)
        val dateInfo = card.dateInfo
        // The date branch closes its group inside each arm, while the badge and temple branches
        // close after the if. Every path still starts and ends exactly one group.
        if (dateInfo == null) {
            impl.startReplaceGroup(1772438777)
            impl.end(false)
        } else {
            impl.startReplaceGroup(1772438778)
            // Calendar icon is built once and cached
            var calendarIcon = ThemeMarker.calendarIcon
            // The icon lives in a static field shared by every card, so it is built only on the
            // first composition that needs it. With a 14 by 14 viewport at size 14, path units map
            // one to one onto size units.
            if (calendarIcon == null) {
                val builder = ImageVectorBuilder("IcCalendarOutline", 14.0f, 14.0f, 14.0f, 14.0f, 0L, 0, false, 224)
                val stroke = SolidBrush(ColorKt.color(4289549322L))
                val path = PathBuilder(6)
                // The path has two short ticks at x 4.375 and 9.625, a divider at y 5.25, and a
                // rectangle from 1.1667 to 12.8333 whose corners are cubic curves.
                path.moveTo(4.375f, 1.1667f)
                path.verticalLineTo(3.5f)
                path.moveTo(9.625f, 1.1667f)
                path.verticalLineTo(3.5f)
                path.moveTo(1.75f, 5.25f)
                path.horizontalLineTo(12.25f)
                path.moveTo(1.1667f, 4.0833f)
                path.curveTo(1.1667f, 3.439f, 1.689f, 2.9167f, 2.3333f, 2.9167f)
                path.horizontalLineTo(11.6667f)
                path.curveTo(12.311f, 2.9167f, 12.8333f, 3.439f, 12.8333f, 4.0833f)
                path.verticalLineTo(11.6667f)
                path.curveTo(12.8333f, 12.311f, 12.311f, 12.8333f, 11.6667f, 12.8333f)
                path.horizontalLineTo(2.3333f)
                path.curveTo(1.689f, 12.8333f, 1.1667f, 12.311f, 1.1667f, 11.6667f)
                path.close()
                // Stroke only: the fill is null and the solid color above is drawn with stroke
                // width 1.25.
                ImageVectorBuilder.addPath(builder, path.nodes, 0, null, 1.0f, stroke, 1.0f, 1.25f, 1, 1, 4.0f, 14336)
                calendarIcon = builder.build()
                ThemeMarker.calendarIcon = calendarIcon
            }
            IconRow(dateInfo, calendarIcon, impl, 0)
            impl.end(false)
        }
        val templeInfo = card.templeInfo
        if (templeInfo == null) {
            impl.startReplaceGroup(1772525794)
        } else {
            impl.startReplaceGroup(1772525795)
            // Temple icon is built once and cached
            var templeIcon = FetchEffect.templeIcon
            if (templeIcon == null) {
                // The viewport is 24 but the icon is drawn at size 14, so each path unit scales by
                // 14/24, about 0.58. The roof apex at (12, 3) lands near (7, 1.75).
                val builder = ImageVectorBuilder("IcTemple", 14.0f, 14.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill = SolidBrush(Color.Black)
                val path = PathBuilder(6)
                // Filled outline: the roof runs from the apex to eaves at y 12 and the walls go
                // down to y 21. A doorway between x 10 and 14 rises to y 16.
                path.moveTo(12.0f, 3.0f)
                path.lineTo(2.0f, 12.0f)
                path.horizontalLineTo(5.0f)
                path.verticalLineTo(21.0f)
                path.horizontalLineTo(10.0f)
                path.verticalLineTo(16.0f)
                path.horizontalLineTo(14.0f)
                path.verticalLineTo(21.0f)
                path.horizontalLineTo(19.0f)
                path.verticalLineTo(12.0f)
                path.horizontalLineTo(22.0f)
                path.close()
                // Fill only: solid black with no stroke, unlike the calendar icon.
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
                templeIcon = builder.build()
                FetchEffect.templeIcon = templeIcon
            }
            IconRow(templeInfo, templeIcon, impl, 0)
        }
        // Closes the temple replace group, then the details column node, then the header column
        // node.
        impl.end(false)
        impl.end(true)
        impl.end(true)
        // Products are laid out only when the list has items. The empty arm still opens and ends a
        // group, so both arms have the same shape.
        if (products.isNotEmpty()) {
            impl.startReplaceGroup(2092525374)
            val listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing), start, impl, 6)
            val listHash = impl.compositeKeyHash.hashCode()
            val listLocals = impl.currentCompositionLocalMap()
            val listModifier = ComposedModifierKt.materialize(base, impl)
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeUtils.set(listPolicy, setMeasurePolicy, impl)
            ComposeUtils.set(listLocals, setLocals, impl)
            ComposeHelpers.setHashAndApply(listHash, impl, setKeyHash, impl, nodeUpdate)
            ComposeUtils.set(listModifier, setModifier, impl)
            impl.startReplaceGroup(442466418)
            val listItems = products as ArrayList<StoryProduct>
            // Each product becomes its own ListItem group in list order. Without keys, remembered
            // state inside each item is matched by position.
            for (product in listItems) {
                ListItem(product, impl, 0)
            }
            // The three flags match the groups still open: the inner replace group, the list
            // column node and the outer replace group.
            ComposeHelpers.endGroups(impl, false, true, false)
        } else {
            impl.startReplaceGroup(2092676251)
            impl.end(false)
        }
        // Closes the outer padded column node.
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = CardPayload(card, changed, 11)
    }
}

/**
 * One product row, spaced 11 and centered vertically. It holds an optional 70 by 64 thumbnail,
 * then a column with the title, a price row and an optional tag chip.
 */
fun ListItem(product: StoryProduct, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-283563058)
    val dirty = changed or (if (impl.changed(product)) 4 else 2)
    if (impl.shouldExecute(dirty and 1, ((dirty and 3) != 2))) {
        val centerVertically = AlignmentCompanion.CenterVertically
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(11f), centerVertically, impl, 54)
        val hashCode = impl.compositeKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val base = ModifierCompanion
        val materialized = ComposedModifierKt.materialize(base, impl)
        val factory = ComposeUiNode.Constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeUtils.set(rowPolicy, setMeasurePolicy, impl)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeUtils.set(localMap, setLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeUtils.setCompositeKeyHash(impl, hashCode, setKeyHash)
        val nodeUpdate = ComposeUiNode.NodeUpdate
        ComposeUtils.applyNode(impl, nodeUpdate)
        val setModifier = ComposeUiNode.SetModifier
        ComposeUtils.set(materialized, setModifier, impl)
        val imageUrl = product.imageUrl
        val title = product.title
        // Without an image URL there is no placeholder at all; the row starts directly with the
        // text column.
        if (imageUrl == null) {
            impl.startReplaceGroup(417624608)
            impl.end(false)
        } else {
            impl.startReplaceGroup(417624609)
            val imageModifier = ClipKt.clip(SizeKt.sizeWidthHeight(base, 70f, 64f), MediumPadding)
            // The title doubles as the image's content description.
            ChoiceTextPayload.asyncImage(imageUrl, title, imageModifier, null, null, ContentScale.Crop, null, impl, 1573248, 1976)
            impl.end(false)
        }
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(4f), AlignmentCompanion.Start, impl, 6)
        val columnHash = impl.compositeKeyHash.hashCode()
        val columnLocals = impl.currentCompositionLocalMap()
        val columnModifier = ComposedModifierKt.materialize(base, impl)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(columnPolicy, setMeasurePolicy, impl)
        ComposeUtils.set(columnLocals, setLocals, impl)
        ComposeHelpers.setHashAndApply(columnHash, impl, setKeyHash, impl, nodeUpdate)
        ComposeUtils.set(columnModifier, setModifier, impl)
        // A title that is empty or only whitespace is omitted instead of being drawn as a blank
        // line.
        val blank = title.isBlank()
        val empty = Composer.Empty
        if (!blank) {
            impl.startReplaceGroup(2059051143)
            var titleStyle = impl.rememberedValue()
            if (titleStyle == empty) {
                titleStyle = TextStyleLambda(0)
                impl.updateRememberedValue(titleStyle)
            }
            impl.consume(ThemeLocals.LocalTheme) as ThemeHolder
            BillingInfo.themedText(title, null, titleStyle as Function1<*, *>, null, ThemeHolder.colors.textMuted, null, 0, false, 0, 0, null, impl, 384, 0, 2026)
            impl.end(false)
        } else {
            impl.startReplaceGroup(2059180878)
            impl.end(false)
        }
        val priceRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8f), centerVertically, impl, 54)
        val priceRowHash = impl.compositeKeyHash.hashCode()
        val priceRowLocals = impl.currentCompositionLocalMap()
        val priceRowModifier = ComposedModifierKt.materialize(base, impl)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(priceRowPolicy, setMeasurePolicy, impl)
        ComposeUtils.set(priceRowLocals, setLocals, impl)
        ComposeHelpers.setHashAndApply(priceRowHash, impl, setKeyHash, impl, nodeUpdate)
        ComposeUtils.set(priceRowModifier, setModifier, impl)
        // The price is always shown; the struck original price and the tag are optional additions
        // after it in the same row.
        val price = product.price
        var priceStyle = impl.rememberedValue()
        if (priceStyle == empty) {
            priceStyle = TextStyleLambda(1)
            impl.updateRememberedValue(priceStyle)
        }
        val themeLocal = ThemeLocals.LocalTheme
        impl.consume(themeLocal) as ThemeHolder
        val colors = ThemeHolder.colors
        BillingInfo.themedText(price, null, priceStyle as Function1<*, *>, null, colors.textPrimary, null, 0, false, 0, 0, null, impl, 384, 0, 2026)
        val originalPrice = product.originalPrice
        if (originalPrice == null) {
            impl.startReplaceGroup(-1047859039)
            impl.end(false)
        } else {
            impl.startReplaceGroup(-1047859038)
            var originalPriceStyle = impl.rememberedValue()
            if (originalPriceStyle == empty) {
                originalPriceStyle = TextStyleLambda(2)
                impl.updateRememberedValue(originalPriceStyle)
            }
            impl.consume(themeLocal) as ThemeHolder
            // Original price is shown struck through
            BillingInfo.themedText(originalPrice, null, originalPriceStyle as Function1<*, *>, null, colors.textMuted, null, 0, false, 0, 0, TextDecoration.LineThrough, impl, 384, 6, 1002)
            impl.end(false)
        }
        val tag = product.tag
        // The tag appears as a gradient Label chip at the end of the price row.
        if (tag == null) {
            impl.startReplaceGroup(-1047531462)
        } else {
            impl.startReplaceGroup(-1047531461)
            Label(tag, impl, 0)
        }
        impl.end(false)
        // Closes the price row node, the text column node and the outer row node.
        ComposeHelpers.endGroups(impl, true, true, true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = OptionListPayload(product, changed, 24)
    }
}

/**
 * Badge pill: a rounded row whose background color BadgeColors picks from badge.style. It holds an
 * optional 20-unit remote icon followed by the badge text.
 */
fun Header(badge: StoryBadge, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1092713116)
    val dirty = (if (impl.changed(badge)) 4 else 2) or changed
    if (impl.shouldExecute(dirty and 1, ((dirty and 3) != 2))) {
        val shape = SmallPadding
        val base = ModifierCompanion
        val clipped = ClipKt.clip(base, shape)
        val style = badge.style
        val badgeBackground = BadgeColors.badgeColor(IconColors.badge, style)
        val background = BackgroundKt.background(clipped, badgeBackground, ColorKt.RectangleShape)
        val padded = LayoutModifiers.padding(background, 8f, 2f)
        val centerVertically = AlignmentCompanion.CenterVertically
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(4f), centerVertically, impl, 54)
        val hashCode = impl.compositeKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifierKt.materialize(padded, impl)
        val factory = ComposeUiNode.Constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtils.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        ComposeUtils.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        ComposeUtils.setCompositeKeyHash(impl, hashCode, ComposeUiNode.SetCompositeKeyHash)
        ComposeUtils.applyNode(impl, ComposeUiNode.NodeUpdate)
        ComposeUtils.set(materialized, ComposeUiNode.SetModifier, impl)
        val iconUrl = badge.iconUrl
        // The two arms open groups whose keys differ by one and share the end below, so the icon
        // can come and go without disturbing the text's remembered style.
        if (iconUrl == null) {
            impl.startReplaceGroup(-78834433)
        } else {
            impl.startReplaceGroup(-78834432)
            val iconModifier = SizeKt.size(base, 20f)
            ChoiceTextPayload.asyncImage(iconUrl, null, iconModifier, null, null, null, null, impl, 432, 2040)
        }
        impl.end(false)
        val label = badge.text
        var textStyle = impl.rememberedValue()
        if (textStyle == Composer.Empty) {
            textStyle = TextStyleLambda(5)
            impl.updateRememberedValue(textStyle)
        }
        impl.consume(ThemeLocals.LocalTheme) as ThemeHolder
        BillingInfo.themedText(label, null, textStyle as Function1<*, *>, null, ThemeHolder.colors.badgeText, null, 0, false, 0, 0, null, impl, 384, 0, 2026)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = OptionListPayload(badge, changed, 25)
    }
}

/**
 * Inline video player for the url in text. Unlike the other functions, changed is the first
 * parameter, and the shown caller passes 48 so the modifier slot always reads unchanged.
 */
fun LinkButton(changed: Int, modifier: Modifier2, text: String, composer: Composer) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-129185511)
    val dirty = (if (impl.changed(text)) 4 else 2) or changed
    if (impl.shouldExecute(dirty and 1, ((dirty and 0x13) != 18))) {
        // Four effect keys: playback state, playing flag, position and status. The sync effect
        // restarts whenever any of them changes.
        val keys = arrayOfNulls<Any>(4)
        val playerState = PlayerComposables.rememberPlayerState(true, impl)
        // Whether this page is active, read from a composition local. It keys the toggle effect
        // and is also handed to the position effect through updated state.
        val active = impl.consume(PlaybackLocals.LocalIsActive) as Boolean
        val booleanValue = active
        val playbackState = impl.consume(PlaybackLocals.LocalPlaybackState) as StoryPlaybackState
        keys[0] = playbackState
        // The player's flows are collected as state, so their current values can serve as effect
        // keys and trigger recomposition.
        val playing = ComposeUtils.collectAsState(playerState.playing, impl, 0)
        val position = ComposeUtils.collectAsState(playerState.position, impl, 0)
        val status = ComposeUtils.collectAsState(playerState.status, impl, 0)
        keys[1] = playing.value as Boolean
        keys[2] = (position.value as Number).toLong()
        keys[3] = status.value as String?
        val stateChanged = impl.changed(playbackState) or impl.changed(status)
        val progressChanged = impl.changed(position) or impl.changed(playing)
        var syncEffect = impl.rememberedValue()
        val empty = Composer.Empty
        // A new sync lambda is remembered whenever one of its captured inputs changed, so the
        // lambda handed to the effect never holds stale objects.
        if (stateChanged or progressChanged || syncEffect == empty) {
            val effect = CoroutineTaskLambda(playbackState, status, position, playing, null, 26)
            impl.updateRememberedValue(effect)
            syncEffect = effect
        }
        ComposeUtils.launchedEffectArray(keys, syncEffect as Function2<*, *, *>, impl)
        // A value of 4 in the text slot means text changed on this pass, which forces the encoded
        // url to be rebuilt.
        val textChanged = if ((dirty and 0xe) == 4) 1 else 0
        var encodedUrl = impl.rememberedValue()
        if (textChanged != 0 || encodedUrl == empty) {
            // Only spaces are escaped before loading the url
            encodedUrl = text.replace(" ", "%20")
            impl.updateRememberedValue(encodedUrl)
        }
        val url = encodedUrl as String
        val urlChanged = impl.changedInstance(playerState) or impl.changed(url)
        var loadEffect = impl.rememberedValue()
        // The lambda is rebuilt when the player instance or the encoded url changes. Its effect is
        // keyed on the same pair, so a new url restarts it.
        if (urlChanged || loadEffect == empty) {
            loadEffect = SettingsLambda(playerState, url, null, 3)
            impl.updateRememberedValue(loadEffect)
        }
        ComposeUtils.launchedEffectPair(playerState, url, loadEffect as Function2<*, *, *>, impl)
        val activeChanged = impl.changed(booleanValue) or impl.changedInstance(playerState)
        var toggleEffect = impl.rememberedValue()
        // The toggle effect restarts each time active flips, and it captures the new value.
        if (activeChanged || toggleEffect == empty) {
            toggleEffect = ToggleSuspendAction(booleanValue, playerState, null, 1)
            impl.updateRememberedValue(toggleEffect)
        }
        ComposeUtils.launchedEffectPair(playerState, active, toggleEffect as Function2<*, *, *>, impl)
        // rememberUpdatedState lets the position effect read the latest active value without
        // making active one of its keys.
        val activeState = ComposeUtils.rememberUpdatedState(active, impl)
        val positionValue = (position.value as Number).toLong()
        val positionChanged = ((impl.changed(position) or impl.changed(playbackState)) or impl.changedInstance(playerState)) or impl.changed(activeState)
        var positionEffect = impl.rememberedValue()
        if (positionChanged || positionEffect == empty) {
            val effect = FetchEffectLambda(playbackState, playerState, position, activeState, null, 6)
            impl.updateRememberedValue(effect)
            positionEffect = effect
        }
        // Keyed on player, current position and playback state, this effect restarts on every
        // position update.
        ComposeUtils.launchedEffectTriple(playerState, positionValue, playbackState, positionEffect as Function2<*, *, *>, impl)
        val playerChanged = impl.changedInstance(playerState)
        var disposeEffect = impl.rememberedValue()
        if (playerChanged || disposeEffect == empty) {
            disposeEffect = DispatchingLambda(playerState, 3)
            impl.updateRememberedValue(disposeEffect)
        }
        // The disposable effect is registered against playerState, so a new player instance
        // registers it again.
        ComposeUtils.disposableEffect(playerState, disposeEffect as Function1<*, *>, impl)
        // The player fills the modifier's area and is driven by the same playerState that all the
        // effects above use.
        PlayerComposables.Player(modifier, url, false, false, playerState, false, null, null, null, impl, 232838, 448)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = WebViewerLambda(text, modifier, changed, 5)
    }
}
