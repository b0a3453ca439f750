/*
 * Three distinct marker instances, told apart by identity, since Sentinel defines no equals.
 */
package app.strings;

public final class Sentinel {
        public static final Sentinel FIRST = new Sentinel();
        public static final Sentinel SECOND = new Sentinel();
        public static final Sentinel THIRD = new Sentinel();
    }
