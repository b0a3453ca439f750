/*
 * Lite protobuf builder that passes its default message to the base builder.
 */
package proto;

public final  class EntryBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public EntryBuilder(com.google.protobuf.GeneratedMessageLite defaultMessage) {
    super(defaultMessage);
  }
}
