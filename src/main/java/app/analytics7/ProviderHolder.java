package app.analytics7;

import modules.ModuleBuilder;

import app.work2.CloseableUtils;

import app.reels.ui.DispatchingLambda;

/**
 * Holds one shared module definition built once when the class loads. Every reader gets this same
 * instance.
 */
public abstract class ProviderHolder {
    public static final ModuleBuilder provider = CloseableUtils.singleDefinition(new DispatchingLambda(26));
}
