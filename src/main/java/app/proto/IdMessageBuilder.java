/*
 * Lite protobuf builder that IdMessage hands out, seeded with its default instance.
 */
package app.proto;

public final class IdMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public IdMessageBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
