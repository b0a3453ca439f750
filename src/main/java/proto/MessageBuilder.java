/*
 * Lite protobuf builder that passes its default message to the base builder.
 */
package proto;

public final  class MessageBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public MessageBuilder(com.google.protobuf.GeneratedMessageLite defaultMessage) {
    super(defaultMessage);
  }

}
