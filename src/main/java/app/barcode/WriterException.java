/*
 * Checked encoding failure, built with no detail, with a message, or with a wrapped cause.
 */
package app.barcode;

@SuppressWarnings("serial")
public final class WriterException extends Exception {

  public WriterException() {
    super();
  }

  public WriterException(String message) {
    super(message);
  }
  
  public WriterException(Throwable cause) {
	    super(cause);
  }

}
