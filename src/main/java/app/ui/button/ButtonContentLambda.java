/*
 * Holds every argument of one button call so the composable can be re-run. invoke receives a
 * Composer and an Integer, passes the stored values to q_2.h together with recomputed change
 * masks, and returns Unit. The Integer is only cast, so a null or non-Integer second argument
 * fails before q_2.h is called.
 */
package app.ui.button;

import action.SplashAction;

import billing.BillTotalSerializer;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Modifier2;

import org.slf4j.helpers.q_2;

import painter.IconPainter;

public final class ButtonContentLambda implements Function2 {
	public final String $text;
	public final Function0 $onClick;
	public final Modifier2 $modifier;
	public final ButtonVariant $variant;
	public final ButtonSizeDp $size;
	public final ButtonContent $content;
	public final IconPainter $icon;
	public final String $iconContentDescription;
	public final boolean $enabled;
	public final boolean $loading;
	public final Integer $iconTint;
	public final BillTotalSerializer $textStyle;
	public final SplashAction $action;
	/**
	 * Change masks and the default mask are captured from the original call and replayed, altered
	 * only as invoke shows.
	 */
	public final int $$changed;
	public final int $$changed1;
	public final int $$default;

	public ButtonContentLambda(String text, Function0 onClick, Modifier2 modifier, ButtonVariant variant, ButtonSizeDp size, ButtonContent content, IconPainter icon, String iconContentDescription, boolean enabled, boolean loading, Integer iconTint, BillTotalSerializer textStyle, SplashAction action, int changed, int changed1, int defaults) {
		this.$text = text;
		this.$onClick = onClick;
		this.$modifier = modifier;
		this.$variant = variant;
		this.$size = size;
		this.$content = content;
		this.$icon = icon;
		this.$iconContentDescription = iconContentDescription;
		this.$enabled = enabled;
		this.$loading = loading;
		this.$iconTint = iconTint;
		this.$textStyle = textStyle;
		this.$action = action;
		this.$$changed = changed;
		this.$$changed1 = changed1;
		this.$$default = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Only the first mask gets its lowest bit forced on before
		// ComposeUtils.updateChangedFlags; changed1 and $$default go in without it. For example, a
		// stored 4 goes in as 5 here, while a changed1 of 4 goes in as 4.
		int changed = ComposeUtils.updateChangedFlags(this.$$changed | 1);
		int changed1 = ComposeUtils.updateChangedFlags(this.$$changed1);
		q_2.h(this.$text, this.$onClick, this.$modifier, this.$variant, this.$size, this.$content, this.$icon, this.$iconContentDescription, this.$enabled, this.$loading, this.$iconTint, this.$textStyle, this.$action, composer, changed, changed1, this.$$default);
		return Unit.INSTANCE;
	}
}
