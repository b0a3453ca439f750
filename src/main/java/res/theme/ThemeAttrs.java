/*
 * Two constant attribute-ID arrays in ascending order; compatAttrs repeats the first and last
 * themeAttrs entries.
 */
package res.theme;

public abstract class ThemeAttrs {

    // android:name, android:tag
    public static final int[] compatAttrs;
    // android:name, android:id, android:tag
    public static final int[] themeAttrs = { 16842755, 16842960, 16842961 };
    
    static {
        compatAttrs = new int[] { 16842755, 16842961 };
    }
}
