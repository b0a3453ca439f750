/*
 * One Function2 class serves two composables. The constructor used sets kind and what $this_with
 * holds, and invoke casts that value back before re-calling the matching composable. Each call
 * passes the stored text, font size, line height multiplier, letter spacing and a change mask with
 * its lowest bit set.
 */
package app.ui.button;

import app.astro.ui.AppHelpers;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Modifier2;

import app.profile2.ProfileMenuComponents;

public final class ButtonTextLambda implements Function2 {
	public final int kind;
	/**
	 * Typed Object because it holds either a Modifier2 or a Function1; a mismatch with kind would
	 * fail with ClassCastException in invoke.
	 */
	public final Object $this_with;
	public final String $text;
	public final long $fontSize;
	public final float $lineHeightMultiplier;
	public final float $letterSpacingEm;
	public final int $$changed;

	public ButtonTextLambda(Modifier2 modifier2, String text, long fontSize, float lineHeightMultiplier, float letterSpacingEm, int changed) {
		this.kind = 0;
		this.$this_with = modifier2;
		this.$text = text;
		this.$fontSize = fontSize;
		this.$lineHeightMultiplier = lineHeightMultiplier;
		this.$letterSpacingEm = letterSpacingEm;
		this.$$changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// kind 0 holds a modifier, kind 1 a click callback
		switch (this.kind) {
			case 0: {
				Modifier2 modifier2 = (Modifier2) this.$this_with;
				Composer composer = (Composer) obj;
				((Integer) obj2).getClass();
				// Kind 0 re-runs AppHelpers.animatedAartiCard. The Integer argument is only cast,
				// so null or a non-Integer throws first.
				AppHelpers.animatedAartiCard(modifier2, this.$text, this.$fontSize, this.$lineHeightMultiplier, this.$letterSpacingEm, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
				return Unit.INSTANCE;
			}
			default: {
				// Reached for kind 1, the only other value either constructor sets. This path
				// calls intValue instead of getClass, which likewise fails on null or a
				// non-Integer.
				Function1 onClick = (Function1) this.$this_with;
				Composer composer = (Composer) obj;
				((Integer) obj2).intValue();
				ProfileMenuComponents.ClickableText(this.$text, onClick, this.$fontSize, this.$lineHeightMultiplier, this.$letterSpacingEm, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
				return Unit.INSTANCE;
			}
		}
	}

	public ButtonTextLambda(String text, Function1 function1, long fontSize, float lineHeightMultiplier, float letterSpacingEm, int changed) {
		this.kind = 1;
		this.$text = text;
		this.$this_with = function1;
		this.$fontSize = fontSize;
		this.$lineHeightMultiplier = lineHeightMultiplier;
		// Sets the same fields as the kind-0 constructor, only in a different order, so the order
		// has no effect.
		this.$letterSpacingEm = letterSpacingEm;
		this.$$changed = changed;
	}
}
