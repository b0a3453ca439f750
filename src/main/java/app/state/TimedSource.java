/*
 * Base for sources stamped with a fixed timestamp, whose subclasses report the current event type
 * and format times.
 */
package app.state;

public abstract class TimedSource {
   public final long timestamp;

   public TimedSource(long timestamp) {
      this.timestamp = timestamp;
   }

   public abstract EventType currentSource();

   public abstract String formatTime(long time);
}
