package app.proto;

public final class ResponseBuilder extends com.google.protobuf.v_2 {
  public ResponseBuilder(com.google.protobuf.y_2 defaultInstance) {
    super(defaultInstance);
  }
}
