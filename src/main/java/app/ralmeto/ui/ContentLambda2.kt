/*
 * Renders one item of several lists or a header, choosing the layout by kind and casting the two
 * captured arguments and the call arguments to the types that kind expects. Most kinds follow one
 * pattern: read the item, ask the composer whether the inputs changed, rebuild the click handler
 * only then or when its slot is still empty, store it, and pass it to the item composable. Kind 6
 * adds its own skipping and replace groups, and kind 2 tolerates missing paging items.
 */
package app.ralmeto.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.paging.compose.LazyPagingItems
import app.cart.ActionDispatchLambda
import app.cart.CartActionLambda
import app.compose3.CardTokenizer
import app.mandir2.MandirImages
import app.mandir2.PhotoDarshanComponent
import puja.payload.L2TempleCarouselPayload
import app.puja.ui.showTempleItem
import app.ralmeto.model.ZodiacPromotionItem
import app.ui.BackgroundBorder
import app.ui.CtaActionHandler
import app.ui.DispatchingFunction0
import home.HomeScreenKt
import app.ui.HostState
import app.components.MediaComponent
import app.ui.Membership
import app.navigation2.ScreenElement
import app.ui.UiComposers
import app.ui.drawMediaItem
import app.widgets.BannerList
import app.widgets.NudgeWidgets
import kotlinx.coroutines.CoroutineScope

