/*
 * Engine provider whose create returns a new DefaultEngine on every call.
 */
package engine.factory;

import image.decode.Engine;

import engines.DefaultEngine;

import provider.EngineProvider;

public final class DefaultEngineFactory implements EngineProvider {
    @Override
    public final Engine create() {
        return new DefaultEngine();
    }
}
