package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

public final class EmptyMessage extends y_2 {

  public static EmptyMessageBuilder newBuilder() {
    return (EmptyMessageBuilder) DEFAULT_INSTANCE.k();
  }

  @Override
  public final Object l(x_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyMessage();
      }
      case NEW_BUILDER: {
        return new EmptyMessageBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return new k1_2(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        f1_2 parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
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


  private static final EmptyMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage();
    y_2.u(
      EmptyMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile f1_2 PARSER;

}
