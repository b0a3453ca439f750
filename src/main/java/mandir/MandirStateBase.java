/*
 * Declares an empty abstract base class with no fields or methods.
 */
package mandir;

public abstract class MandirStateBase {

}
