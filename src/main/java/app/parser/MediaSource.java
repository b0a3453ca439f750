/*
 * Contract for anything that can open a MediaStream.
 */
package app.parser;

import app.media.MediaStream;

public interface MediaSource {
    public MediaStream openStream();
}
