/*
 * Holds a mutable name and an ArrayList of items created per instance.
 */
package navigation;

import java.util.ArrayList;

public final class NamedItems
{
    public final ArrayList items;
    public String name;

    public NamedItems() {
        this.items = new ArrayList();
    }
}
