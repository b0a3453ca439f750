package app.nav;

import app.di.ModuleBuilder;
import app.work2.CloseableUtils;

import com.fennevia.common.navigation.NavigationCallbacks;

public abstract class NavigationHolder {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ModuleBuilder navigationGraph = CloseableUtils.module(new NavigationCallbacks(16));
}
