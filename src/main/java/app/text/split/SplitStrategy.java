/*
 * Splits input under a given config into an iterator of items.
 */
package app.text.split;

import core.SplitterConfig;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator split(SplitterConfig config, CharSequence toSplit);
}
