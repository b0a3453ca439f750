package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Lite protobuf builder that passes its given instance to the library base.
 */
public final class LayerStateBuilder extends GeneratedMessageLite.Builder {
  public LayerStateBuilder(GeneratedMessageLite builder) {
    super(builder);
  }
}
