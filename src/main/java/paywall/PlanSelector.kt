/*
 * Renders a paywall plan picker with Jetpack Compose. PlanSelectorContainer keeps the selected
 * index as local state and draws one card per plan item. PlanItemContent uses that selection to
 * pick border width, border color, background color and icon from the theme. Each card places its
 * first two texts beside the icon and the remaining texts below it, and may overlay a tag drawn by
 * PlanPrice across its top-left corner. Both icons are vector images built on first read and
 * cached in file-level variables. A click only updates the stored index.
 */
package paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import colors.toComposeColor
import paywall.model.PlanSelectorWidgetV0 as PlanData
import paywall.model.PlanItem
import paywall.model.PlanTagV0
import paywall.model.PlanThemeV0
import net.norvilor.ThemeLocals.LocalSpacing

val ItemGap = 8.dp
val ContentPadding = 12.dp
val SectionGap = 24.dp
val CardPadding = 16.dp
/**
 * IconPadding and TextGap both equal ContentPadding (12dp), so changing ContentPadding also moves
 * the tag's x offset and widens the tag's horizontal padding.
 */
val IconPadding = ContentPadding
val TextGap = IconPadding
val DividerHeight = 4.dp
val MaxWidth = 160.dp

@Composable
fun PlanSelectorContainer(widget:PlanData,modifier:Modifier){
   val spacing= LocalSpacing.current
   val key=widget.resolveId()
   // Any missing inset object or side falls back to 0, and each number is used directly as dp.
   val insets=widget.inset
   Box(
      modifier=modifier.fillMaxWidth()
         .padding(
            PaddingValues(
               start=(insets?.left?:0).dp,
               top=(insets?.top?:0).dp,
               end=(insets?.right?:0).dp,
               bottom=(insets?.bottom?:0).dp
            )
         ).testTag("paywall_plan_selector_container")
   ){
      // The selection restarts from the first plan whenever the widget key changes
      var selectedIndex by remember(key){mutableIntStateOf(0)}
      Column(
         verticalArrangement=Arrangement.spacedBy(spacing.medium),
         modifier=Modifier.fillMaxWidth()
      ){
         // Each card compares its own index with selectedIndex, so exactly one card is selected
         // while the index is in range; an empty list draws nothing, and an index past the end
         // leaves every card unselected.
         widget.items.forEachIndexed{index,item->
            PlanItemContent(
               planItem=item,
               planTheme=widget.theme,
               selected=(index==selectedIndex),
               onClick={selectedIndex=index},
               modifier=Modifier.fillMaxWidth()
            )
         }
      }
   }
}

@Suppress("detekt.LongMethod")
@Composable
fun PlanItemContent(planItem:PlanItem,planTheme:PlanThemeV0?,selected:Boolean,onClick:()->Unit,modifier:Modifier){
   val shape=RoundedCornerShape(planTheme?.borderRadius?:0)
   // With no theme the width is 0, and the border modifier further down is then skipped entirely.
   val borderWidth=(if(selected)planTheme?.selectedBorderWidth else planTheme?.unselectedBorderWidth)?:0
   val borderColor=(if(selected)planTheme?.selectedBorderColor else planTheme?.unselectedBorderColor).toComposeColor()
   val bgColor=(if(selected)planTheme?.selectedBgColor else planTheme?.unselectedBgColor).toComposeColor()
   Box(modifier=modifier){
      Column(
         modifier=Modifier.fillMaxWidth()
            .then(planTheme?.height?.let{Modifier.height(it.dp)}?:Modifier)
            .clip(shape)
            .background(bgColor)
            .then(if(borderWidth>0)Modifier.border(width=borderWidth.dp,color=borderColor,shape=shape)else Modifier)
            .clickable(onClick=onClick)
            .padding(ContentPadding)
      ){
         Row(
            modifier=Modifier.fillMaxWidth(),
            horizontalArrangement=Arrangement.SpaceBetween,
            verticalAlignment=Alignment.Top
         ){
            // The first two texts sit beside the selection icon
            Column(modifier=Modifier.weight(1f)){
               // With five texts, texts 0 and 1 go here beside the icon and texts 2 to 4 go below,
               // full width; each text is preceded by a spacer of its own topMargin.
               planItem.texts.orEmpty().take(2).forEach{text->
                  Spacer(modifier=Modifier.height(text.topMargin.dp))
                  LabelText(text,modifier=Modifier)
               }
            }
            SelectionIcon(selected=selected)
         }
         planItem.texts.orEmpty().drop(2).forEach{text->
            Spacer(modifier=Modifier.height(text.topMargin.dp))
            LabelText(text,modifier=Modifier.fillMaxWidth())
         }
      }
      // The tag is drawn after the column in the same Box, so it paints over the card; offset does
      // not change layout, so at y = -16dp it extends above the card's top edge into the spacing
      // above.
      planItem.tag?.let{tag->
         PlanPrice(
            tag=tag,
            modifier=Modifier.align(Alignment.TopStart)
               .offset(
                  x=IconPadding,
                  y=-CardPadding
               )
               .testTag("paywall_plan_selector_item_tag"),
         )
      }
   }
}

