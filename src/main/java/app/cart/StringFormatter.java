/*
 * Holds three Strings and defers a MediaUtils call until invoked. Kind 0 passes first, plus second
 * and third with null turned into an empty string, to formatTriple. Any other kind passes all
 * three as given, nulls included, in an Object array to createSequence.
 */
package app.cart;

import kotlin.jvm.functions.Function0;
import app.ui7.MediaUtils;

public final class StringFormatter implements Function0 {

    public final int kind;

    public final String first;

    public final String second;

    public final String third;

    public StringFormatter(String str, String str2, String str3, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only second and third get the empty-string default; first reaches formatTriple
                // as it is, null or not.
                String secondText = this.second;
                if (secondText == null) {
                    secondText = "";
                }
                String str = this.third;
                if (str == null) {
                    str = "";
                }
                return MediaUtils.formatTriple(this.first, secondText, str);
            case 1:
                return MediaUtils.createSequence(new Object[]{this.first, this.second, this.third});
            default:
                return MediaUtils.createSequence(new Object[]{this.first, this.second, this.third});
        }
    }
}
