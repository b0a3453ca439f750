/*
 * Packs the arguments of one of several composable calls into a single Function2 object and
 * replays that call whenever the composer invokes it. The int field kairos picks the target. Four
 * untyped Object slots and one boolean carry that target's arguments, and invoke casts them back
 * to their real types. Which slot holds which argument differs from case to case, so each
 * constructor and its matching branch in invoke must agree on the slot layout. Case 11 builds its
 * own close-button layout directly against the composer instead of calling another composable.
 */
package app.live;

import app.actions.LanvomexComponents;

import analytics.VideoPlayer;

import app.calendar.DailyLanvomexCard;

import app.cart.TeltazaScreensKt2;

import app.components.AppComponentsKt;
import app.components.AudioPlayerHolder;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;

import draw.BackgroundHelper;

import app.coroutine.state.BackgroundKt;

import functions.ActionCallback;

import graphics.ColorKt;
import graphics.Colors;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.BoxKt;
import layout.PaddingKt;
import layout.SizeKt;

import live.model.LiveMenuData;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.navigation.NavController;

import node.ComposeFactory;
import node.ComposeUiNode;
import node.NodeCallback;
import node.NodeSetter;

import nodeutil.HashCombiner;

import app.lanvomex.model.LanvomexMonthPage;

import app.payment.PlaceOrderSuccessScreen;

import paywall.NavigationClickLambda;
import paywall.PlanSelectorKt;

import androidx.compose.ui.platform.TestTagKt;

import paywall.model.PlanItem;
import paywall.model.PlanThemeV0;

import app.preferences.AppPreferences;

import app.puja.cart.FormFieldPayload;

import app.puja.ui.PujaComposables;

import screens.AppScreensKt;

import shapes.Shapes;

import app.stories.StoryVideoPlayerKt;

import app.theme.AppColorScheme;

import app.lorsanix.detail.LanvomexScreens;
import app.lorsanix.detail.LanvomexSheetsKt;

import ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierKt;

import vector.VectorIcon;

import wallpaper.WallpaperScreensKt;

/**
 * Every field is final, so each call to invoke rebuilds the same call from the same stored
 * arguments.
 */
public final class ComposableLambdaInvoker implements Function2 {
    /**
     * Untyped argument slot whose real type depends on kairos; for example it holds a Function1 in
     * case 0, a String in case 3 and a PlanThemeV0 in the default branch.
     */
    public final Object getKairos;
    /**
     * Boolean passed unchanged to each delegated target; in case 11 its negation decides whether
     * the close button accepts clicks.
     */
    public final boolean copyKairos;
    /**
     * Chooses the branch in invoke. Values 0 to 11 have their own cases, and any other value falls
     * through to the default PlanItemContent call.
     */
    public final int kairos;
    /**
     * Untyped slot that holds the Modifier in most cases. Case 2 puts a State here, cases 5 and 9
     * a String, case 6 AppPreferences and case 11 the color scheme.
     */
    public final Object getModifier;
    /**
     * Untyped slot that usually carries the target's leading data argument, such as the
     * LiveMenuData in case 0 or the NavController in case 9. In cases 2 and 10 it feeds the second
     * parameter instead.
     */
    public final Object copyKey;
    /**
     * Untyped slot that most often holds a Function0 callback. Cases 4 and 9 put a String here,
     * case 6 an ActionCallback, case 7 a Function1, case 8 an AudioPlayerHolder and case 10 a
     * VideoPlayer.
     */
    public final Object copyModifier;

    /**
     * General constructor: id becomes kairos directly, so the caller chooses the branch and must
     * place each argument in the slot that branch reads. The changed argument is not stored.
     */
    public ComposableLambdaInvoker(int changed, int id, Object first, Object second, Object third, Object fourth, boolean flag) {
        this.kairos = id;
        this.copyKey = first;
        this.getKairos = second;
        this.copyKairos = flag;
        this.copyModifier = third;
        this.getModifier = fourth;
    }

