/*
 * An IOException that carries the data spec, URI, response headers and byte count of a failed
 * transfer, wrapping the exception that caused it.
 */
package app.download;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import app.upstream.DataSpec;

public final class InvalidResponseException extends IOException {

    public final DataSpec dataSpec;
    public final Uri uri;
    public final Map responseHeaders;
    public final long bytesTransferred;

    public InvalidResponseException(
            DataSpec dataSpec,
            Uri uri,
            Map responseHeaders,
            long bytesTransferred,
            Exception cause) {
        // Passing the cause to super keeps it, and its stack trace, reachable through getCause.
        super(cause);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesTransferred = bytesTransferred;
    }
}
