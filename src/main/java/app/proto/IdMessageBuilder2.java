/*
 * Builder built by IdMessage2's NEW_BUILDER case, adding nothing to GeneratedMessageLite.Builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class IdMessageBuilder2 extends GeneratedMessageLite.Builder {
  // Construct using app.proto.IdMessage2.newBuilder()
  public IdMessageBuilder2(GeneratedMessageLite message) {
    super(message);
  }
}
