package app.proto;

public final class RectBuilder extends com.google.protobuf.v_2
{
 public RectBuilder(com.google.protobuf.y_2 defaultInstance)
 {
 super(defaultInstance);
 }
}
