package app.proto;

public final class IdMessageBuilder extends com.google.protobuf.v_2 {
  public IdMessageBuilder(com.google.protobuf.y_2 defaultInstance) {
    super(defaultInstance);
  }
}
