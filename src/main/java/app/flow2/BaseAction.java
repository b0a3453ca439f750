/*
 * Empty abstract base for action types; it declares no members.
 */
package app.flow2;

public abstract class BaseAction {
}
