package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

/** Identifiziert eine Nachricht uber eine Ganzzahl. */
public final class IdMessage2 extends y_2 {

  public static final int ID_FIELD_NUMBER = 1;
  private int bitField0_;
  private int id_;

  /**
   * <code>id = 1;</code>
   * @param message The message to update.
   * @param value The id to set.
   */
  public static void setId(IdMessage2 message, int value) {
    message.bitField0_ |= 1;
    message.id_ = value;
  }


  public static IdMessageBuilder2 newBuilder() {
    return (IdMessageBuilder2) DEFAULT_INSTANCE.k();
  }

  @Override
  public final Object l(x_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IdMessage2();
      }
      case NEW_BUILDER: {
        return new IdMessageBuilder2(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "",
          };
          String info =
              "";
          return new k1_2(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        f1_2 parser = PARSER;
        if (parser == null) {
          synchronized (IdMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new w_2();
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


  private static final IdMessage2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IdMessage2();
    y_2.u(
      IdMessage2.class, DEFAULT_INSTANCE);
  }

  private static volatile f1_2 PARSER;

}
