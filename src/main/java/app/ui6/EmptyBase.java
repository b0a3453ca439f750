/*
 * Abstract class that declares no members, so only subclasses can be instantiated.
 */
package app.ui6;

public abstract class EmptyBase {}
