/*
 * On invoke, passes key, query and callback, plus the Composer from the first argument, to one of
 * six drawing calls picked by requestCode. The second argument is cast to Integer, so a value of
 * any other type throws ClassCastException, and its value is never read.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import f3.r_2;

import app.compose4.i_2;
import androidx.compose.runtime.Composer;

import paywall.PaywallMediaKt;
import app.puja.common.BannerKt;
import app.puja.common.PujaUiUtils;
import app.stories.StoryReactionsKt;

/** Composable lambda that draws one of six two-text items, chosen by {@code requestCode}. */
public final class BatchAction implements Function2 {
    public final int requestCode;
    public final String key;
    public final String query;
    public final r_2 callback;

    public BatchAction(String key, String query, r_2 callback, int changed, int requestCode) {
        this.requestCode = requestCode;
        this.key = key;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ((Integer) obj2).getClass();
        // Each branch hands i_2.N a fixed base value of 1 rather than anything taken from the
        // arguments.
        int i = 1;
        String str = this.key;
        r_2 modifier = this.callback;
        switch (this.requestCode) {
          case 0 -> PujaUiUtils.PunyaMudraStrip(str, this.query, modifier, (Composer)obj1, i_2.N(i));
          case 1 -> BannerKt.BannerTitle(str, this.query, modifier, (Composer)obj1, i_2.N(i));
          case 2 -> com.bumptech.glide.d_2.g(str, this.query, modifier, (Composer)obj1, i_2.N(i));
          // Only this branch ORs 0x180 into the base value, so i_2.N receives 0x181, which is 385.
          case 3 -> StoryReactionsKt.StoryTopMeta(str, this.query, modifier, (Composer)obj1, i_2.N(i | 0x180));
          case 4 -> PaywallMediaKt.mediaImage(str, this.query, modifier, (Composer)obj1, i_2.N(i));
          // requestCode 5, and any value outside 0 to 4, draws BannerSubtitle.
          default -> BannerKt.BannerSubtitle(str, this.query, modifier, (Composer)obj1, i_2.N(i));
        }
        return Unit.INSTANCE;
    }
}
