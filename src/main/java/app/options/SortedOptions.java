/*
 * Adds values to the inherited option map at OPTIONAL priority, keeping at most one value per
 * priority for each option.
 */
package app.options;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class SortedOptions extends OptionStore {
  public static final OptionPriority DEFAULT_PRIORITY = OptionPriority.OPTIONAL;

  public SortedOptions(TreeMap<Option, Map<OptionPriority, Object>> options) {
    super(options);
  }

  public final void addOption(Option key, Object value) {
    Map<OptionPriority, Object> values = options.get(key);
    OptionPriority priority = DEFAULT_PRIORITY;

    // An option's first value gets a fresh ArrayMap holding only this priority, and the method
    // returns early.
    if (values == null) {
      values = new ArrayMap<>();
      options.put(key, values);
      values.put(priority, value);
      return;
    }

    // Collections.min over enum keys picks the earliest-declared priority present for this option.
    OptionPriority existingPriority = Collections.min(values.keySet());
    Object existing = values.get(existingPriority);

    if (!Objects.equals(existing, value)) {
      // Differing values throw only when both the existing and incoming priorities are REQUIRED.
      if (existingPriority == OptionPriority.REQUIRED && priority == OptionPriority.REQUIRED) {
        throw new IllegalArgumentException(
            "Option values conflicts: "
                + key.key
                + ", existing value ("
                + existingPriority
                + ")="
                + existing
                + ", conflicting ("
                + priority
                + ")="
                + value);
      }
    }
    // Overwrites any earlier value at the same priority, while values at other priorities stay.
    values.put(priority, value);
  }
}
