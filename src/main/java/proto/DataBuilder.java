/*
 * Lite protobuf builder that passes its default message to the base builder.
 */
package proto;

public final  class DataBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public DataBuilder(com.google.protobuf.GeneratedMessageLite defaultMessage) {
    super(defaultMessage);
  }

}
