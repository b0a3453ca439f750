/*
 * Enumerates object factory kinds; the null object factory is the only constant.
 */
package app.form.summary;

public enum ObjectFactoryType {
    NULL_OBJECT_FACTORY
}
