/*
 * Created in ValueList's NEW_BUILDER case with ValueList's default instance, which it passes to
 * the base builder.
 */
package proto;

/**
 * Builder for {@link ValueList}.
 */
public final  class ValueListBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public ValueListBuilder(com.google.protobuf.GeneratedMessageLite defaultMessage) {
    super(defaultMessage);
  }
}
