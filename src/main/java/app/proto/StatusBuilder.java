package app.proto;

public final class StatusBuilder extends com.google.protobuf.v_2 {
  public StatusBuilder(com.google.protobuf.y_2 defaultInstance) {
    super(defaultInstance);
  }
}
