/*
 * Holds fifty values captured for one screen. When invoked with a composer and an Integer, it
 * passes all of them except screenState into a new TeltazaL1Content, wraps that through z2.e_2.d
 * and hands it to r2.i_2.a. Along with it goes a value made by SpacingTokens.spacingMedium from a
 * Boolean. That Boolean comes from the ScreenState in screenState, which is read for nothing else.
 * When the U check fails, X is called and no content is built.
 */
package app.cart;

import teltaza.data.TeltazaCartStore;
import com.fennevia.common.navigation.DeeplinkHandler;
import darshan.DarshanList;
import app.analytics2.TeltazaAnalytics;
import app.analytics2.FormEventTracker;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.content.SpacingTokens;
import model.ScreenModel;
import app.checkout.ProductViewModel;
import state.ScreenState;
import app.ui6.SpotlightBannerScrollState;

public final class ScreenLayout implements Function2 {

    /**
     * This is the only field read directly in invoke. Its value must be a ScreenState, because the
     * cast and field access have no null check and a null value throws.
     */
    public final r2.z0_2 screenState;
    /**
     * This field and every later one up to mutableState14 are passed once each, in declaration
     * order, as the 49 arguments of TeltazaL1Content. This class reads none of them itself, so
     * adding or moving a field means changing the constructor, the field list and the
     * TeltazaL1Content call together.
     */
    public final DarshanList darshanList;
    public final r2.d3_2 state;
    public final FormEventTracker formEventTracker;
    public final r2.d3_2 state2;
    public final TeltazaCartStore cartStore;
    public final ga.p_2 navController;
    public final MembershipStatusRowV0 membershipStatusRow;
    public final SpotlightBannerScrollState scrollState;
    public final t1.w_2 listState;
    public final r2.d3_2 state3;
    public final r2.z0_2 mutableState;
    public final ProductViewModel productViewModel;
    public final TeltazaAnalytics teltazaAnalytics;
    public final r2.y0_2 primitiveState;
    public final r2.d3_2 state4;
    public final CoroutineScope coroutineScope;
    public final DeeplinkHandler deeplinkHandler;
    public final r2.d3_2 state5;
    public final r2.d3_2 state6;
    public final r2.d3_2 state7;
    public final j80.l_2 holder;
    /**
     * The four flags, the two Sets and text are stored as given and only passed on.
     */
    public final boolean flag;
    public final r2.d3_2 state8;
    public final boolean flag2;
    public final boolean flag3;
    public final Set set;
    public final Set set2;
    public final String text;
    public final r2.z0_2 mutableState2;
    public final r2.z0_2 mutableState3;
    public final r2.z0_2 mutableState4;
    public final r2.y0_2 primitiveState2;
    public final r2.z0_2 mutableState5;
    public final r2.z0_2 mutableState6;
    public final r2.d3_2 state9;
    public final r2.y0_2 primitiveState3;
    /**
     * onAction is forwarded as it is and never invoked in this class.
     */
    public final Function0 onAction;
    public final boolean flag4;
    public final r2.z0_2 mutableState7;
    public final ScreenModel screenModel;
    public final r2.z0_2 mutableState8;
    public final r2.d3_2 state10;
    public final r2.z0_2 mutableState9;
    public final r2.z0_2 mutableState10;
    public final e5.c_2 density;
    public final r2.z0_2 mutableState11;
    public final r2.z0_2 mutableState12;
    public final r2.z0_2 mutableState13;
    public final r2.z0_2 mutableState14;

