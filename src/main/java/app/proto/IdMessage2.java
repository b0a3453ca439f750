/*
 * Lite protobuf message holding one int id as field number 1, with presence tracked in bitField0_.
 * setId writes straight into a given instance, while newBuilder asks the shared default instance
 * for a builder, which GeneratedMessageLite obtains through the NEW_BUILDER case of dynamicMethod.
 * The static block creates and registers the default instance when the class initializes, and the
 * parser is built lazily on the first GET_PARSER request and reused afterwards.
 */
package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

/** Identifiziert eine Nachricht uber eine Ganzzahl. */
public final class IdMessage2 extends GeneratedMessageLite {

  public static final int ID_FIELD_NUMBER = 1;
  private int bitField0_;
  private int id_;

  /**
   * <code>id = 1;</code>
   * @param message The message to update.
   * @param value The id to set.
   */
  public static void setId(IdMessage2 message, int value) {
    // Bit 0 marks id as set; ORing leaves any other bits unchanged.
    message.bitField0_ |= 1;
    message.id_ = value;
  }


  /**
   * The cast holds because the NEW_BUILDER case returns an IdMessageBuilder2.
   */
  public static IdMessageBuilder2 newBuilder() {
    return (IdMessageBuilder2) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Any operation constant not handled here falls through to the UnsupportedOperationException.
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
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        // The unlocked read of the volatile PARSER skips locking once set, and the re-read under
        // the lock stops two threads from both creating a parser.
        if (parser == null) {
          synchronized (IdMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports 1, so the set case below has nothing to store.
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
    GeneratedMessageLite.registerDefaultInstance(
      IdMessage2.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser PARSER;

}
