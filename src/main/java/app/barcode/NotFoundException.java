/*
 * Checked exception shared through INSTANCE, created once at class load with an empty stack trace.
 */
package app.barcode;

@SuppressWarnings("serial")
public final class NotFoundException extends BarcodeException {

  public static final NotFoundException INSTANCE;
  static {
    INSTANCE = new NotFoundException();
    INSTANCE.setStackTrace(EMPTY_STACK);
  }

}
