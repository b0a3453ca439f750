/*
 * Builder whose sole constructor forwards the given message to GeneratedMessageLite.Builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder {
  public ProtoMessageBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
