/*
 * Captures an IconPainter, a description string, a float and a long so the composable call q_2.a
 * can be re-run. invoke takes a Composer and an Integer and returns Unit.
 */
package app.ui.button;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.slf4j.helpers.q_2;

import painter.IconPainter;

public final class IconLambda implements Function2 {
	public final IconPainter $modifier;
	public final String $contentDescription;
	public final float $contentPadding;
	public final long $content;
	public final int $$changed;

	public IconLambda(IconPainter modifier, String contentDescription, float contentPadding, long content, int changed) {
		this.$modifier = modifier;
		this.$contentDescription = contentDescription;
		this.$contentPadding = contentPadding;
		this.$content = content;
		this.$$changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The stored mask gets its lowest bit forced on before ComposeUtils.updateChangedFlags.
		// The Integer argument only has intValue called, so null throws before this line.
		q_2.a(this.$modifier, this.$contentDescription, this.$contentPadding, this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
		return Unit.INSTANCE;
	}
}
