package app.config4;

import app.lambdas.LambdaSwitch;

import modules.ModuleBuilder;

import app.work2.CloseableUtils;

public abstract class CachedConfig {
   /**
    * Built once at class load; every reader shares this one module.
    */
   public static final ModuleBuilder cache = CloseableUtils.buildSerializersModule(new LambdaSwitch(23));
}
