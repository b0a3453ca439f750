/*
 * Exposes the shared default spring spec factory as a constant.
 */
package i1;

public abstract class SpringDefaults {
    public static final SpringSpecFactory DEFAULT_SPEC;

    static {
        DEFAULT_SPEC = SpringSpecFactory.DEFAULT;
    }
}
