/*
 * Builder that EmptyMessage's newBuilder and NEW_BUILDER case create from EmptyMessage's default
 * instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder {
  public EmptyMessageBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
