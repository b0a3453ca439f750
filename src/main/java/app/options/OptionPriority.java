/*
 * Declaration order matters, because Collections.min in SortedOptions treats ALWAYS_OVERRIDE as
 * the smallest.
 */
package app.options;

public enum OptionPriority {
  ALWAYS_OVERRIDE,
  HIGH_PRIORITY_REQUIRED,
  REQUIRED,
  OPTIONAL
}
