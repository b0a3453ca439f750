/*
 * Holds twelve attribute resource ids in a fixed order, so the position of a value in attributeIds
 * is its styleable index.
 */
package app.attrs;

public abstract class StyleableIds {

    // Attribute resource ids, in styleable index order.
    public static final int[] attributeIds = {
        16842948,
        16842987,
        16842993,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969295,
        2130969631,
        2130969727,
        2130969749,
    };
}
