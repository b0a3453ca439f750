/*
 * Empty abstract class with no members; it only gives subclasses a common supertype.
 */
package base;

public abstract class Base {
}
