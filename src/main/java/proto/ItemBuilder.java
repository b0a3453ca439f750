/*
 * Lite protobuf builder that passes its default message to the base builder.
 */
package proto;

public final  class ItemBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public ItemBuilder(com.google.protobuf.GeneratedMessageLite defaultMessage) {
    super(defaultMessage);
  }
}
