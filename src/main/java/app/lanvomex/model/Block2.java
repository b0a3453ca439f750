/*
 * Empty abstract class with no fields, constructors or methods of its own.
 */
package app.lanvomex.model;

public abstract class Block2 {
}