@Composable
fun PlanPrice(tag:PlanTagV0,modifier:Modifier){
   val border=tag.border
   val shape=RoundedCornerShape(tag.cornerRadius)
   val strokeWidth=border?.width?:0
   // The caller's modifier, with its alignment, offset and test tag, is applied first, and then
   // the clip and the background.
   val backgroundModifier=modifier.clip(shape).background(tag.bgColor.toComposeColor())
   val borderModifier=if(strokeWidth>0){
      val gradient=border?.gradient
      // A missing gradient or alpha means full opacity, and values outside 0..1 are clamped, so
      // 1.4 becomes 1.0.
      val alpha=(gradient?.alpha?:1.0f).coerceIn(0.0f,1.0f)
      // Colors with their own alpha channel (#AARRGGBB) keep it, the others take the gradient's alpha
      val borderColors=(gradient?.colors?:emptyList()).mapNotNull{value->
         val color=value.toComposeColor()
         when{
            // Entries that convert to Color.Unspecified are dropped, so only the usable colors
            // remain in order.
            color==Color.Unspecified->null
            // For example, with gradient alpha 0.5, "#FF0000" (7 characters) becomes the same
            // color at alpha 0.5, while "#80FF0000" (9 characters) keeps its alpha as converted.
            value?.length==9->color
            else->color.copy(alpha=alpha)
         }
      }
      // Only the first remaining color is used, as a solid border; if no entry survives, the
      // border color is Color.Unspecified.
      Modifier.border(width=strokeWidth.dp,color=borderColors.firstOrNull()?:Color.Unspecified,shape=shape)
   }else Modifier
   Box(
      modifier=backgroundModifier.then(borderModifier).padding(horizontal=TextGap,vertical=DividerHeight)
   ){
      // With no title the tag still draws as an empty padded shape.
      tag.title?.let{LabelText(it,modifier=Modifier)}
   }
}

@Composable
fun SelectionIcon(selected:Boolean) {
   val radioIcon=if(selected)IcTickFilled else IcRadioUnselected
   // Both icons are drawn in a 24dp box and scaled to fit, so the tick's 26-unit viewport is
   // shrunk slightly, and the radio's 24-unit viewport is drawn at its own size.
   Image(imageVector=radioIcon,contentDescription=null,modifier=Modifier.size(SectionGap),contentScale=ContentScale.Fit)
}

private var _icTickFilled:ImageVector?=null

/**
 * The tick icon is built on the first read, stored in _icTickFilled, and returned from the cache
 * on later reads.
 */
