package app.proto;

public final class RequestBuilder2 extends com.google.protobuf.v_2 {
  public RequestBuilder2(com.google.protobuf.y_2 defaultInstance) {
    super(defaultInstance);
  }
}
