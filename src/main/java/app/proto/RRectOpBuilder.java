/*
 * Only forwards the default instance to GeneratedMessageLite.Builder; declares no other members.
 */
package app.proto;

public final class RRectOpBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
{
 public RRectOpBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance)
 {
 super(defaultInstance);
 }
}
