/*
 * Holds two static values built by ComposeUtils.localOf, each from its own ServiceProviderFactory
 * constructed with 26.
 */
package app.compose2;

import lanvomex.network.ServiceProviderFactory;

import app.compose4.ComposeUtils;
import app.compose4.NullableType;

public abstract class Providers {

    public static final NullableType primaryProvider = ComposeUtils.localOf(new ServiceProviderFactory(26));

    public static final NullableType secondaryProvider = ComposeUtils.localOf(new ServiceProviderFactory(26));

}
