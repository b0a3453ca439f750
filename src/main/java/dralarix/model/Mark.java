/*
 * Empty marker interface in the model package, declaring no methods.
 */
package dralarix.model;

public interface Mark {
}
