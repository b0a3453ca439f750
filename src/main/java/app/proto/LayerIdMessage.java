/*
 * Lite protobuf message holding one int id whose presence is tracked in bit 0 of a bit field. A
 * single default instance is built and registered with the protobuf runtime when the class loads.
 * The runtime reaches the remaining behaviour through dynamicMethod: new instances, builders,
 * field layout, the default instance and a lazily created parser. newBuilder asks the default
 * instance for a builder, which the runtime obtains through the NEW_BUILDER case.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LayerIdMessage extends GeneratedMessageLite {
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;

  /**
   * Works on a passed instance and marks id present in bit 0 before storing it, so setting 0 still
   * counts as set.
   */
  public static void setId(LayerIdMessage thiz, int id) {
    thiz.bitField0_ |= 0x00000001;
    thiz.id_ = id;
  }

  private static final LayerIdMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new LayerIdMessage();
    GeneratedMessageLite.registerDefaultInstance(
        LayerIdMessage.class, DEFAULT_INSTANCE);
  }

  public static LayerIdBuilder newBuilder() {
    return (LayerIdBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new LayerIdMessage();
      case NEW_BUILDER:
        return new LayerIdBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
          {
            Object[] objects = new Object[] {
              "bitField0_", "",
            };
            String info =
                "";
            return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
          }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
            // Lazily created once, guarded by the class lock.
            com.google.protobuf.Parser parser = PARSER;
            // Double-checked locking: the volatile PARSER is read once without the lock and again
            // under it, so racing threads store only one parser.
            if (parser == null) {
              synchronized (LayerIdMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER =
                      parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        // Initialization is always reported as done (1), and requests to store that memo are
        // ignored.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    // Any method the switch does not handle fails here.
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.protobuf.Parser PARSER;

}
