/*
 * Final subclass that inherits ContextObjectFactoryStrategy unchanged, so d captures the default
 * context and the init request.
 */
package app.form.summary;

public final class SimpleObjectFactoryStrategy extends ContextObjectFactoryStrategy {

}
