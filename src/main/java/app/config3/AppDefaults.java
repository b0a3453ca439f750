package app.config3;

import app.dispatch6.LambdaDispatcher;

import app.modules.ModuleBuilder;

import app.work2.CloseableUtils;

public abstract class AppDefaults {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final ModuleBuilder DEFAULT_STATE = CloseableUtils.create(new LambdaDispatcher(5));
}
