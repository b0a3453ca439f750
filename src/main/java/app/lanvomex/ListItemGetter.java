/*
 * Looks up an index in a captured list, as a one-argument function that returns null. The argument
 * is read as a Number, truncated to an int and passed to List.get. Every variant value runs the
 * identical call, so $variant does not change the outcome.
 */
package app.lanvomex;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter
    implements Function1
{

    public final int $variant;
    /**
     * Captured at construction and only read here; this class never modifies the list.
     */
    public final List val$items;

    @Override
    public final Object invoke(Object q)
    {
        switch ($variant)
        {
        default:
            // Throws ClassCastException when q is not a Number, and IndexOutOfBoundsException when
            // the int value is below 0 or at least size(). A Long of 2^32 + 1 becomes 1 through
            // intValue.
            val$items.get(((Number)q).intValue());
            break;

        case 1:
            val$items.get(((Number)q).intValue());
            break;

        case 2:
            val$items.get(((Number)q).intValue());
            break;

        case 3:
            val$items.get(((Number)q).intValue());
            break;

        case 4:
            val$items.get(((Number)q).intValue());
            break;

        case 5:
            val$items.get(((Number)q).intValue());
            break;

        case 6:
            val$items.get(((Number)q).intValue());
            break;

        case 7:
            val$items.get(((Number)q).intValue());
            break;

        case 8:
            val$items.get(((Number)q).intValue());
            break;

        case 17:
            val$items.get(((Number)q).intValue());
            break;

        case 16:
            val$items.get(((Number)q).intValue());
            break;

        case 15:
            val$items.get(((Number)q).intValue());
            break;

        case 14:
            val$items.get(((Number)q).intValue());
            break;

        case 13:
            val$items.get(((Number)q).intValue());
            break;

        case 12:
            val$items.get(((Number)q).intValue());
            break;

        case 11:
            val$items.get(((Number)q).intValue());
            break;

        case 10:
            val$items.get(((Number)q).intValue());
            break;

        case 9:
            val$items.get(((Number)q).intValue());
            break;

        case 26:
            val$items.get(((Number)q).intValue());
            break;

        case 25:
            val$items.get(((Number)q).intValue());
            break;

        case 24:
            val$items.get(((Number)q).intValue());
            break;

        case 23:
            val$items.get(((Number)q).intValue());
            break;

        case 22:
            val$items.get(((Number)q).intValue());
            break;

        case 18:
            val$items.get(((Number)q).intValue());
            break;

        case 19:
            val$items.get(((Number)q).intValue());
            break;

        case 20:
            val$items.get(((Number)q).intValue());
            break;

        case 21:
            val$items.get(((Number)q).intValue());
            break;

        case 27:
            val$items.get(((Number)q).intValue());
            break;

        case 28:
            val$items.get(((Number)q).intValue());
            break;
        }
        // Returned for every variant once get completes, so callers receive null rather than the
        // element.
        return null;
    }

    public ListItemGetter(List list, int i)
    {
        $variant = i;
        val$items = list;
    }
}
