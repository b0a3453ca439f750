package app.navigation;

import kotlin.jvm.functions.Function1;

import app.lanvomex.model.DateCard;
import app.lanvomex.model.Section;

/**
 * Predicate that tells whether a value is a {@link DateCard} (kind 0)
 * or a {@link Section} (any other kind).
 */
public final class InstanceFilter implements Function1 {
    /**
     * Shared instances, so callers need not allocate a filter per use.
     */
    public static final InstanceFilter IS_DATE_CARD = new InstanceFilter(0);
    public static final InstanceFilter IS_SECTION = new InstanceFilter(1);
    public final int kind;

    public InstanceFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Only kind 0 tests for DateCard; every other kind, not just 1, tests for Section.
        switch (kind) {
            case 0:
                return o instanceof DateCard;
            default:
                return o instanceof Section;
        }
    }
}
