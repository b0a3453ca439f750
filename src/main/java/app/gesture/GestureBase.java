/*
 * Empty abstract base class for the gesture package, with no members of its own.
 */
package app.gesture;

public abstract class GestureBase {
}
