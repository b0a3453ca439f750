/*
 * Empty abstract base for state types; it declares no members.
 */
package app.flow2;

public abstract class BaseState {
}
