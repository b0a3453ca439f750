/*
 * Replays one of two screen composables, chosen by the constructor used. The (String, int)
 * constructor sets classId 0, and invoke calls AppScreensKt.screenContent with value used as
 * flags: value | 1 goes through N, so 4 becomes 5. The (int, String, int) constructor sets classId
 * 1, and invoke calls RewardContent.rewardContent with value as an ordinary argument and N(1) as
 * flags.
 */
package app.theme2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ed.AppScreensKt;
import androidx.compose.runtime.Composer;
import app.reward.ui.RewardContent;

public final class ScreenContentLambda implements Function2 {
    public final int classId;
    public final int value;
    public final String text;

    public ScreenContentLambda(int value, String text, int i) {
        classId = 1;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (classId) {
            case 0:
                integer.intValue();
                int iN = r2.i_2.N(value | 1);
                AppScreensKt.screenContent(text, composer, iN);
                return Unit.INSTANCE;
            default:
                integer.getClass();
                int iN2 = r2.i_2.N(1);
                RewardContent.rewardContent(value, text, composer, iN2);
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(String text, int value) {
        classId = 0;
        this.text = text;
        this.value = value;
    }
}
