/*
 * Empty marker interface that adds no methods to its implementers.
 */
package navigation;

public interface Tagged
{
}
