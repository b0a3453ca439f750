/*
 * Adds nothing beyond passing the default instance to GeneratedMessageLite.Builder.
 */
package app.proto;

public final class MessageParser extends com.google.protobuf.GeneratedMessageLite.Builder
{
 public MessageParser(com.google.protobuf.GeneratedMessageLite defaultInstance)
 {
 super(defaultInstance);
 }
}
