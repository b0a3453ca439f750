/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package app.ralmeto.model;

public abstract class Pine {
}
