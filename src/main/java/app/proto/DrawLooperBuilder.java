/*
 * Lite protobuf builder that hands its given message instance to the library base.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class DrawLooperBuilder extends GeneratedMessageLite.Builder {
  public DrawLooperBuilder(GeneratedMessageLite builder) {
    super(builder);
  }
}
