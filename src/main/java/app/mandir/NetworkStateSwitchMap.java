package app.mandir;

import app.data.DataSource;

// Ordinal lookup table for switches over DataSource.
public abstract class NetworkStateSwitchMap {
    public static final int[] $SwitchMap$app$data$DataSource;

    static {
        // Only NETWORK is mapped, to 1; every other source stays 0.
        int[] iArr = new int[DataSource.values().length];
        try {
            iArr[DataSource.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$data$DataSource = iArr;
    }
}
