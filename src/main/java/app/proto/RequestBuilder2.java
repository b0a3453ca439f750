/*
 * Plain lite protobuf builder whose state starts from the passed default instance.
 */
package app.proto;

public final class RequestBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder {
  public RequestBuilder2(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
