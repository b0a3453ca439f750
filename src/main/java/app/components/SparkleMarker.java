/*
 * Declares no members, so implementing it adds only a type.
 */
package app.components;

public interface SparkleMarker {}
