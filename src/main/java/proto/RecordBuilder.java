/*
 * Lite protobuf builder that passes its default message to the base builder.
 */
package proto;

public final  class RecordBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public RecordBuilder(com.google.protobuf.GeneratedMessageLite defaultMessage) {
    super(defaultMessage);
  }
}
