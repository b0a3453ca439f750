/*
 * Lite protobuf message with one repeated field, value_, numbered 1. A static block creates the
 * single default instance, which the builder, message-info and default-instance cases all return
 * or wrap. The parser is created lazily and cached in a volatile field.
 */
package proto;

import java.util.ArrayList;

public final class ValueList extends
    com.google.protobuf.GeneratedMessageLite {
  public static final int VALUE_FIELD_NUMBER = 1;
  private int valueMemoizedSerializedSize = -1;
  private com.google.protobuf.a0_2 value_ = com.google.protobuf.k_2.d;

  /**
   * Changes the given message in place instead of returning a new one; a null message throws
   * NullPointerException when value_ is read.
   */
  public static void addAllValue(ValueList message, ArrayList values) {
    // A frozen list is copied before values are appended to it.
    if (!((com.google.protobuf.AbstractProtobufList) message.value_).a) {
      message.value_ = q(message.value_);
    }
    com.google.protobuf.a_2.g(
        values, message.value_);
  }

  private static final ValueList DEFAULT_INSTANCE;
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final java.lang.Object l(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method) {
    // Each handled request returns from its case; any other MethodToInvoke value falls through to
    // the throw.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ValueList();
      }
      case NEW_BUILDER: {
        return new ValueListBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "value_",
          };
          java.lang.String info =
              "";
        return new com.google.protobuf.RawMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking: the unlocked read skips the monitor once PARSER is set, and the
      // re-read under the lock keeps two threads from each creating a parser.
      case GET_PARSER: {
        com.google.protobuf.Parser<ValueList> parser = PARSER;
        if (parser  == null) {
          synchronized (ValueList.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new com.google.protobuf.w_2();
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns 1 without checking any field, so every instance counts as initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  static {
    ValueList defaultInstance = new ValueList();
    u(
      ValueList.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }
  private static volatile com.google.protobuf.Parser<ValueList> PARSER;


  /**
   * The cast relies on DEFAULT_INSTANCE.k() returning a ValueListBuilder.
   */
  public static ValueListBuilder newBuilder() {
    return (ValueListBuilder) DEFAULT_INSTANCE.k();
  }
}
