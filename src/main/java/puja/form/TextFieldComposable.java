/*
 * Draws one LorviRelFieldOption inside a layout node: an optional flag text followed by a label.
 * The variant fixed at construction picks the body on each invoke. Variant 0 shows the plain
 * label. Any other value shows the label combined with dialCode through StringUtils.h, under its
 * own tag strings. Both bodies run the same sequence. First comes the U check, then the node setup
 * through h0 and the ComposeUtils helpers fed with the ColumnMeasure result, the
 * CompositionLocalMap, the hash of T and the modifier. Last come the texts, ending with q(true).
 */
package puja.form;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.layout.Arrangement;
import app.layout.ColumnMeasure;
import app.layout.RowMeasureResult;
import app.node.ComposeFactory;
import androidx.compose.ui.node.ComposeUiNode;
import app.platform.TestTagKt;
import app.puja.common.PujaUiUtils;
import app.text.StringUtils;
import app.theme.ChipColors;
import app.ui.AlignmentCompanion;
import app.ui.Modifier2;
import androidx.compose.ui.Modifier;
import app.ui.ModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    /**
     * Fixed per instance; 0 selects the plain-label body and every other value falls to the
     * default branch.
     */
    public final int variant;
    public final LorviRelFieldOption option;

    public TextFieldComposable(LorviRelFieldOption lorviRelFieldOption, int i) {
        this.variant = i;
        this.option = lorviRelFieldOption;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast obj2 to Number and obj to Composer and then to ComposerImpl, so
        // callers must pass a ComposerImpl or a ClassCastException is thrown.
        switch (this.variant) {
            case 0:
                int changed = ((Number) obj2).intValue();
                Composer $composer = (Composer) obj;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // Bit 0 of changed is passed to U as is. The second argument is false only when
                // the low two bits equal 2: changed 2 gives false, while 0, 1 and 3 give true.
                // When U returns false, only X runs and no text is emitted.
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    RowMeasureResult rowMeasureResultA = ColumnMeasure.a(Arrangement.i(8), AlignmentCompanion.k, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionLocalMap compositionLocalMapM = composerImpl.m();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier2 modifierC = ModifierKt.c(companion, composerImpl);
                    ComposeFactory composeFactory = ComposeUiNode.b;
                    composerImpl.h0();
                    // Whether l(composeFactory) or r0() runs depends only on the S flag; both
                    // paths continue into the same ComposeUtils calls afterwards.
                    if (composerImpl.S) {
                        composerImpl.l(composeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    ComposeUtils.J(rowMeasureResultA, ComposeUiNode.f, composerImpl);
                    ComposeUtils.J(compositionLocalMapM, ComposeUiNode.e, composerImpl);
                    ComposeUtils.w(composerImpl, hashCode, ComposeUiNode.g_2);
                    ComposeUtils.F(composerImpl, ComposeUiNode.h_2);
                    ComposeUtils.J(modifierC, ComposeUiNode.d, composerImpl);
                    LorviRelFieldOption lorviRelFieldOption = this.option;
                    String str = lorviRelFieldOption.flag;
                    Object empty = Composer.Companion.getEmpty();
                    // The flag text is emitted only for a non-null flag. Both branches still call
                    // d0, with keys one apart, and then q(false), so the calls pair up the same
                    // way whichever way the check goes.
                    if (str == null) {
                        composerImpl.d0(-1280265150);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1280265149);
                        Object objR = composerImpl.R();
                        // The value from R() is compared with the Composer empty sentinel. Only on
                        // a match is a new InitLambda(5) built and handed to o0; otherwise the
                        // value from R() is used as the Function1 directly.
                        if (objR == empty) {
                            objR = new InitLambda(5);
                            composerImpl.o0(objR);
                        }
                        PujaUiUtils.StyledText(str, null, (Function1) objR, TestTagKt.k(companion, "dralarix_form_text_field_flag"), 0L, null, 0, false, 0, 0, null, composerImpl, 3456, 0, 2034);
                        composerImpl.q(false);
                    }
                    // The label is emitted whether or not flag is null. It passes
                    // ChipColors.chipHighlight in the slot where the flag call passes 0L.
                    String str2 = lorviRelFieldOption.label;
                    long j = ChipColors.chipHighlight;
                    Modifier2 modifier2K = TestTagKt.k(companion, "dralarix_form_text_field_label");
                    Object objR2 = composerImpl.R();
                    if (objR2 == empty) {
                        objR2 = new InitLambda(6);
                        composerImpl.o0(objR2);
                    }
                    PujaUiUtils.StyledText(str2, null, (Function1) objR2, modifier2K, j, null, 0, false, 0, 0, null, composerImpl, 3456, 0, 2018);
                    // Only this q call passes true, and it runs after all text for the option; the
                    // q(false) calls above pair with the d0 calls.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                break;
            // Any variant other than 0 lands here. It repeats the case 0 steps with its own d0
            // keys, InitLambda arguments 7 and 8 and tag strings, so a layout change made in one
            // case has to be repeated in the other.
            default:
                int changed2 = ((Number) obj2).intValue();
                Composer $composer2 = (Composer) obj;
                ComposerImpl composerImpl2 = (ComposerImpl) $composer2;
                if (composerImpl2.U(changed2 & 1, (changed2 & 3) != 2)) {
                    RowMeasureResult rowMeasureResultA2 = ColumnMeasure.a(Arrangement.i(8), AlignmentCompanion.k, composerImpl2, 54);
                    int hashCode2 = Long.hashCode(composerImpl2.T);
                    CompositionLocalMap compositionLocalMapM2 = composerImpl2.m();
                    Modifier.Companion companion2 = Modifier.Companion;
                    Modifier2 modifierC2 = ModifierKt.c(companion2, composerImpl2);
                    ComposeFactory composeFactory2 = ComposeUiNode.b;
                    composerImpl2.h0();
                    if (composerImpl2.S) {
                        composerImpl2.l(composeFactory2);
                    } else {
                        composerImpl2.r0();
                    }
                    ComposeUtils.J(rowMeasureResultA2, ComposeUiNode.f, composerImpl2);
                    ComposeUtils.J(compositionLocalMapM2, ComposeUiNode.e, composerImpl2);
                    ComposeUtils.w(composerImpl2, hashCode2, ComposeUiNode.g_2);
                    ComposeUtils.F(composerImpl2, ComposeUiNode.h_2);
                    ComposeUtils.J(modifierC2, ComposeUiNode.d, composerImpl2);
                    LorviRelFieldOption lorviRelFieldOption2 = this.option;
                    String str3 = lorviRelFieldOption2.flag;
                    Object empty2 = Composer.Companion.getEmpty();
                    if (str3 == null) {
                        composerImpl2.d0(-1922108219);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.d0(-1922108218);
                        Object objR3 = composerImpl2.R();
                        if (objR3 == empty2) {
                            objR3 = new InitLambda(7);
                            composerImpl2.o0(objR3);
                        }
                        PujaUiUtils.StyledText(str3, null, (Function1) objR3, TestTagKt.k(companion2, "dralarix_form_text_field_flag_2"), 0L, null, 0, false, 0, 0, null, composerImpl2, 3456, 0, 2034);
                        composerImpl2.q(false);
                    }
                    // The label and dialCode are passed to StringUtils.h with " (" placed before
                    // the dial code and ")" after it.
                    String strH = StringUtils.h(lorviRelFieldOption2.label, " (", lorviRelFieldOption2.dialCode, ")");
                    long j2 = ChipColors.chipHighlight;
                    Modifier2 modifier2K2 = TestTagKt.k(companion2, "dralarix_form_text_field_option_label_option_dial_cod");
                    Object objR4 = composerImpl2.R();
                    if (objR4 == empty2) {
                        objR4 = new InitLambda(8);
                        composerImpl2.o0(objR4);
                    }
                    PujaUiUtils.StyledText(strH, null, (Function1) objR4, modifier2K2, j2, null, 0, false, 0, 0, null, composerImpl2, 3456, 0, 2018);
                    // As in case 0, q(true) comes last, after both the optional flag text and the
                    // combined label.
                    composerImpl2.q(true);
                } else {
                    composerImpl2.X();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
