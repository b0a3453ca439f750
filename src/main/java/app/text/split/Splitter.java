/*
 * Wraps a string and a splitter config as an Iterable whose iterator comes from the config's
 * strategy.
 */
package app.text.split;

import app.util.FileStore;

import core.SplitterConfig;

import java.util.Iterator;

public final class Splitter implements Iterable {
    public final String separator;
    public final SplitterConfig config;

    public Splitter(SplitterConfig splitterConfig, String split) {
        this.separator = split;
        this.config = splitterConfig;
    }

    @Override
    public final Iterator iterator() {
        SplitterConfig config = this.config;
        // The stored separator field is passed as the text to split, and each call builds a fresh
        // iterator.
        return ((SplitStrategy) config.strategy).split(config, separator);
    }

    @Override
    public final String toString() {
        // toString runs a whole fresh split and joins its items inside square brackets.
        FileStore joiner = new FileStore(", ", 6);
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        joiner.appendJoined(sb, iterator());
        sb.append(']');
        return sb.toString();
    }
}
