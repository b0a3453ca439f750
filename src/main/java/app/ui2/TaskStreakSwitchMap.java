/*
 * Maps ProgressType ordinals to the case numbers 1 and 2. Each entry sits in its own try, so a
 * constant missing at run time leaves its slot at 0 instead of failing class initialization.
 */
package app.ui2;

public abstract class TaskStreakSwitchMap {
    public static final int[] $SwitchMap$app$ui2$MetricType;

    static {
        int[] is = new int[ProgressType.values().length];
        try {
            is[ProgressType.TASKS_COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProgressType.STREAK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$MetricType = is;
    }
}
