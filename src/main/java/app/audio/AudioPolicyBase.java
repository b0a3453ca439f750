/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.audio;

public abstract class AudioPolicyBase {
}
