/*
 * Just forwards the default instance to GeneratedMessageLite.Builder, adding nothing.
 */
package app.proto;

public final class StateBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
{
 public StateBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance)
 {
 super(defaultInstance);
 }
}
