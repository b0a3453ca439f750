/*
 * Replays a ProfileReferralComposablesKt.StatItem call from a stored modifier, three texts and an
 * amount whenever it is invoked with a Composer.
 */
package app.profile2;

import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

public final class ScreenEventInvoker implements Function2 {
	public final String caption;
	public final long amount;
	public final Modifier2 modifier;
	public final String title;
	public final String value;

	public ScreenEventInvoker(Modifier2 modifier, String title, String value, String caption, long amount, int changed) {
		this.modifier = modifier;
		this.title = title;
		this.value = value;
		this.caption = caption;
		this.amount = amount;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// The flags start from 0 instead of a stored value, so StatItem always gets
		// updateChangedFlags(1); the changed constructor argument is not kept.
		int i = 0 | 1;
		ProfileReferralComposablesKt.StatItem(this.modifier, this.title, this.value, this.caption, this.amount, composer, ComposeUtils.updateChangedFlags(i));
		return Unit.INSTANCE;
	}
}