    /**
     * Casts the first argument to the Composer; only case 11 reads the second. Each delegating
     * case passes a fixed constant through updateChangedFlags as the callee's last argument,
     * independent of any constructor input.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kairos) {
            case 0:
                {
                    int i2 = ComposeUtils.updateChangedFlags(9);
                    // Slot order differs from parameter order here: getKairos supplies the third
                    // parameter and copyModifier the fourth.
                    ButtonPayload.LiveMenuButton((LiveMenuData) this.copyKey, this.copyKairos, (Function1) this.getKairos, (Function0) this.copyModifier, (Modifier) this.getModifier, composer, i2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int i3 = ComposeUtils.updateChangedFlags(24961);
                    LanvomexComponents.DailyLanvomexCardView((DailyLanvomexCard) this.copyKey, this.copyKairos, (Modifier) this.getModifier, (Function0) this.copyModifier, (Function0) this.getKairos, composer, i3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int i4 = ComposeUtils.updateChangedFlags(1);
                    // copyModifier feeds the first parameter and copyKey the second, the reverse
                    // of most other cases.
                    TeltazaScreensKt2.TeltazaTopBar((Function0) this.copyModifier, (Function0) this.copyKey, (Function0) this.getKairos, this.copyKairos, (State) this.getModifier, composer, i4);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int i5 = ComposeUtils.updateChangedFlags(1);
                    AppScreensKt.paymentSuccessContent((PlaceOrderSuccessScreen) this.copyKey, (String) this.getKairos, (Function0) this.copyModifier, (Modifier) this.getModifier, this.copyKairos, composer, i5);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int i6 = ComposeUtils.updateChangedFlags(24577);
                    // copyModifier holds the current String value here, and getKairos holds the
                    // change callback.
                    PujaComposables.FormField((FormFieldPayload) this.copyKey, (String) this.copyModifier, (Function1) this.getKairos, this.copyKairos, (Modifier) this.getModifier, composer, i6);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int i7 = ComposeUtils.updateChangedFlags(1);
                    // getModifier carries the selected String and copyModifier the dismiss
                    // callback, matching the list constructor's layout.
                    LanvomexSheetsKt.showLanguageSheet((List) this.copyKey, (String) this.getModifier, this.copyKairos, (Function1) this.getKairos, (Function0) this.copyModifier, composer, i7);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int i8 = ComposeUtils.updateChangedFlags(1);
                    // The ActionCallback comes from copyModifier and the AppPreferences from
                    // getModifier.
                    LanvomexScreens.ViewedLanvomexList((LanvomexMonthPage) this.copyKey, (Set) this.getKairos, this.copyKairos, (ActionCallback) this.copyModifier, (AppPreferences) this.getModifier, composer, i8);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int i9 = ComposeUtils.updateChangedFlags(24961);
                    StoryVideoPlayerKt.storyVideoPlayer((String) this.copyKey, this.copyKairos, (Modifier) this.getModifier, (Function1) this.getKairos, (Function1) this.copyModifier, composer, i9);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int i10 = ComposeUtils.updateChangedFlags(28673);
                    WallpaperScreensKt.showWallpaperMedia((String) this.copyKey, (String) this.getKairos, this.copyKairos, (AudioPlayerHolder) this.copyModifier, (Modifier) this.getModifier, composer, i10);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int i11 = ComposeUtils.updateChangedFlags(1);
                    // The two Strings come from copyModifier and getModifier, in that order.
                    WallpaperScreensKt.showWallpaperScreen((NavController) this.copyKey, (String) this.copyModifier, (String) this.getModifier, this.copyKairos, (Function1) this.getKairos, composer, i11);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    int i12 = ComposeUtils.updateChangedFlags(2125185);
                    // The Modifier is the first parameter in this case, and the String from
                    // copyKey is the second.
                    AppComponentsKt.PlayableMedia((Modifier) this.getModifier, (String) this.copyKey, this.copyKairos, (MutableState2) this.getKairos, (VideoPlayer) this.copyModifier, composer, i12);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Function2 function2 = (Function2) this.copyKey;
                    Function0 function0 = (Function0) this.copyModifier;
                    MutableState2 mutableState2 = (MutableState2) this.getKairos;
                    AppColorScheme appColorScheme = (AppColorScheme) this.getModifier;
                    // The second argument is unboxed from an Integer; a null value throws a
                    // NullPointerException here.
                    int intValue = (Integer) obj2;
                    // z is false only when the low two bits equal 2. For example, intValue 2 gives
                    // z false and i2 0, while intValue 3 gives z true and i2 1.
                    boolean z = (intValue & 3) != 2;
                    int i2 = intValue & 1;
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    // When shouldExecute returns false, skipToGroupEnd skips the whole body and
                    // keeps the nodes that were emitted before.
                    if (composer2.shouldExecute(i2, z)) {
                        Modifier.Companion companion = Modifier.Companion;
                        // The outer box fills the full width and gets padding values of 16 and 10.
                        Modifier p = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0f), 16, 10);
                        MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.TOP_START, false);
                        // The key hash and local map are read before startNode, so the new node
                        // receives the composer's current position and locals.
                        int hashCode = Long.hashCode(composer2.compoundKeyHash);
                        CompositionLocalMap localMap = composer2.currentLocalMap();
                        Modifier modifierC = ModifierKt.materialize(p, composer2);
                        ComposeFactory e = ComposeUiNode.CONSTRUCTOR;
                        // startNode opens a node that must later be closed by one end(true). On
                        // first composition (inserting) a fresh node is built from the factory; on
                        // recomposition the existing node is reused.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(e);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
                        ComposeUtils.set(measurePolicy, setMeasurePolicy, composer2);
                        NodeSetter setLocalMap = ComposeUiNode.SET_LOCAL_MAP;
                        ComposeUtils.set(localMap, setLocalMap, composer2);
                        Integer keyHash = hashCode;
                        NodeSetter setKeyHash = ComposeUiNode.SET_KEY_HASH;
                        ComposeUtils.setCompositeKeyHash(composer2, keyHash, setKeyHash);
                        NodeCallback applyCallback = ComposeUiNode.APPLY_CALLBACK;
                        ComposeUtils.applyCallback(composer2, applyCallback);
                        NodeSetter setModifier = ComposeUiNode.SET_MODIFIER;
                        ComposeUtils.set(modifierC, setModifier, composer2);
                        // A 32-sized circular clip with a transparent background forms the tap
                        // target for the close icon.
                        Modifier modifier2G = BackgroundKt.background(BackgroundHelper.clip(SizeKt.size(companion, 32), Shapes.CIRCLE), Colors.TRANSPARENT, ColorKt.RECTANGLE_SHAPE);
                        boolean enabled = !this.copyKairos;
                        // The bitwise | makes sure both changed calls run, so each argument's
                        // value is recorded; a short-circuit || would skip the second call
                        // whenever the first returns true.
                        boolean zU = composer2.changed(function2) | composer2.changed(function0);
                        Object objR = composer2.rememberedValue();
                        // The click lambda is rebuilt only when function2 or function0 changed, or
                        // when nothing has been remembered yet. Otherwise the stored instance is
                        // reused across recompositions.
                        if (zU || objR == Composer.Companion.getEmpty()) {
                            objR = new NavigationClickLambda(function2, function0, mutableState2, 0);
                            composer2.updateRememberedValue(objR);
                        }
                        // The test tag lets UI tests find the close button; the debounced
                        // clickable is disabled while copyKairos is true.
                        Modifier modifierK = TestTagKt.testTag(AppComponentsKt.debouncedClickable(modifier2G, null, enabled, (Function0) objR, composer2, 0, 11), "paywall_name_entry_sheet_close_button");
                        MeasurePolicy measurePolicy2 = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER, false);
                        int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
                        CompositionLocalMap localMap2 = composer2.currentLocalMap();
                        Modifier modifierC2 = ModifierKt.materialize(modifierK, composer2);
                        // Opens a second node nested inside the outer box, with the same choice
                        // between creating and reusing.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(e);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtils.set(measurePolicy2, setMeasurePolicy, composer2);
                        ComposeUtils.set(localMap2, setLocalMap, composer2);
                        // Sets the key hash and runs the apply callback in one helper call, where
                        // the outer node needed two separate steps.
                        HashCombiner.setKeyHashAndApply(hashCode2, composer2, setKeyHash, composer2, applyCallback);
                        ComposeUtils.set(modifierC2, setModifier, composer2);
                        VectorIcon closeIcon = AppScreensKt.getCloseIcon();
                        long tint = appColorScheme.onSurface;
                        // The close icon is 18 in size, tinted with the scheme's onSurface color,
                        // and labeled "Close" as its content description.
                        IconKt.Icon(closeIcon, "Close", SizeKt.size(companion, 18), tint, composer2, 432, 0);
                        // The first end closes the inner icon box and the second closes the outer
                        // box. Removing either one leaves the node groups unbalanced.
                        composer2.end(true);
                        composer2.end(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for any kairos outside 0 to 11, which only the general constructor
                    // can produce.
                    int i13 = ComposeUtils.updateChangedFlags(9);
                    PlanSelectorKt.PlanItemContent((PlanItem) this.copyKey, (PlanThemeV0) this.getKairos, this.copyKairos, (Function0) this.copyModifier, (Modifier) this.getModifier, composer, i13);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kairos to 3. The trailing changed int is not stored.
     */
    public ComposableLambdaInvoker(PlaceOrderSuccessScreen screen, String title, Function0 onClick, Modifier modifier, boolean flag, int changed) {
        this.kairos = 3;
        this.copyKey = screen;
        this.getKairos = title;
        this.copyModifier = onClick;
        this.getModifier = modifier;
        this.copyKairos = flag;
    }

