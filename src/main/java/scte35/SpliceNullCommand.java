/*
 * Splice null command with no data; only its type is recorded, which the inherited toString
 * reports.
 */
package scte35;

public final class SpliceNullCommand extends SpliceCommand {
}
