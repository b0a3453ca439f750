package app.audio;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.e1_2;

public abstract class AudioPolicyUtils {
    public static final Set ALL_ONLY;

    static {
        ALL_ONLY = e1_2.b("all");
    }

    /**
     * "all" wins over any other name, and an empty set also means "all"; otherwise the names are
     * joined with commas.
     */
    public static final String joinPolicyNames(Set policySet) {
        return policySet.contains("all") || policySet.isEmpty() ? "all" : CollectionsKt.c0(CollectionsKt.q0(policySet), ",", null, null, null, 62);
    }
}
