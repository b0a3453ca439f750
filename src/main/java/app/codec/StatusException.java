/*
 * Exception holding a status code parsed from text.
 */
package app.codec;

public final class StatusException extends Exception {
   public final int statusCode;

   public StatusException(String message, String statusCode) {
      super(message);
      int defaultCode = 0;

      int code;
      // A null or non-numeric string makes parseInt throw NumberFormatException, so either case
      // stores 0.
      try {
         code = Integer.parseInt(statusCode);
      } catch (NumberFormatException e) {
         // Non-numeric codes fall back to 0.
         code = defaultCode;
      }

      this.statusCode = code;
   }
}
