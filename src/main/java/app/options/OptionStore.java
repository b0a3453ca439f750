/*
 * Base holder for a TreeMap from each Option to its values, keyed by priority. Subclasses read and
 * write entries through the shared options field.
 */
package app.options;

import ba.g;

import java.util.Map;
import java.util.TreeMap;

public class OptionStore {
  // Key ordering for option maps.
  public static final g ORDER = new g(1);

  public final TreeMap<Option, Map<OptionPriority, Object>> options;

  static {
    new TreeMap<>(ORDER);
  }

  public OptionStore(TreeMap<Option, Map<OptionPriority, Object>> options) {
    this.options = options;
  }
}
