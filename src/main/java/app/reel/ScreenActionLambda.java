/*
 * Calls one of eight composables again, chosen by kind, from four untyped slots (label, data,
 * action, colors) plus changedBits. Each constructor places its values in the slots in its own
 * way, and each invoke branch casts the slots back to the types its target needs. The kind a
 * caller picks must therefore match what that branch reads, or a ClassCastException follows. Most
 * branches pass changedBits or'd with 1 through updateChangedFlags. Kind 1 passes
 * updateChangedFlags(1) plus raw changedBits, and the default branch applies updateChangedFlags
 * before or-ing in 1.
 */
package app.reel;

import app.auth.otp.LegalFooter;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.profile2.ProfileComposables;
import app.puja.common.BannerKt;
import app.reels.ReelCollectionChipTheme;
import app.sharecard.TimingsShareHelper;
import app.ui6.ErrorSource;
import dralarix.model.CartAddOnItem;
import composable.ComposableLambda;
import graphics.IconPainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import mediasource.MediaSource;
import mediastate.MediaState;
import androidx.navigation.NavController;
import lorvirel.CheckoutScreenKt;
import sharedata.ShareCardData;
import androidx.compose.ui.text.TextStyle;
import uicore.Modifier2;

public final class ScreenActionLambda implements Function2 {


    /**
     * Values 0 to 6 select a fixed target. Any other value treats label as a ComposableLambda.
     */
    public final int kind;

    public final Object label;
    public final Object data;
    public final Object action;
    public final Object colors;
    public final int changedBits;

    /**
     * The caller picks kind, and each argument lands in the slot of the same name.
     */
    public ScreenActionLambda(int changedBits, int kind, Object label, Object data, Object action, Object colors) {

        this.kind = kind;

        this.label = label;
        this.data = data;
        this.action = action;
        this.colors = colors;

        this.changedBits = changedBits;
    }

    /**
     * Stores the same slots as the general constructor, with label typed String and placed last.
     * Slots are filled by name, not position.
     */
    public ScreenActionLambda(int changedBits, int kind, Object data, Object action, Object colors, String label) {



        this.kind = kind;

        this.data = data;
        this.label = label;
        this.action = action;
        this.colors = colors;






        this.changedBits = changedBits;
    }

    /**
     * Always kind 4. navigator goes to label, modifier to colors, onLinkClick to action and
     * onScrollToBottom to data, which are the slots case 4 reads.
     */
    public ScreenActionLambda(NavController navigator, Modifier2 modifier, Function0 onLinkClick, Function0 onScrollToBottom, int changedBits) {
        this.kind = 4;

        this.label = navigator;
        this.colors = modifier;
        this.action = onLinkClick;
        this.data = onScrollToBottom;
        this.changedBits = changedBits;
    }



    /**
     * Always kind 1, and the int i is ignored. Message goes to label, media source to data, text
     * style to action and media state to colors.
     */
    public ScreenActionLambda(String message, MediaSource mediaSource, TextStyle textStyle, MediaState mediaState, int i, int changedBits) {
        this.kind = 1;

        this.label = message;
        this.data = mediaSource;
        this.action = textStyle;
        this.colors = mediaState;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object first, Object second) {



        switch (this.kind) {







            case 0: {
                Composer composer = (Composer) first;

                // Expects a String, a ReelCollectionChipTheme, a Function0 and a Modifier2 in
                // label, data, action and colors.
                String title = (String) this.label;
                ReelCollectionChipTheme style = (ReelCollectionChipTheme) this.data;
                Function0 onClick = (Function0) this.action;
                Modifier2 modifier = (Modifier2) this.colors;
                ChipComponentsKt.themedChip(title, style, onClick, modifier, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }






            case 1: {



                Composer composer = (Composer) first;

                String message = (String) this.label;
                MediaSource action = (MediaSource) this.data;
                TextStyle modifier = (TextStyle) this.action;
                MediaState style = (MediaState) this.colors;
                // Differs from the other branches: the flags argument is updateChangedFlags(1),
                // and raw changedBits follows as a separate last argument.
                android.support.v4.media.session.b_2.L(message, action, modifier, style, composer, ComposeUtils.updateChangedFlags(1), this.changedBits);
                return Unit.INSTANCE;
            }



            case 2: {
                Composer composer = (Composer) first;

                // The offer sits in data and the image URL in label. Here action must hold a
                // Function2 and colors a Function1.
                CartAddOnItem offer = (CartAddOnItem) data;
                String imageUrl = (String) this.label;
                Function2 placeholder = (Function2) this.action;
                Function1 errorImage = (Function1) this.colors;
                BannerKt.cartAddOnItem(offer, imageUrl, placeholder, errorImage, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }



            case 3: {
                Composer composer = (Composer) first;

                // The painter sits in data and the title in label, with a second String, the
                // subtitle, in colors.
                IconPainter painter = (IconPainter) this.data;
                String title = (String) this.label;
                Function0 onClick = (Function0) this.action;
                String subtitle = (String) this.colors;
                ProfileComposables.ProfileOption(painter, title, onClick, subtitle, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }



            case 4: {
                Composer composer = (Composer) first;

                NavController navigator = (NavController) this.label;
                Modifier2 modifier = (Modifier2) this.colors;
                Function0 onLinkClick = (Function0) this.action;
                Function0 onScrollToBottom = (Function0) this.data;
                LegalFooter.render(navigator, modifier, onLinkClick, onScrollToBottom, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }


            case 5: {
                ErrorSource source = (ErrorSource) this.data;
                String title = (String) this.label;
                Function0 onCancel = (Function0) this.action;
                Function0 onRetry = (Function0) this.colors;
                // The composer is cast inline. The error source comes from data, the title from
                // label, and cancel and retry from action and colors.
                CheckoutScreenKt.ShowErrorState(source, title, onCancel, onRetry, (Composer) first, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) first;

                ShareCardData offer = (ShareCardData) data;
                String imageUrl = (String) this.label;
                String placeholder = (String) this.action;
                // colors must hold a ComposableLambda, passed as the fourth argument.
                TimingsShareHelper.ShareCardScreen(offer, imageUrl, placeholder, (ComposableLambda) this.colors, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }

            default: {
                ComposableLambda composableLambda = (ComposableLambda) this.label;
                Composer composer = (Composer) first;

                // Bit 0 is set after updateChangedFlags, not before. For example, changedBits 0
                // gives updateChangedFlags(0) | 1.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedBits) | 1;
                // data, action and colors are forwarded uncast as the lambda's three arguments.
                composableLambda.invoke(this.data, this.action, this.colors, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }


        }
    }
}
