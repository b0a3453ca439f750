package app.util3;

import app.work2.CloseableUtils;

import app.puja2.SetupLambda;

import app.di.ModuleBuilder;

/**
 * Holds one module built once, when this class is first loaded, and shared through a static field.
 */
public abstract class CacheHolder {
    public static final ModuleBuilder cache = CloseableUtils.createModule(new SetupLambda(8));
}
