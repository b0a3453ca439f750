package app.shared2;

import app.dralarix.SwitchFunction;
import app.work2.CloseableUtils;
import serialization.ModuleBuilder;

public abstract class SharedStates {

    /**
     * Built once when SharedStates is first loaded and shared by every caller.
     */
    public static final ModuleBuilder moduleBuilder = CloseableUtils.build(new SwitchFunction(10));
}
