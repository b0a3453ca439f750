/*
 * Maps each LoadStatus ordinal to a switch case number: PROCESSING 1, SUCCESS 2, FAILED 3. A
 * constant that raises NoSuchFieldError leaves its slot at 0, which matches no case.
 */
package app.payment.web;

public abstract class LoadStatusSwitchMap {
    public static final int[] $SwitchMap$app$payment$web$LoadStatus;

    static {
        int[] is = new int[LoadStatus.values().length];
        try {
            is[LoadStatus.PROCESSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$payment$web$LoadStatus = is;
    }
}
