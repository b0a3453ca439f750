/*
 * IOException whose message carries the client-error status code and response body.
 */
package app.codec;

import java.io.IOException;

public final class HttpClientException extends IOException {
   public HttpClientException(int statusCode, String body) {
      super("Client error " + statusCode + ": " + body);
   }
}
