package app.proto;

public final class RRectOpBuilder extends com.google.protobuf.v_2
{
 public RRectOpBuilder(com.google.protobuf.y_2 defaultInstance)
 {
 super(defaultInstance);
 }
}
