/*
 * Lite protobuf builder that passes its default message to the base builder.
 */
package proto;

public final  class ElementBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public ElementBuilder(com.google.protobuf.GeneratedMessageLite defaultMessage) {
    super(defaultMessage);
  }
}