    /**
     * Fixes kairos to 10; the Modifier goes into getModifier and the String URL into copyKey.
     */
    public ComposableLambdaInvoker(Modifier modifier, String url, boolean flag, MutableState2 state, VideoPlayer player, int changed) {
        this.kairos = 10;
        this.getModifier = modifier;
        this.copyKey = url;
        this.copyKairos = flag;
        this.getKairos = state;
        this.copyModifier = player;
    }

    /**
     * Fixes kairos to 1; the first callback goes into copyModifier and the second into getKairos.
     */
    public ComposableLambdaInvoker(DailyLanvomexCard card, boolean flag, Modifier modifier, Function0 onFirst, Function0 onSecond, int changed) {
        this.kairos = 1;
        this.copyKey = card;
        this.copyKairos = flag;
        this.getModifier = modifier;
        this.copyModifier = onFirst;
        this.getKairos = onSecond;
    }

    /**
     * Fixes kairos to 9; the two Strings go into copyModifier and getModifier.
     */
    public ComposableLambdaInvoker(NavController navigator, String first, String second, boolean flag, Function1 callback, int changed) {
        this.kairos = 9;
        this.copyKey = navigator;
        this.copyModifier = first;
        this.getModifier = second;
        this.copyKairos = flag;
        this.getKairos = callback;
    }

