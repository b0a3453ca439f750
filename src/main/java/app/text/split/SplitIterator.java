/*
 * Lazily splits a character sequence into trimmed string items, one per hasNext computation, and
 * next hands out each item. Each computation searches from offset for the next delimiter, using
 * either a char matcher or a fixed separator string. It then trims both ends, optionally skips
 * empty items and lets the last allowed item take the rest of the input. The state, offset,
 * nextItem and remainingLimit fields carry progress between calls; hasNext must compute an item
 * before next can return it.
 */
package app.text.split;

import app.util.FileStore;

import core.SplitterConfig;

import java.util.Iterator;
import java.util.NoSuchElementException;

import matching.CharMatcherHolder;

public final class SplitIterator implements Iterator {
    /**
     * Holds the item computed by hasNext until next hands it out; it is null after next or once
     * iteration is done.
     */
    public String nextItem;
    /**
     * Selects the delimiter search: 0 scans for a char matched by the strategy's matcher, and any
     * other value looks for the FileStore separator string.
     */
    public final int limit;
    public final SplitStrategy strategy;
    /**
     * FAILED is set while an item is being computed, so an exception partway leaves the iterator
     * failed.
     */
    public SplitState state;
    /**
     * Index where the next delimiter search starts; -1 once an item has reached the end of the
     * input.
     */
    public int offset;
    public final ClickCallback trimmer;
    public final boolean omitEmptyStrings;
    /**
     * Counts down once per emitted item; when it is 1, the next item runs to the end of the input.
     */
    public int remainingLimit;
    public final CharSequence toSplit;

    /**
     * The limit argument picks the search mode, while config.limit seeds remainingLimit; the
     * trimmer and the empty-string setting also come from config.
     */
    public SplitIterator(SplitStrategy strategy, SplitterConfig config, CharSequence toSplit, int limit) {
        this.limit = limit;
        this.strategy = strategy;
        this.state = SplitState.NOT_READY;
        this.offset = 0;
        this.trimmer = (ClickCallback) config.trimmer;
        this.omitEmptyStrings = config.omitEmptyStrings;
        this.remainingLimit = config.limit;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        SplitState current = this.state;
        SplitState failed = SplitState.FAILED;
        DeeplinkPrefetchJob.validateState(current != failed);
        int ordinal = this.state.ordinal();
        // ordinal 0 means an item is already waiting, ordinal 2 means the input is used up
        if (ordinal != 0) {
            if (ordinal != 2) {
                // Marking FAILED before computing means an exception below leaves the iterator
                // failed rather than half-advanced. Success overwrites the state with READY or
                // DONE.
                this.state = failed;
                // start stays fixed across empty-match steps, so with an empty separator "ab"
                // gives "a" and then "b".
                int start = this.offset;
                String item;
                while (true) {
                    int delimiterIndex = this.offset;
                    // -1 means the previous item already ended at the input's end, so iteration
                    // stops here.
                    if (delimiterIndex == -1) {
                        this.state = SplitState.DONE;
                        item = null;
                        break;
                    }
                    search: switch (this.limit) {
                        case 0:
                            {
                                CharPredicate matcher = (CharPredicate) ((CharMatcherHolder) this.strategy).matcher;
                                CharSequence toSplit = this.toSplit;
                                int length = toSplit.length();
                                DeeplinkPrefetchJob.checkPositionIndex(delimiterIndex, length);
                                for (; delimiterIndex < length; delimiterIndex++) {
                                    if (matcher.matches(toSplit.charAt(delimiterIndex))) {
                                        break search;
                                    }
                                }
                                delimiterIndex = -1;
                                break;
                            }
                        default:
                            {
                                // Tries each start position up to length minus the separator
                                // length, comparing char by char and moving one on at a mismatch.
                                // For example, "a::b" with "::" finds the separator at 1 and next
                                // searches from 3.
                                FileStore fileStore = (FileStore) this.strategy;
                                int separatorLength = fileStore.separator.length();
                                CharSequence toSplit = this.toSplit;
                                int last = toSplit.length() - separatorLength;
                                candidates: while (delimiterIndex <= last) {
                                    for (int j = 0; j < separatorLength; j++) {
                                        if (toSplit.charAt(j + delimiterIndex) != fileStore.separator.charAt(j)) {
                                            delimiterIndex++;
                                            continue candidates;
                                        }
                                    }
                                    break search;
                                }
                                delimiterIndex = -1;
                                break;
                            }
                    }
                    CharSequence toSplit = this.toSplit;
                    // No delimiter was found, so the item runs to the end, and offset -1 stops
                    // iteration on the next pass.
                    if (delimiterIndex == -1) {
                        delimiterIndex = toSplit.length();
                        this.offset = -1;
                    } else {
                        int next;
                        // The next search begins just past the delimiter: one char in matcher
                        // mode, the separator's length otherwise.
                        switch (this.limit) {
                            case 0:
                                next = delimiterIndex + 1;
                                break;
                            default:
                                next = ((FileStore) this.strategy).separator.length() + delimiterIndex;
                                break;
                        }
                        this.offset = next;
                    }
                    int nextOffset = this.offset;
                    if (nextOffset == start) {
                        // an empty delimiter match: step one character ahead
                        nextOffset++;
                        this.offset = nextOffset;
                        if (nextOffset > toSplit.length()) {
                            this.offset = -1;
                        }
                        // The search resumes one char later, but the item still begins at start.
                        continue;
                    }
                    ClickCallback trimmer;
                    // Trims matching chars from the front, then from the back, never letting the
                    // two ends cross.
                    while (true) {
                        trimmer = this.trimmer;
                        if (start >= delimiterIndex || !trimmer.matches(toSplit.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    for (; delimiterIndex > start && trimmer.matches(toSplit.charAt(delimiterIndex - 1)); delimiterIndex--) {}
                    // An empty item is skipped by starting over at offset. For example, "a,,b"
                    // split on "," gives "a" and then "b".
                    if (omitEmptyStrings && start == delimiterIndex) {
                        start = this.offset;
                        continue;
                    }
                    // With 2 allowed items, "a,b,c" split on "," gives "a" and then "b,c".
                    int remaining = this.remainingLimit;
                    if (remaining == 1) {
                        // last allowed item takes the rest of the input
                        delimiterIndex = toSplit.length();
                        this.offset = -1;
                        // Only the tail is trimmed again, because leading chars were already
                        // trimmed above.
                        for (; delimiterIndex > start && trimmer.matches(toSplit.charAt(delimiterIndex - 1)); delimiterIndex--) {}
                    } else {
                        this.remainingLimit = remaining - 1;
                    }
                    item = toSplit.subSequence(start, delimiterIndex).toString();
                    break;
                }
                this.nextItem = item;
                // DONE is set only by the offset -1 check, so every other path leaves an item
                // ready.
                if (this.state != SplitState.DONE) {
                    this.state = SplitState.READY;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        // Resetting to NOT_READY makes the following hasNext search for a fresh item.
        if (hasNext()) {
            this.state = SplitState.NOT_READY;
            String str = this.nextItem;
            // Clears the reference so the iterator stops holding the handed-out string.
            this.nextItem = null;
            return str;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
