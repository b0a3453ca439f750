package app.proto;

public final class EventBuilder extends com.google.protobuf.v_2 {
  public EventBuilder(com.google.protobuf.y_2 defaultInstance) {
    super(defaultInstance);
  }
}
