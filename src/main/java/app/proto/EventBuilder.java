/*
 * Builder for lite protobuf messages, started from the given default instance.
 */
package app.proto;

public final class EventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public EventBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
