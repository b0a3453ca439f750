/*
 * Abstract base for checked barcode exceptions that never record a stack trace.
 */
package app.barcode;

@SuppressWarnings("serial")
public abstract class BarcodeException extends Exception {

  public static final StackTraceElement[] EMPTY_STACK;
  static {
    EMPTY_STACK = new StackTraceElement[0];
  }

  /**
   * True when the surefire.test.class.path system property is set, read once at class load.
   */
  public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;

  // Stack traces are never recorded for these exceptions.
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }

}
