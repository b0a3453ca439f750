/*
 * Abstract base type with no members, only a shared supertype.
 */
package app.payload2;

public abstract class PayloadBase {
}
