/*
 * Builds the address-form back-confirmation dialog as a Function2 taking a composer and an Integer
 * of change flags. Type 0 emits the whole tree: a full-size tinted scrim whose click runs the
 * dismiss callback, a card column with a stop icon, a title and message group, and a row of two
 * weighted buttons. Type 1 only calls TeltazaScreensKt3.AddressFormBackDialog with the stored
 * strings and callbacks. Both constructors fill the same six fields, so both types read the same
 * slots.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions.IndexedAction;
import app.callbacks.IndexedCallback;
import app.components.AppComponentsKt;
import app.puja.common.PujaUiUtils;
import app.theme.ColorPalette;
import app.theme.DefaultTheme;
import app.theme.ThemeSpec;
import app.theme.local.AppThemeLocals;

import app.ui.button.ButtonSizeDp;
import app.ui.button.ButtonContent;
import app.ui.button.ButtonVariant;

/**
 * Back-confirmation dialog of the address form.
 *
 *  0 — draws the dialog: scrim, card with icon, title, message and two buttons.
 *  1 — re-invokes the dialog composable with updated change flags.
 */
public final class AddressBackDialog implements Function2 {
    /**
     * Chooses the invoke branch; each constructor fixes it, 1 for the seven-argument form and 0
     * for the six-argument form.
     */
    public final int $switch_over_type;
    /**
     * Shown as the title text.
     */
    public final String f$0;
    /**
     * Shown as the message text.
     */
    public final String f$1;
    /**
     * Label of the first button, tagged cta_yes, whose click runs f$5.
     */
    public final String f$2;
    /**
     * Label of the second button, tagged cta_no, whose click runs f$4.
     */
    public final String f$3;
    /**
     * Dismiss callback, shared by the scrim click and the second button.
     */
    public final Function0 f$4;
    public final Function0 f$5;

    public AddressBackDialog(String str, String str2, String str3, String str4, Function0 function0, Function0 function02, int unused) {
        this.$switch_over_type = 1;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$3 = str4;
        this.f$4 = function0;
        this.f$5 = function02;
    }

