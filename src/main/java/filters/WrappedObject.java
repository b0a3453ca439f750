/*
 * Abort exception whose constructor accepts a value but does not store it.
 */
package filters;

public final class WrappedObject extends AbortException {
   public WrappedObject(Object value) {
   }
}
