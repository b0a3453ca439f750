/*
 * Holds one static registry built at class load by CloseableUtils.buildSerializersModule from a
 * new NavigationCallbacks(10).
 */
package core.common;

import app.work2.CloseableUtils;

import com.fennevia.common.navigation.NavigationCallbacks;

import tc0.a_2;

public abstract class ServiceRegistry {

    public static final a_2 registry = CloseableUtils.buildSerializersModule(new NavigationCallbacks(10));
}
