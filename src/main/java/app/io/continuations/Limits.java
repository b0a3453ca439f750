/*
 * Holds two shared ClickCallback constants, each built with 1000 and a second argument of 1 or 0.
 */
package app.io.continuations;

public abstract class Limits {

    public static final ClickCallback ENABLED = new ClickCallback(1000, 1);
    public static final ClickCallback DISABLED = new ClickCallback(1000, 0);
}
