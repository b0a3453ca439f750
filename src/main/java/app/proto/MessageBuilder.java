/*
 * Final builder that passes its message unchanged to GeneratedMessageLite.Builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder {
  public MessageBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
