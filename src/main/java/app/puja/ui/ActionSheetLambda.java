/*
 * Holds a section header payload and a modifier and, when invoked with a Composer and an Integer,
 * calls PujaComposables.SectionHeaderCard with them. The Integer is only checked to be a non-null
 * Integer, and the flag word handed on is N applied to the fixed 49, so the caller's Integer never
 * reaches the call.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import puja.payload.SectionHeaderPayload;

public final class ActionSheetLambda implements Function2 {
    public final int classId;
    public final SectionHeaderPayload viewModel;
    public final Modifier $modifier;

    public ActionSheetLambda(SectionHeaderPayload sectionHeaderPayload, Modifier modifier, int i, int classId) {
        this.classId = classId;
        this.viewModel = sectionHeaderPayload;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call with the same arguments, so classId does not change the
        // result.
        switch (classId) {
            case 0:
                int iN = r2.i_2.N(49);
                PujaComposables.SectionHeaderCard(this.viewModel, this.$modifier, composer, iN);
                return Unit.INSTANCE;
            default:
                int iN2 = r2.i_2.N(49);
                PujaComposables.SectionHeaderCard(this.viewModel, this.$modifier, composer, iN2);
                return Unit.INSTANCE;
        }
    }
}
