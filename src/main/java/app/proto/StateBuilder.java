package app.proto;

public final class StateBuilder extends com.google.protobuf.v_2
{
 public StateBuilder(com.google.protobuf.y_2 defaultInstance)
 {
 super(defaultInstance);
 }
}