private val IcTickFilled:ImageVector
   get(){
      if(_icTickFilled!=null){
         return _icTickFilled!!
      }
      _icTickFilled=ImageVector.Builder(name="IcTickFilled",defaultWidth=26.dp,defaultHeight=26.dp,viewportWidth=26f,viewportHeight=26f).apply{
         // The filled circle has centre (12.75, 12.75) and radius 12.
         path(fill=SolidColor(Color(0xFF159169)),fillAlpha=1.0f,stroke=null,strokeAlpha=1.0f,strokeLineWidth=0.0f,strokeLineCap=StrokeCap.Butt,strokeLineJoin=StrokeJoin.Miter,strokeLineMiter=4.0f,pathFillType=PathFillType.NonZero){
            moveTo(0.75f,12.75f)
            curveTo(0.75f,6.123f,6.123f,0.75f,12.75f,0.75f)
            curveTo(19.377f,0.75f,24.75f,6.123f,24.75f,12.75f)
            curveTo(24.75f,19.377f,19.377f,24.75f,12.75f,24.75f)
            curveTo(6.123f,24.75f,0.75f,19.377f,0.75f,12.75f)
            close()
         }
         // The same circle is stroked at 1.5 width, so its outer edge reaches 0 on the left and
         // top and 25.5 on the right and bottom, inside the 26-unit viewport.
         path(fill=null,fillAlpha=1.0f,stroke=SolidColor(Color.White),strokeAlpha=1.0f,strokeLineWidth=1.5f,strokeLineCap=StrokeCap.Round,strokeLineJoin=StrokeJoin.Miter,strokeLineMiter=4.0f,pathFillType=PathFillType.NonZero){
            moveTo(0.75f,12.75f)
            curveTo(0.75f,6.123f,6.123f,0.75f,12.75f,0.75f)
            curveTo(19.377f,0.75f,24.75f,6.123f,24.75f,12.75f)
            curveTo(24.75f,19.377f,19.377f,24.75f,12.75f,24.75f)
            curveTo(6.123f,24.75f,0.75f,19.377f,0.75f,12.75f)
            close()
         }
         // The check mark is an open three-point polyline with round caps and joins, with no fill.
         path(fill=null,fillAlpha=1.0f,stroke=SolidColor(Color.White),strokeAlpha=1.0f,strokeLineWidth=1.5f,strokeLineCap=StrokeCap.Round,strokeLineJoin=StrokeJoin.Round,strokeLineMiter=4.0f,pathFillType=PathFillType.NonZero){
            moveTo(18.75f,8.75f)
            lineTo(10.5f,16.75f)
            lineTo(6.75f,13.114f)
         }
      }.build()
      return _icTickFilled!!
   }

private var _icRadioUnselected:ImageVector?=null

/**
 * The radio icon is built on the first read, stored in _icRadioUnselected, and returned from the
 * cache on later reads.
 */
private val IcRadioUnselected:ImageVector
   get(){
      if(_icRadioUnselected!=null){
         return _icRadioUnselected!!
      }
      _icRadioUnselected=ImageVector.Builder(name="IcRadioUnselected",defaultWidth=24.dp,defaultHeight=24.dp,viewportWidth=24f,viewportHeight=24f).apply{
         // The ring has centre 12 and radius 11.25, and with a 1.5 stroke its outer edge spans
         // exactly 0 to 24, filling the viewport.
         path(fill=null,fillAlpha=1.0f,stroke=SolidColor(Color(0xFFD1D5DB)),strokeAlpha=1.0f,strokeLineWidth=1.5f,strokeLineCap=StrokeCap.Butt,strokeLineJoin=StrokeJoin.Miter,strokeLineMiter=4.0f,pathFillType=PathFillType.NonZero){
            moveTo(12.0f,0.75f)
            curveTo(18.213f,0.75f,23.25f,5.787f,23.25f,12.0f)
            curveTo(23.25f,18.213f,18.213f,23.25f,12.0f,23.25f)
            curveTo(5.787f,23.25f,0.75f,18.213f,0.75f,12.0f)
            curveTo(0.75f,5.787f,5.787f,0.75f,12.0f,0.75f)
            close()
         }
      }.build()
      return _icRadioUnselected!!
   }
