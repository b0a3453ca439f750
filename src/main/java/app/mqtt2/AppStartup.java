/*
 * Holds a zero default index and the wall-clock milliseconds captured when the class initializes.
 */
package app.mqtt2;

public abstract class AppStartup {

    public static final int defaultIndex = 0;

    public static final long startTimeMillis = System.currentTimeMillis();
}
