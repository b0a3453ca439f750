/*
 * Shows a list of `TagListPayload` items as a row of filter chips, with one selected id kept in
 * Compose state and reported outward on each tap. The selection starts at `defaultSelectedId`, or
 * at the first item when that is null, and resets whenever that default changes. Choosing a chip
 * updates the state and passes the chosen item's `cta`, together with this widget, to
 * `onInteraction`. `equals`, `hashCode` and `toString` all cover the same eight constructor
 * properties, and `copyElement` drops the widget when it is not visible.
 */
package app.widgets

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.chips.FilterChipRow
import app.navigation2.BaseWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("filter")
class FilterWidget(
	private val items: List<TagListPayload>,
	@SerialName("default_selected_id") private val defaultSelectedId: String? = null,
	@SerialName("width_percent") override val widthPercent: Int = 100,
	override val id: String? = null,
	@SerialName("event_params") override val eventParams: Map<String, String>? = null,
	@SerialName("top_margin") override val topMargin: Int = 0,
	override val visible: Boolean = true,
	@SerialName("has_gutter") override val hasGutter: Boolean = false
) : BaseWidget() {

	/**
	 * Equality is by value over all eight constructor properties, so two widgets decoded from the
	 * same payload compare equal even though they are distinct objects.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is FilterWidget) return false

		val that: FilterWidget = other

		if (that.items != this.items) return false

		if (that.defaultSelectedId != this.defaultSelectedId) return false

		if (that.widthPercent != this.widthPercent) return false

		if (that.id != this.id) return false

		if (that.eventParams != this.eventParams) return false

		if (that.topMargin != this.topMargin) return false

		if (that.visible != this.visible) return false

		if (that.hasGutter != this.hasGutter) return false

		return true
	}

	/**
	 * Combines the same properties that `equals` checks, multiplying by 31 between steps, and a
	 * null nullable property adds 0. A property added to `equals` must be added here too, or equal
	 * widgets could hash differently.
	 */
	override fun hashCode(): Int {
		var result = this.items.hashCode()
		result = result * 31 + (this.defaultSelectedId?.hashCode() ?: 0)
		result = result * 31 + this.widthPercent.hashCode()
		result = result * 31 + (this.id?.hashCode() ?: 0)
		result = result * 31 + (this.eventParams?.hashCode() ?: 0)
		result = result * 31 + this.topMargin.hashCode()
		result = result * 31 + this.visible.hashCode()
		result = result * 31 + this.hasGutter.hashCode()
		return result
	}

	/**
	 * A hidden widget yields null; a visible one returns this same instance rather than a new
	 * object.
	 */
	override fun copyElement(): BaseWidget? {
		return if (this.visible) this else null
	}

	@Composable
	override fun renderContent(
		modifier: Modifier,
		onNavigate: VideoPlayer?,
		onAction: VideoPlayer?,
		onInteraction: ((CtaComponent?, BaseWidget) -> Unit)?,
	) {
		val defaultId = this.defaultSelectedId
		// falls back to the first item when no default is given
		val selectedId = remember(defaultId) {
			mutableStateOf(defaultId ?: this.items.firstOrNull()?.id)
		}
		// The callback is remembered per state holder, callback and widget instance, so a new
		// `onInteraction` or widget rebuilds it and it never calls a stale callback.
		val onSelect: (String) -> Unit = remember(selectedId, onInteraction, this) {
			{ newId: String ->
				selectedId.value = newId
				// The first item whose id matches supplies the `cta`. If no item matches,
				// `onInteraction` is still invoked, with a null `cta`.
				onInteraction?.invoke(this.items.firstOrNull { it.id == newId }?.cta, this)
			}
		}
		// Reading `selectedId.value` here means every selection change recomposes the chip row
		// with the new id.
		FilterChipRow(this.items, selectedId.value, modifier, onSelect)
	}

	override fun toString(): String {
		val builder = StringBuilder()
		builder.append("FilterWidget(items=").append(this.items).append(", defaultSelectedId=").append(this.defaultSelectedId).append(", widthPercent=")
		builder.append(this.widthPercent).append(", id=").append(this.id).append(", eventParams=")
		builder.append(this.eventParams).append(", topMargin=").append(this.topMargin).append(", visible=")
		builder.append(this.visible).append(", hasGutter=").append(this.hasGutter).append(")")
		return builder.toString()
	}
}