/** Lambda body for the ralmeto content composables, dispatched by kind. */
class ContentLambda2(
	val kind: Int,
	val firstArg: Any?,
	val secondArg: Any?,
) : AnimatedPaymentContent {

	/**
	 * The second parameter carries the item index; kind 1 and the default branch ignore it. A kind
	 * paired with arguments of the wrong types fails with a ClassCastException at the first cast.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(res: Any?, invokeItemActionlocal: Any?, composer: Any?, changed: Any?): Any? {
		when (kind) {
			0 -> {
				val items = firstArg as List<ZodiacPromotionItem>
				val onItemAction = secondArg as (ZodiacPromotionItem) -> Unit
				val index = invokeItemActionlocal as Int
				val composer = composer as Composer
				val changed = changed as Int
				val item = items[index]
				// The index counts as changed either when the flag bits alone report it (masked
				// value 32) or, when the flags leave it open, when the composer's own comparison
				// does. items[index] above throws if the index is outside the list.
				val invalid = composer.changed(onItemAction) or composer.changed(items) or
					(((changed and 0x70 xor 0x30) > 32 && composer.changed(index)) || (changed and 0x30) == 32)
				// Each rememberedValue call reads the next remembered slot, so the number and
				// order of these reads must stay the same on every recomposition of a kind.
				var onClick = composer.rememberedValue()
				if (invalid || onClick === Composer.Empty) {
					onClick = { onItemAction(items[index]) }
					composer.updateRememberedValue(onClick)
				}
				RalmetoPromoComposables.PromoBanner(
					item = item,
					onClick = onClick as () -> Unit,
					modifier = Modifier.testTag("ralmeto_zodiac_promo_banner"),
					composer = composer,
					changed = 384,
				)
			}
			1 -> MandirImages.DarshanImage(
				image = firstArg as PhotoDarshanComponent?,
				tokenizer = secondArg as CardTokenizer,
				modifier = null,
				composer = composer as Composer,
				changed = 8,
				default = 4,
			)
			2 -> {
				val state = firstArg as LazyPagingItems<*>
				val onItemAction = secondArg as CardTokenizer
				val index = invokeItemActionlocal as Int
				val composer = composer as Composer
				// A missing paging item becomes a null image rather than a crash: an index at or
				// past itemCount, an IndexOutOfBoundsException while reading, or an item of
				// another type. Reading by index from LazyPagingItems also reports the access to
				// the pager, which may trigger loading more pages.
				val item = if (index < state.itemCount) {
					try {
						state[index]
					} catch (e: IndexOutOfBoundsException) {
						null
					}
				} else {
					null
				}
				MandirImages.DarshanImage(
					image = item as? PhotoDarshanComponent,
					tokenizer = onItemAction,
					modifier = null,
					composer = composer,
					changed = 8,
					default = 4,
				)
			}
			3 -> {
				val driving = firstArg as BannerList
				val executeThmesCallback = secondArg as (Any?, Any?) -> Unit
				val index = invokeItemActionlocal as Int
				val composer = composer as Composer
				// The handler is rebuilt only when the callback or the banner list instance
				// changes, not when the index does.
				val clickCallback = driving.items[index]
				val localsNavController = composer.changed(executeThmesCallback) or composer.changedInstance(driving)
				var nextLevelCallback = composer.rememberedValue()
				if (localsNavController || nextLevelCallback === Composer.Empty) {
					nextLevelCallback = ActionDispatchLambda(24, executeThmesCallback, driving)
					composer.updateRememberedValue(nextLevelCallback)
				}
				val callback = nextLevelCallback as (Any?) -> Unit
				val modifier = Modifier.testTag("teltaza_widgets_last_view_nudge_item")
				NudgeWidgets.LastViewNudgeItem(clickCallback, callback, modifier, composer, 392)
			}
			4 -> {
				val onItemAction = secondArg as (Int) -> Unit
				val i = invokeItemActionlocal as Int
				val items = firstArg as ArrayList<MediaComponent>
				// Indices wrap around the list, so with three items index 7 shows item 1 (7 % 3).
				// An empty list fails on the modulo.
				val item = items[i % items.size]
				val composer = composer as Composer
				val localsEffect = composer.changedInstance(item) or composer.changed(onItemAction)
				var composeBridge = composer.rememberedValue()
				if (localsEffect || composeBridge === Composer.Empty) {
					composeBridge = DispatchingFunction0(27, item, onItemAction)
					composer.updateRememberedValue(composeBridge)
				}
				item.drawMediaItem(onClickcallback = composeBridge as () -> Unit, composer, 0)
			}
			5 -> {
				val payload = firstArg as L2TempleCarouselPayload
				val onItemAction = secondArg as AnimatedPaymentContent
				val index = invokeItemActionlocal as Int
				val composer = composer as Composer
				val changed = changed as Int
				val modifier = Modifier.testTag("puja_l2_temple_carousel_item")
				val item = payload.items[index]
				// Same index test as kind 0. The handler is built from the payload and the index,
				// not from the item.
				val localsEffect = composer.changedInstance(payload) or
					(((changed and 0x70 xor 0x30) > 32 && composer.changed(index)) || (changed and 0x30) == 32) or
					composer.changed(onItemAction)
				var composeBridge = composer.rememberedValue()
				if (localsEffect || composeBridge === Composer.Empty) {
					composeBridge = CartActionLambda(payload, index, onItemAction, 13)
					composer.updateRememberedValue(composeBridge)
				}
				item.showTempleItem(onItemClickcallback = composeBridge as () -> Unit, modifier = modifier, composer = composer, changed = 384)
			}
			6 -> {
				val nudges = firstArg as LazyPagingItems<*>
				val onItemAction = secondArg as CtaActionHandler
				val index = invokeItemActionlocal as Int
				val composer = composer as Composer
				var changed = changed as Int
				// When neither flag bit under 48 is set, the composer is asked about the index.
				// The answer is recorded as 32 for changed and 16 for unchanged.
				if ((changed and 48) == 0) {
					changed = changed or if (composer.changed(index)) 32 else 16
				}
				// Work is skipped only when the masked flags equal 144. For example, incoming 0
				// with an unchanged index becomes 16; 16 and 145 is 16, not 144, so the item is
				// composed.
				val shouldRun = (changed and 145) != 144
				if (composer.shouldExecute(shouldRun, changed and 1)) {
					val nudge = nudges[index] as ScreenElement?
					if (nudge != null) {
						// Distinct replace-group keys for the present and absent nudge keep the
						// two branches from reusing each other's slots.
						composer.startReplaceGroup(565666764)
						val changed1 = composer.changedInstance(onItemAction)
						var nudgeNavigator = composer.rememberedValue()
						if (changed1 || nudgeNavigator === Composer.Empty) {
							nudgeNavigator = BackgroundBorder(onItemAction, 2)
							composer.updateRememberedValue(nudgeNavigator)
						}
						val nudgeNavigator2 = nudgeNavigator as (Any?, Any?) -> Unit
						// Both handlers depend only on onItemAction. They take two consecutive
						// slots and are built with different second arguments, so they are
						// separate objects.
						val endExclusive = composer.changedInstance(onItemAction)
						var messageHandler = composer.rememberedValue()
						if (endExclusive || messageHandler === Composer.Empty) {
							messageHandler = BackgroundBorder(onItemAction, 3)
							composer.updateRememberedValue(messageHandler)
						}
						val messageHandler2 = messageHandler as (Any?, Any?) -> Unit
						UiComposers.showCtaCard(nudge, null, null, nudgeNavigator2, messageHandler2, composer, 432)
						composer.endReplaceGroup()
					} else {
						composer.startReplaceGroup(565666763)
						composer.endReplaceGroup()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				// Any kind outside 0 to 6 lands here. The back handler is rebuilt only when the
				// scope instance or the host state changes.
				val context = firstArg as CoroutineScope
				val navController = secondArg as HostState
				val composer = composer as Composer
				val visitFn = composer.changedInstance(context) or composer.changed(navController)
				var composeBridge = composer.rememberedValue()
				if (visitFn || composeBridge === Composer.Empty) {
					composeBridge = Membership(context, navController, 3)
					composer.updateRememberedValue(composeBridge)
				}
				HomeScreenKt.BhaktiHeader(
					title = null,
					onBackPress = composeBridge as () -> Unit,
					showMenu = false,
					menuItems = null,
					onMenuItemClick = null,
					onShareClick = null,
					composer = composer,
					changed = 0,
					default = 61,
				)
			}
		}
		return Unit
	}
}
