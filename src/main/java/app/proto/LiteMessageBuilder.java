/*
 * Builder that only forwards its given message to GeneratedMessageLite.Builder's constructor.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBuilder extends GeneratedMessageLite.Builder {
  public LiteMessageBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
