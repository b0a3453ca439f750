package app.analytics7;

import modules.ModuleBuilder;

import app.work2.CloseableUtils;

import app.reels.ui.DispatchingLambda;

public abstract class ProviderHolderB {
    /**
     * Same pattern as ProviderHolder: one definition created at class load and shared by all
     * readers.
     */
    public static final ModuleBuilder provider = CloseableUtils.singleDefinition(new DispatchingLambda(27));
}
