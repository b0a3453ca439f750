/*
 * Marker interface: an Executor subtype that adds no methods of its own.
 */
package app.lifecycle3;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {}
