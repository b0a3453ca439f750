/*
 * Passes the default instance straight to GeneratedMessageLite.Builder, nothing more.
 */
package app.proto;

public final class RectBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
{
 public RectBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance)
 {
 super(defaultInstance);
 }
}