    /**
     * Arguments are stored in the order TeltazaL1Content expects, and invoke relies on that
     * order; reordering either side breaks the wiring silently.
     */
    public ScreenLayout(r2.z0_2 screenState, DarshanList darshanList, r2.z0_2 state, FormEventTracker formEventTracker, r2.z0_2 state2, TeltazaCartStore cartStore, ga.p_2 navController, MembershipStatusRowV0 membershipStatusRow, SpotlightBannerScrollState scrollState, t1.w_2 listState,
            r2.z0_2 state3, r2.z0_2 mutableState, ProductViewModel productViewModel, TeltazaAnalytics teltazaAnalytics, r2.y0_2 primitiveState, r2.z0_2 state4, CoroutineScope coroutineScope,
            DeeplinkHandler deeplinkHandler, r2.z0_2 state5, r2.z0_2 state6, r2.z0_2 state7, j80.l_2 holder, boolean flag,
            r2.z0_2 state8, boolean flag2, boolean flag3, Set set, Set set2, String text, r2.z0_2 mutableState2, r2.z0_2 mutableState3, r2.z0_2 mutableState4,
            r2.y0_2 primitiveState2, r2.z0_2 mutableState5, r2.z0_2 mutableState6, r2.d3_2 state9, r2.y0_2 primitiveState3, Function0 onAction, boolean flag4, r2.z0_2 mutableState7,
            ScreenModel screenModel, r2.z0_2 mutableState8, r2.d3_2 state10, r2.z0_2 mutableState9, r2.z0_2 mutableState10, e5.c_2 density, r2.z0_2 mutableState11, r2.z0_2 mutableState12, r2.z0_2 mutableState13,
            r2.z0_2 mutableState14) {
        this.screenState = screenState;
        this.darshanList = darshanList;
        this.state = state;
        this.formEventTracker = formEventTracker;
        this.state2 = state2;
        this.cartStore = cartStore;
        this.navController = navController;
        this.membershipStatusRow = membershipStatusRow;
        this.scrollState = scrollState;
        this.listState = listState;
        this.state3 = state3;
        this.mutableState = mutableState;
        this.productViewModel = productViewModel;
        this.teltazaAnalytics = teltazaAnalytics;
        this.primitiveState = primitiveState;
        this.state4 = state4;
        this.coroutineScope = coroutineScope;
        this.deeplinkHandler = deeplinkHandler;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.holder = holder;
        this.flag = flag;
        this.state8 = state8;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.set = set;
        this.set2 = set2;
        this.text = text;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.mutableState4 = mutableState4;
        this.primitiveState2 = primitiveState2;
        this.mutableState5 = mutableState5;
        this.mutableState6 = mutableState6;
        this.state9 = state9;
        this.primitiveState3 = primitiveState3;
        this.onAction = onAction;
        this.flag4 = flag4;
        this.mutableState7 = mutableState7;
        this.screenModel = screenModel;
        this.mutableState8 = mutableState8;
        this.state10 = state10;
        this.mutableState9 = mutableState9;
        this.mutableState10 = mutableState10;
        this.density = density;
        this.mutableState11 = mutableState11;
        this.mutableState12 = mutableState12;
        this.mutableState13 = mutableState13;
        this.mutableState14 = mutableState14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        r2.o_2 composer = (r2.o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = false;
        // shouldRun is false only when the low two bits of the Integer are 2. For example, 2 or 6
        // give false, while 0, 1, 3 and 5 give true.
        boolean shouldRun = (intValue & 3) != 2;
        r2.s_2 composerImpl = (r2.s_2) composer;
        // U receives the lowest bit of the Integer and shouldRun. The whole body, including
        // reading screenState and building TeltazaL1Content, runs only when U returns true.
        if (composerImpl.U(intValue & 1, shouldRun)) {
            // Although it is taken from SpacingTokens, the value given to a here is a Boolean.
            r2.c0_2 local = SpacingTokens.spacingMedium;
            r2.d3_2 currentScreenState = this.screenState;
            // Provides true only while neither the name sheet is shown nor an order is being placed.
            r2.w1_2 providedValue = local.a(!((ScreenState) currentScreenState.getValue()).isNameSheetVisible && !((ScreenState) currentScreenState.getValue()).isPlacingOrder ? true : z);
            // A new TeltazaL1Content is built on every run of this branch with the 49 forwarded
            // values; nothing here caches it.
            TeltazaL1Content content = new TeltazaL1Content(this.darshanList, this.state, this.formEventTracker, this.state2, this.cartStore, this.navController, this.membershipStatusRow, this.scrollState, this.listState, this.state3,
                    this.mutableState, this.productViewModel, this.teltazaAnalytics, this.primitiveState, this.state4, this.coroutineScope, this.deeplinkHandler, this.state5, this.state6, this.state7,
                    this.holder, this.flag, this.state8, this.flag2, this.flag3, this.set, this.set2, this.text, this.mutableState2, this.mutableState3,
                    this.mutableState4, this.primitiveState2, this.mutableState5, this.mutableState6, this.state9, this.primitiveState3, this.onAction, this.flag4, this.mutableState7, this.screenModel,
                    this.mutableState8, this.state10, this.mutableState9, this.mutableState10, this.density, this.mutableState11, this.mutableState12, this.mutableState13, this.mutableState14);
            // The content is wrapped by z2.e_2.d with the constant 1930402053 and this composer.
            // r2.i_2.a then receives the provided value, the wrapped content, the composer and the
            // constant 56.
            r2.i_2.a(providedValue, z2.e_2.d(1930402053, content, composerImpl), composerImpl, 56);
        } else {
            // When U returns false, only X runs, and no field, screenState included, is read.
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
