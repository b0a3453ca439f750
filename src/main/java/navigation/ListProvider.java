/*
 * Abstract base that supplies an empty value and extracts a List from a value, forwarding its flag
 * to LambdaFactoryA.
 */
package navigation;

import java.util.List;

public abstract class ListProvider extends LambdaFactoryA
{
    public abstract Object emptyValue();

    public abstract List getList(final Object value);

    public ListProvider(final boolean b) {
        super(b);
    }
}
