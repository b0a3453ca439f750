package puja.form;

// Maps ServiceabilityStatus ordinals to the case numbers used by switches over the status.
public abstract class ServiceabilityStatusSwitchMap {
    public static final int[] $SwitchMap$puja$form$ServiceabilityStatus;

    static {
        // Unmapped statuses stay 0, which sends them to a switch's default branch.
        int[] iArr = new int[ServiceabilityStatus.values().length];
        try {
            // The catch tolerates a constant that is missing at runtime.
            iArr[ServiceabilityStatus.NotServiceable.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ServiceabilityStatus.Invalid.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$puja$form$ServiceabilityStatus = iArr;
    }
}
