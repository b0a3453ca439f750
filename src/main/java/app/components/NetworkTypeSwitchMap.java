package app.components;

import network.NetworkType;

// Maps enum ordinals to the case labels used by switch statements.
public abstract class NetworkTypeSwitchMap {
    /**
     * A case label of 0 means the enum constant has no mapped case.
     */
    public static final int[] $SwitchMap$network$NetworkType;

    static {
        int[] mapping = new int[NetworkType.values().length];
        try {
            // NoSuchFieldError is ignored so a missing constant leaves its slot at 0 instead of
            // failing class init.
            mapping[NetworkType.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$network$NetworkType = mapping;
    }
}
