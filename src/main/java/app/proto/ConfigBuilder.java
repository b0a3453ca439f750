/*
 * Forwards the default instance to GeneratedMessageLite.Builder and adds no behavior.
 */
package app.proto;

public final class ConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
{
 public ConfigBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance)
 {
 super(defaultInstance);
 }
}
