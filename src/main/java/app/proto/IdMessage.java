/*
 * Holds one int id with a presence bit as a lite protobuf message. The runtime calls dynamicMethod
 * for new instances, IdMessageBuilder builders, the shared default instance and a lazily built
 * parser, while setId writes directly into a given instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class IdMessage extends com.google.protobuf.GeneratedMessageLite {
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;

  /**
   * Sets presence bit 0x1, keeping any other bits, then stores the value.
   */
  public static void setId(IdMessage instance, int value) {
     instance.bitField0_ |= 0x00000001;
     instance.id_ = value;
  }

  public static IdMessageBuilder newBuilder() {
    return (IdMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IdMessage();
      }
      case NEW_BUILDER: {
        return new IdMessageBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          // Lazily create the shared parser once
          synchronized (IdMessage.class) {
            // Read again under the lock so a thread that lost the race reuses the stored parser.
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
    // Returns 1 for every instance, so all of them count as initialized.
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any other method kind is rejected.
    throw new UnsupportedOperationException();
  }


  private static final IdMessage DEFAULT_INSTANCE;
  static {
    // Registered at class load so the runtime can look up the default by class.
    DEFAULT_INSTANCE = new IdMessage();
    GeneratedMessageLite.registerDefaultInstance(
      IdMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;

}
