/*
 * Disposable that, when disposed, reports a page exit to MandirAnalytics. The duration is derived
 * from the timestamp given at construction, and the label is the String that valueSource holds at
 * dispose time, not at construction.
 */
package app.mandir;

import analytics.mandir.MandirAnalytics;

import app.compose4.i0_2;
import androidx.compose.runtime.MutableState;

public final class TimedValueDisposable implements i0_2 {
   public final long timestamp;
   public final MandirAnalytics sink;
   public final MutableState valueSource;
   public final int kind;

   public TimedValueDisposable(long timestamp, MandirAnalytics sink, MutableState valueSource, int kind) {
      this.kind = kind;
      this.timestamp = timestamp;
      this.sink = sink;
      this.valueSource = valueSource;
   }

   @Override
   public final void dispose() {
      // Both branches run the same three steps, so kind has no effect on what gets reported.
      switch (this.kind) {
         case 0:
            long elapsed = q80.f_2.e(q80.u_2.c(this.timestamp));
            // The cast throws ClassCastException if the state holds a non-String value, while a
            // null value passes straight through to trackPageExit.
            String value = (String) this.valueSource.getValue();
            this.sink.trackPageExit(elapsed, value);
            break;
         default:
            long elapsed2 = q80.f_2.e(q80.u_2.c(this.timestamp));
            String value2 = (String) this.valueSource.getValue();
            this.sink.trackPageExit(elapsed2, value2);
      }
   }

}
