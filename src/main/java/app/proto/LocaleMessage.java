/*
 * Message class with a language code as field 1 and a country code as field 2, plus bitField0_.
 * Its method l answers requests by operation constant: a new instance, a builder, message info,
 * the default instance, or a shared parser created lazily. A static block creates DEFAULT_INSTANCE
 * and passes it with the class to y_2.u.
 */
package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

/** Gibt einen bestimmten Kulturraum an. */
public final class LocaleMessage extends y_2 {

  public static final int COUNTRYCODE_FIELD_NUMBER = 2;
  public static final int LANGUAGECODE_FIELD_NUMBER = 1;
  private int bitField0_;
  /**
   * Both codes start as empty strings rather than null.
   */
  private String languageCode_ = "";
  private String countryCode_ = "";

  @Override
  public final Object l(x_2 method) {
    // Operation constants not listed here fall through to the UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LocaleMessage();
      }
      case NEW_BUILDER: {
        return new gl.DeltaBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "languageCode_",
            "countryCode_",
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
        // Checked once without the lock and again inside it, so at most one parser is stored even
        // under concurrent first calls.
        if (parser == null) {
          synchronized (LocaleMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new w_2();
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Returns 1 for every query, and the set case ignores its input.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final LocaleMessage DEFAULT_INSTANCE;
  static {
    // Runs during class initialization, before l can return DEFAULT_INSTANCE.
    DEFAULT_INSTANCE = new LocaleMessage();
    y_2.u(
      LocaleMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Volatile so the unlocked read in GET_PARSER sees a fully published parser.
   */
  private static volatile f1_2 PARSER;

}
