/*
 * Mutable pair of int counters, count and total, with no behaviour.
 */
package navigation;

public final class Counter
{
    public int count;
    public int total;
}