    /**
     * Fixes kairos to 7; the first Function1 goes into getKairos and the second into copyModifier.
     */
    public ComposableLambdaInvoker(String url, boolean flag, Modifier modifier, Function1 first, Function1 second, int changed) {
        this.kairos = 7;
        this.copyKey = url;
        this.copyKairos = flag;
        this.getModifier = modifier;
        this.getKairos = first;
        this.copyModifier = second;
    }

    /**
     * Fixes kairos to 5 for the language sheet call.
     */
    public ComposableLambdaInvoker(List items, String selected, boolean flag, Function1 onSelect, Function0 onDismiss, int changed) {
        this.kairos = 5;
        this.copyKey = items;
        this.getModifier = selected;
        this.copyKairos = flag;
        this.getKairos = onSelect;
        this.copyModifier = onDismiss;
    }

    /**
     * Fixes kairos to 2; the three callbacks fill copyModifier, copyKey and getKairos in that
     * order.
     */
    public ComposableLambdaInvoker(Function0 first, Function0 second, Function0 third, boolean flag, State state, int changed) {
        this.kairos = 2;
        this.copyModifier = first;
        this.copyKey = second;
        this.getKairos = third;
        this.copyKairos = flag;
        this.getModifier = state;
    }

    /**
     * Fixes kairos to 4 for the form-field call.
     */
    public ComposableLambdaInvoker(FormFieldPayload field, String value, Function1 onChange, boolean flag, Modifier modifier, int changed) {
        this.kairos = 4;
        this.copyKey = field;
        this.copyModifier = value;
        this.getKairos = onChange;
        this.copyKairos = flag;
        this.getModifier = modifier;
    }

    /**
     * Fixes kairos to 0 for the live-menu button call.
     */
    public ComposableLambdaInvoker(LiveMenuData data, boolean flag, Function1 callback, Function0 onClick, Modifier modifier, int changed) {
        this.kairos = 0;
        this.copyKey = data;
        this.copyKairos = flag;
        this.getKairos = callback;
        this.copyModifier = onClick;
        this.getModifier = modifier;
    }

    /**
     * Fixes kairos to 11. There is no changed parameter, because case 11 reads its flags from
     * invoke's second argument.
     */
    public ComposableLambdaInvoker(boolean flag, Function2 first, Function0 second, MutableState2 state, AppColorScheme colorScheme) {
        this.kairos = 11;
        this.copyKairos = flag;
        this.copyKey = first;
        this.copyModifier = second;
        this.getKairos = state;
        this.getModifier = colorScheme;
    }
}
