/*
 * An empty abstract class that other classes can extend as a shared type.
 */
package app.ui6;

public abstract class DownloadState {
}
