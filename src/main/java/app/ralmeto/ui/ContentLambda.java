/*
 * Compose content lambda that draws one of two cards from arguments captured at construction. The
 * constructor used fixes kind: the HomeCollectionItem constructor routes to
 * RalmetoCollections.CollectionItemCard, the String constructor to BannerKt.BannerCard. On invoke
 * it takes the Composer from the first argument, null-checks the Integer in the second, and
 * forwards the captured flags through ComposeUtils.updateChangedFlags.
 */
package app.ralmeto.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import app.puja.common.BannerKt;

import app.ralmeto.model.HomeCollectionItem;

import uikit.Modifier2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final int index;
    public final Object payload;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;
    public final int extra;

    /**
     * Banner variant: kind is always 1, and payload is the String later passed to BannerCard.
     */
    public ContentLambda(int index, String payload, boolean enabled, Modifier2 modifier, Function0 onClick, Function0 onLongClick, int flags, int extra) {
        this.kind = 1;
        this.index = index;
        this.payload = payload;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Item variant: kind is always 0, and payload holds the HomeCollectionItem.
     */
    public ContentLambda(HomeCollectionItem item, int index, Function0 onClick, Function0 onLongClick, boolean enabled, Modifier2 modifier, int flags, int extra) {
        this.kind = 0;
        this.payload = item;
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                HomeCollectionItem item = (HomeCollectionItem) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing in 1 sets the lowest bit of the captured flags before updateChangedFlags
                // derives the mask passed on.
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                RalmetoCollections.CollectionItemCard(item, this.index, this.onClick, this.onLongClick, this.enabled, this.modifier, composer, changed, this.extra);
                return Unit.INSTANCE;
            // Any kind other than 0 is treated as the banner case, and payload is cast to String.
            default:
                String str = (String) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                BannerKt.BannerCard(this.index, str, this.enabled, this.modifier, this.onClick, this.onLongClick, composer2, changed2, this.extra);
                return Unit.INSTANCE;
        }
    }
}
