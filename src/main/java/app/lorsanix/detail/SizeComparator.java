/*
 * Orders CalendarDayItem objects by the natural order of their dates.
 */
package app.lorsanix.detail;

import java.util.Comparator;

import app.lanvomex.model.CalendarDayItem;
import kotlin.comparisons.ComparisonsKt;

public final class SizeComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // compareValues places a null date before any non-null date; an argument that is not a
      // CalendarDayItem makes the cast throw ClassCastException.
      return ComparisonsKt.compareValues(((CalendarDayItem)first).getDate(), ((CalendarDayItem)second).getDate());
   }
}
