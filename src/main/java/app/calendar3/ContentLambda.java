/*
 * Draws a SunMoonTimesUi card from the auspicious, inauspicious and sun-moon parts of one
 * TimingsShareCard, or skips drawing when the composer reports nothing to redo.
 */
package app.calendar3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.sharecard.TimingsShareCard;

import app.ui9.SunMoonTimesUi;

public final class ContentLambda implements Function2 {
  public final int kind;
  public final TimingsShareCard content;

  public ContentLambda(TimingsShareCard timingsshare, int n) {
    this.kind = n;
    this.content = timingsshare;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer c;
    c = (Composer) composer;
    int n = (Integer) changedFlags;
    // Only the low two bits matter here: 2 yields false, and 0, 1 or 3 yield true. For example,
    // flags 6 give 6 & 3 = 2, so the result is false.
    boolean parametersChanged = (n & 3) != 2;
    // Keeps just the lowest bit, which goes to changed along with the result above.
    n &= 1;
    ComposerImpl impl = (ComposerImpl) c;
    if (impl.changed(n, parametersChanged)) {
      TimingsShareCard card;
      card = this.content;
      SunMoonTimesUi.sunMoonTimesCard(card.auspicious, card.inauspicious, card.sunMoon, null, null, null, impl, 0, 56);
    } else {
      // When changed returns false, the group is skipped and its earlier output stays in place.
      impl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
