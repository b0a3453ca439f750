package app.proto;

public final class MessageParser extends com.google.protobuf.v_2
{
 public MessageParser(com.google.protobuf.y_2 defaultInstance)
 {
 super(defaultInstance);
 }
}
