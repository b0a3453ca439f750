/*
 * MediaSource that can also load a thumbnail under a cache policy, possibly failing with token,
 * I/O or algorithm lookup errors.
 */
package app.parser;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import app.support.DorreTroController;
import error.UnknownTokenException;

public interface ThumbnailLoader extends MediaSource {
    public Object loadThumbnail(DorreTroController cachePolicy) throws UnknownTokenException, IOException, NoSuchAlgorithmException;
}
