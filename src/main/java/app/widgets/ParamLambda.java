/*
 * Recomposition callback that redraws a widget card or a message snackbar, chosen by classId. With
 * the BaseWidget constructor the caller picks classId, and invoke casts that widget to
 * TextBlockResult for 0 or to SkuComboCardWidget for 1. The String constructor fixes classId at 2,
 * and its branch reads the shared Object fields as strings. The same fields therefore hold
 * Function1 callbacks in one variant and text in the other.
 */
package app.widgets;

import app.components.AppComponentsKt;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.navigation2.BaseWidget;
import androidx.compose.ui.Modifier;

public final class ParamLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final int $changed;
    public final int $changed1;
    public final Function0 $paymentReceiptHtml;
    public final Object $item;
    public final int $index;
    public final Object $firstArg;
    public final Object $secondArg;
    public final Modifier $modifier;
    public final Object $thirdArg;

    /**
     * The last argument becomes classId and must select case 0 or 1 to match the stored types. Any
     * other value reaches the default branch, whose String cast of a non-null BaseWidget throws
     * ClassCastException.
     */
    public ParamLambda(BaseWidget baseWidget, int i, Function0 function0, Function1 function1, Function1 function12, Modifier modifier2, Function1 function13, int i2, int i3, int i4) {
        this.classId = i4;
        this.$item = baseWidget;
        this.$index = i;
        this.$paymentReceiptHtml = function0;
        this.$firstArg = function1;
        this.$secondArg = function12;
        this.$modifier = modifier2;
        this.$thirdArg = function13;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                TextBlockResult textBlockResult = (TextBlockResult) this.$item;
                Function1 function1 = (Function1) this.$thirdArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the captured flags before ComposeUtils.updateChangedFlags, so 6
                // becomes 7; $changed1 goes through unchanged.
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.$changed | 1);
                Function1 function12 = (Function1) this.$firstArg;
                Function1 function13 = (Function1) this.$secondArg;
                // $firstArg and $secondArg fill the fourth and fifth parameters and $thirdArg
                // comes after the modifier, matching their positions in the constructor.
                android.support.v4.media.session.b_2.Q(textBlockResult, this.$index, this.$paymentReceiptHtml, function12, function13, this.$modifier, function1, composer, iUpdateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            case 1:
                SkuComboCardWidget skuComboCardWidget = (SkuComboCardWidget) this.$item;
                Function1 function14 = (Function1) this.$thirdArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.$changed | 1);
                Function1 function15 = (Function1) this.$firstArg;
                Function1 function16 = (Function1) this.$secondArg;
                com.bumptech.glide.b_2.k(skuComboCardWidget, this.$index, this.$paymentReceiptHtml, function15, function16, this.$modifier, function14, composer2, iUpdateChangedFlags2, this.$changed1);
                return Unit.INSTANCE;
            default:
                String strMessage = (String) this.$item;
                String strSubject = (String) this.$firstArg;
                String strText = (String) this.$secondArg;
                String strActionLabel = (String) this.$thirdArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposeUtils.updateChangedFlags(this.$changed | 1);
                // Here $paymentReceiptHtml is the Function0 passed first to the String
                // constructor, and it becomes the snackbar call's first argument, with $index as
                // the fourth.
                AppComponentsKt.MessageSnackbar(this.$paymentReceiptHtml, this.$modifier, strMessage, this.$index, strSubject, strText, strActionLabel, composer3, iUpdateChangedFlags3, this.$changed1);
                return Unit.INSTANCE;
        }
    }

    public ParamLambda(Function0 function0, Modifier modifier2, String str, int i, String str2, String str3, String str4, int i2, int i3) {
        this.classId = 2;
        this.$paymentReceiptHtml = function0;
        this.$modifier = modifier2;
        this.$item = str;
        this.$index = i;
        this.$firstArg = str2;
        this.$secondArg = str3;
        this.$thirdArg = str4;
        this.$changed = i2;
        this.$changed1 = i3;
    }
}
