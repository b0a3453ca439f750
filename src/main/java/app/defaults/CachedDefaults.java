package app.defaults;

import app.actions.SwitchLambda;

import app.work2.CloseableUtils;

import config.ModuleBuilder;

public abstract class CachedDefaults {
    /**
     * Built once at class load and shared by every user of this class.
     */
    public static final ModuleBuilder settings = CloseableUtils.create(new SwitchLambda(12));
}