    /**
     * Takes its arguments in a different order from the other constructor but fills the same
     * fields; since four of them are Strings, a caller that mixes up the order still compiles and
     * silently swaps title, message or labels.
     */
    public AddressBackDialog(Function0 function0, String str, String str2, String str3, Function0 function02, String str4) {
        this.$switch_over_type = 0;
        this.f$4 = function0;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$5 = function02;
        this.f$3 = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_over_type) {
            case 0: {
                r2.o_2 composer = (r2.o_2) obj;
                int intValue = (Integer) obj2;
                // shouldCompose is false only when the low two bits equal 2: 6 (binary 110) masks
                // to 2 and leads to the X() branch, while 3 or 0 lets the dialog be drawn.
                boolean shouldCompose = (intValue & 3) != 2;
                // The lowest bit goes to U together with shouldCompose, and U's result alone
                // decides whether the tree is emitted.
                int changedBit = intValue & 1;
                r2.s_2 composerImpl = (r2.s_2) composer;
                if (composerImpl.U(changedBit, shouldCompose)) {
                    f3.o_2 r_2Arg2 = f3.o_2.b;
                    f3.r_2 d3 = r1.m2.d(vc.g.r(r_2Arg2), 1.0f);

                    // Scrim at 70% opacity
                    long jC = m3.w_2.c(m3.g0_2.e(4280032027L), 0.7f);
                    m3.r0 r0Var = m3.g0_2.b;
                    f3.r_2 rVarG = l1.m_2.g(d3, jC, r0Var);

                    Object objR = composerImpl.R();
                    r2.f_2 emptyValue = r2.n_2.a;
                    // Reads the next cached slot; when it holds the empty sentinel a new object
                    // comes from i1.x0_2.r, otherwise the cached one is reused as the scrim's
                    // interaction source.
                    p1.k_2 scrimInteraction = (p1.k_2) (objR == emptyValue ? i1.x0_2.r(composerImpl) : objR);
                    Function0 onDismiss = this.f$4;
                    // Tapping the scrim runs onDismiss, the same callback as the second button.
                    f3.r_2 r_2Arg3 = h4.t1_2.k(
                        AppComponentsKt.clickableModifier(rVarG,
                            scrimInteraction, false, onDismiss, composerImpl, 432, 12),
                        "teltaza_address_form_back_dialog");
                    e4.x0_2 x0_2VarR = r1.q_2.d(f3.c_2.e, false);
                    // Each layout block below repeats this sequence: take the composer hash,
                    // locals and resolved modifier, call h0, then l(j_2Var) when S is set or r0()
                    // otherwise, and finally apply policy, locals, hash and modifier through their
                    // setters. When editing, keep each value paired with its setter, since every J
                    // call takes one value and one setter.
                    int hashCode = Long.hashCode(composerImpl.T);
                    r2.q1_2 q1_1M = composerImpl.m();
                    f3.r_2 r_2VarC2 = f3.a_2.c(r_2Arg3, composerImpl);
                    g4.h j_2Var = g4.i_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(j_2Var);
                    } else {
                        composerImpl.r0();
                    }
                    g4.g setPolicy = g4.i_2.f;
                    r2.i_2.J(x0_2VarR, setPolicy, composerImpl);
                    g4.g setLocals = g4.i_2.e;
                    r2.i_2.J(q1_1M, setLocals, composerImpl);
                    Integer num = hashCode;
                    g4.g setHash = g4.i_2.g_2;
                    r2.i_2.w(composerImpl, num, setHash);
                    g4.d_2 dVar = g4.i_2.h_2;
                    r2.i_2.F(composerImpl, dVar);
                    g4.g setModifier = g4.i_2.d;
                    r2.i_2.J(r_2VarC2, setModifier, composerImpl);

                    // The value 20 is used three times: as the first padding value for z, as the
                    // size for z1.h.b, and as the second value for y after 16.
                    float f = 20;
                    f3.r_2 r_2Arg1B = j3.g.c(r1.m2.f(r1.e_2.z(r_2Arg2, f, 0.0f, 2), 1.0f), z1.h.b(f));

                    // Card surface
                    r2.e3_2 themeLocal = AppThemeLocals.LOCAL_THEME;
                    ((DefaultTheme) (ThemeSpec) composerImpl.k(themeLocal)).getClass();
                    ColorPalette palette = DefaultTheme.colors;
                    f3.r_2 r_2Arg1F = h4.t1_2.k(r1.e_2.y(l1.m_2.g(r_2Arg1B, palette.cardBackground, r0Var), 16, f),
                            "teltaza_address_form_back_dialog_card");
                    Object objR2 = composerImpl.R();
                    p1.k_2 cardInteraction = (p1.k_2) (objR2 == emptyValue ? i1.x0_2.r(composerImpl) : objR2);
                    // The card's click action is created once as IndexedAction(7) and stored with
                    // o0, so later passes reuse that instance instead of allocating a new one.
                    Object objR3 = composerImpl.R();
                    if (objR3 == emptyValue) {
                        objR3 = new IndexedAction(7);
                        composerImpl.o0(objR3);
                    }
                    // The card gets its own clickable with the cached action rather than the
                    // scrim's onDismiss.
                    f3.r_2 r_2Arg3B = AppComponentsKt.clickableModifier(r_2Arg1F, cardInteraction,
                            false, (Function0) objR3, composerImpl, 197040, 12);

                    f3.h r8 = f3.c_2.r;
                    r1.w_2 r_2VarA = r1.v_2.a(r1.k_2.i(24), r8, composerImpl, 54);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    r2.q1_2 q1_1M2 = composerImpl.m();
                    f3.r_2 r_2VarC3 = f3.a_2.c(r_2Arg3B, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(j_2Var);
                    } else {
                        composerImpl.r0();
                    }
                    r2.i_2.J(r_2VarA, setPolicy, composerImpl);
                    r2.i_2.J(q1_1M2, setLocals, composerImpl);
                    // v receives the same hash, setHash and dVar that the outer block passed
                    // separately to w and F.
                    i1.x0_2.v(hashCode2, composerImpl, setHash, composerImpl, dVar);
                    r2.i_2.J(r_2VarC3, setModifier, composerImpl);

                    // Stop icon
                    t3.f_2 stopIcon = com.bumptech.glide.e_2.B();
                    long iconTint = m3.w_2.h_2;
                    o2.y1_2.b(stopIcon, null,
                            h4.t1_2.k(r1.m2.p(r_2Arg2, 40), "teltaza_address_form_back_dialog_ic_stop"),
                            iconTint, composerImpl, 3504, 0);

                    // Groups the title and message; its modifier is the bare base modifier, while
                    // the card carries a tag and the row a fill.
                    r1.w_2 r_2VarA2 = r1.v_2.a(r1.k_2.i(8), r8, composerImpl, 54);
                    int hashCode3 = Long.hashCode(composerImpl.T);
                    r2.q1_2 q1_1M3 = composerImpl.m();
                    f3.r_2 r_2VarC4 = f3.a_2.c(r_2Arg2, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(j_2Var);
                    } else {
                        composerImpl.r0();
                    }
                    r2.i_2.J(r_2VarA2, setPolicy, composerImpl);
                    r2.i_2.J(q1_1M3, setLocals, composerImpl);
                    i1.x0_2.v(hashCode3, composerImpl, setHash, composerImpl, dVar);
                    r2.i_2.J(r_2VarC4, setModifier, composerImpl);

                    // Title
                    ((DefaultTheme) (ThemeSpec) composerImpl.k(themeLocal)).getClass();
                    long jS = palette.titleText;
                    f3.r_2 r_2VarK = h4.t1_2.k(r_2Arg2, "teltaza_address_form_back_dialog_title");
                    // The title's Function1 is cached the same way as the card action, as
                    // IndexedCallback(14); the message uses IndexedCallback(15).
                    Object objR4 = composerImpl.R();
                    if (objR4 == emptyValue) {
                        objR4 = new IndexedCallback(14);
                        composerImpl.o0(objR4);
                    }
                    Function1 function1 = (Function1) objR4;
                    c5.k_2 titleAlign = new c5.k_2(3);
                    // Title and message share the c5.k_2(3) alignment and the same trailing
                    // constants, so they differ only in string, cached callback, tag and colour.
                    PujaUiUtils.text(this.f$0, null, function1, r_2VarK, jS, titleAlign, 0, false, 0, 0, null, composerImpl, 3456, 0, 1986);

                    // Message
                    ((DefaultTheme) (ThemeSpec) composerImpl.k(themeLocal)).getClass();
                    // The message colour comes from palette.bodyText and the title's from
                    // palette.titleText; palette is read once from DefaultTheme.colors and reused,
                    // even though the theme local is read again before each text.
                    long messageColor = palette.bodyText;
                    f3.r_2 r_2VarK2 = h4.t1_2.k(r_2Arg2, "teltaza_address_form_back_dialog_message");
                    Object objR5 = composerImpl.R();
                    if (objR5 == emptyValue) {
                        objR5 = new IndexedCallback(15);
                        composerImpl.o0(objR5);
                    }
                    Function1 function12 = (Function1) objR5;
                    c5.k_2 messageAlign = new c5.k_2(3);
                    PujaUiUtils.text(this.f$1, null, function12, r_2VarK2, messageColor, messageAlign, 0, false, 0, 0, null, composerImpl, 3456, 0, 1986);
                    // Four layout blocks are started in this branch; this q(true) after the
                    // message and the three true flags passed to C at the end account for one
                    // each.
                    composerImpl.q(true);

                    // Actions row
                    f3.r_2 rVarF = r1.m2.f(r_2Arg2, 1.0f);
                    r1.h2_2 h2Var2 = r1.f2_2.a(r1.k_2.i(12), f3.c_2.j, composerImpl, 6);
                    int hashCode4 = Long.hashCode(composerImpl.T);
                    r2.q1_2 q1_1M4 = composerImpl.m();
                    f3.r_2 r_2VarC5 = f3.a_2.c(rVarF, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(j_2Var);
                    } else {
                        composerImpl.r0();
                    }
                    r2.i_2.J(h2Var2, setPolicy, composerImpl);
                    r2.i_2.J(q1_1M4, setLocals, composerImpl);
                    i1.x0_2.v(hashCode4, composerImpl, setHash, composerImpl, dVar);
                    r2.i_2.J(r_2VarC5, setModifier, composerImpl);

                    ButtonSizeDp buttonLg = ButtonSizeDp.LG_48;
                    ButtonVariant secondary = ButtonVariant.Secondary;
                    ButtonContent textOnly = ButtonContent.TextOnly;

                    // With the constant 1.0 the check passes and the clamp below keeps 1.0, so
                    // both buttons get weight 1.0 with the flag true.
                    if (!(1.0f > 0.0)) {
                        s1.a_2.a("invalid weight; must be greater than zero");
                    }
                    f3.r_2 r_2VarK3 = h4.t1_2.k(new r1.n1_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true),
                            "teltaza_address_form_back_dialog_cta_yes");
                    // Both buttons share Secondary, LG_48 and TextOnly, as well as the trailing
                    // 224256, 0 and 16320, so they differ only in label, click and tag.
                    org.slf4j.helpers.q_2.h(this.f$2, this.f$5, r_2VarK3, secondary, buttonLg, textOnly, null,
                            null, false, false, null, null, null, composerImpl, 224256, 0, 16320);
                    float weight = 1.0f;
                    if (!(1.0f > 0.0)) {
                        s1.a_2.a("invalid weight; must be greater than zero");
                    }
                    f3.r_2 r23B = h4.t1_2.k(new r1.n1_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                            "teltaza_address_form_back_dialog_cta_no");
                    // The second button and a tap on the scrim run the same onDismiss, so both
                    // paths behave alike.
                    org.slf4j.helpers.q_2.h(this.f$3, onDismiss, r23B, secondary, buttonLg, textOnly, null, null, false,
                            false, null, null, null, composerImpl, 224256, 0, 16320);
                    i1.x0_2.C(composerImpl, true, true, true);
                } else {
                    // Reached when U returns false; none of the dialog's emission code runs here.
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Type 1 redraws through the named composable, passing the stored fields in their
            // declared order with flags from N(196609); the incoming Integer is only null-checked.
            default:
                r2.o_2 composer2 = (r2.o_2) obj;
                ((Integer) obj2).getClass();
                int i = r2.i_2.N(196609);
                TeltazaScreensKt3.AddressFormBackDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer2, i);
                return Unit.INSTANCE;
        }
    }
}
