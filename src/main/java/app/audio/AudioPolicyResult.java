/*
 * Declares an empty abstract type that carries no state or behavior.
 */
package app.audio;

public abstract class AudioPolicyResult {
}
