package app.proto;

public final class ConfigBuilder extends com.google.protobuf.v_2
{
 public ConfigBuilder(com.google.protobuf.y_2 defaultInstance)
 {
 super(defaultInstance);
 }
}
