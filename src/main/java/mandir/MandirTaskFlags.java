/*
 * Declares an empty interface that ShowMandirTask implements without adding methods.
 */
package mandir;

public interface MandirTaskFlags {
}
