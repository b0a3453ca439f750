/*
 * Defers one call taking the two stored strings, chosen by labelIndex; invoke returns whatever
 * that call returns. Labels 0, 2 and any unmatched label call MediaUtils.createSequence, while
 * labels 1, 3, 4 and 5 each call a different library helper.
 */
package app.status;

import com.moengage.core.internal.CoreInternalHelper;
import com.moengage.core.internal.storage.database.DatabaseUtilsKt;
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper;
import com.moengage.pushbase.internal.UtilsKt;

import app.ui7.MediaUtils;
import kotlin.jvm.functions.Function0;

public final class StringPairThunk implements Function0 {
    public final String first;
    public final String second;
    // Selects which of the merged lambda bodies this instance runs.
    public final int labelIndex;

    @Override
    public final Object invoke() {
        // Every label passes both strings in stored order, first then second; nothing is validated
        // or checked for null here.
        switch (this.labelIndex) {
            case 0:
                return MediaUtils.createSequence(this.first, this.second);
            case 1:
                return TestInAppEventHelper.i(this.first, this.second);
            case 2:
                return MediaUtils.createSequence(this.first, this.second);
            case 3:
                return DatabaseUtilsKt.c(this.first, this.second);
            case 4:
                return UtilsKt.y(this.first, this.second);
            case 5:
                return CoreInternalHelper.d(this.first, this.second);
            default:
                return MediaUtils.createSequence(this.first, this.second);
        }
    }

    public StringPairThunk(String first, String second, int labelIndex) {
        this.labelIndex = labelIndex;
        this.first = first;
        this.second = second;
    }
}
