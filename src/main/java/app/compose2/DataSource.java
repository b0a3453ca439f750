/*
 * Supplies an event source, plus an offset and a float rectangle, each looked up by a
 * DeeplinkUrlUtils key.
 */
package app.compose2;

import app.input.EventSource;

import app.layout.DeeplinkUrlUtils;

import app.geometry.FloatRect;

public interface DataSource {
    EventSource getEventSource();

    long getOffset(DeeplinkUrlUtils deeplinkUrlUtils);

    FloatRect getLayoutState(DeeplinkUrlUtils deeplinkUrlUtils);
}
