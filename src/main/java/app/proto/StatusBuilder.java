/*
 * Wraps the lite protobuf builder, starting from the supplied default message.
 */
package app.proto;

public final class StatusBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public StatusBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
