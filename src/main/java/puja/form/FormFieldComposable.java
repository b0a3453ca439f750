/*
 * Keeps the arguments of one form-field composable call so it can run later as a Function2 taking
 * a Composer and a change value. The constructor stores its fourteen parameters in fields whose
 * names do not match their order. invoke passes them to b_2.a in the order the constructor
 * received them, followed by the Composer.
 */
package puja.form;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.focus.DialogState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldComposable implements Function2 {
    public final int $visualTransformation;
    public final String $warning;
    public final int $updatedCIndex;
    public final int $updatedCInt;
    public final LorviRelFieldDef gClosuresState;
    public final String gFnsState;
    public final boolean gGenericFieldsState;
    public final boolean gScopesState;
    public final String qFnsState;
    public final String qIndex;
    public final String qState3;
    public final String recordState;
    public final DialogState recordState0;
    public final Function1 gState;

    public FormFieldComposable(LorviRelFieldDef lorviRelFieldDef, String str, String str2, boolean z, boolean z2, int visualTransformation, DialogState dialogState, String str3, String str4, String str5, String str6, Function1 function1, int i, int i2) {
        this.gClosuresState = lorviRelFieldDef;
        this.gFnsState = str;
        this.$warning = str2;
        this.gGenericFieldsState = z;
        this.gScopesState = z2;
        this.$visualTransformation = visualTransformation;
        this.recordState0 = dialogState;
        this.recordState = str3;
        this.qFnsState = str4;
        this.qIndex = str5;
        this.qState3 = str6;
        this.gState = function1;
        this.$updatedCIndex = i;
        this.$updatedCInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer $composer = (Composer) obj;
        // Only $updatedCIndex has bit 0 forced on before N, so 6 becomes 7 and 7 stays 7;
        // $updatedCInt is passed unchanged.
        com.bumptech.glide.b_2.a(this.gClosuresState, this.gFnsState, this.$warning, this.gGenericFieldsState, this.gScopesState, this.$visualTransformation, this.recordState0, this.recordState, this.qFnsState, this.qIndex, this.qState3, this.gState, $composer, ComposeUtils.N(this.$updatedCIndex | 1), this.$updatedCInt);
        return Unit.INSTANCE;
    }
}
