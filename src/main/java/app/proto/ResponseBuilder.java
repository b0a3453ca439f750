/*
 * Lite protobuf builder that only forwards the given default instance to its parent.
 */
package app.proto;

public final class ResponseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public ResponseBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
