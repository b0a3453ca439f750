package app.player3;

import app.work2.CloseableUtils;
import deferred.ModuleBuilder;

/**
 * Holds one lazily built theme value shared by all users of this class.
 */
public abstract class ThemeHolder {

    public static final ModuleBuilder theme = CloseableUtils.lazyValue(new SwitchActionLambda(0));
}
