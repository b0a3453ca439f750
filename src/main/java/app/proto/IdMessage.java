package app.proto;

public final class IdMessage extends com.google.protobuf.y_2 {
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;

  public static void setId(IdMessage instance, int value) {
     instance.bitField0_ |= 0x00000001;
     instance.id_ = value;
  }

  public static IdMessageBuilder newBuilder() {
    return (IdMessageBuilder) DEFAULT_INSTANCE.k();
  }
  @Override
  public final Object l(
      com.google.protobuf.x_2 method) {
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
          return new com.google.protobuf.k1_2(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.f1_2 parser = PARSER;
        if (parser == null) {
          // Lazily create the shared parser once
          synchronized (IdMessage.class) {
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
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final IdMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IdMessage();
    com.google.protobuf.y_2.u(
      IdMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.f1_2 PARSER;

}
