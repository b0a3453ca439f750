/*
 * Lite protobuf builder, created by LayerIdMessage, that passes the given instance to the library
 * base.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LayerIdBuilder extends GeneratedMessageLite.Builder {
  public LayerIdBuilder(GeneratedMessageLite builder) {
    super(builder);
  }
}
