/*
 * Abstract base type with no fields or methods of its own.
 */
package app.coroutine;

public abstract class DorreTroController {
}
