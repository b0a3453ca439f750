package app.analytics8;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// Orders pairs by their first component, a Long.
public final class PairKeyComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        // A non-Pair input or a non-Long first component throws ClassCastException.
        return ComparisonsKt.compareValues((Long) ((Pair) left).getFirst(), (Long) ((Pair) right).getFirst());
    }
}
