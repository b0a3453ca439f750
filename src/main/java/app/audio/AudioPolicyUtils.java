/*
 * Builds one canonical string from a set of policy names.
 */
package app.audio;

import java.util.Set;

import java.util.Collections;
import java.util.TreeSet;

public abstract class AudioPolicyUtils {
    public static final Set<String> ALL_ONLY;

    static {
        ALL_ONLY = Collections.singleton("all");
    }

    public static final String joinPolicyNames(Set<String> policySet) {
        // An empty set or one containing "all" gives "all". Otherwise the names are sorted through
        // a TreeSet, so {"b","a"} gives "a,b" whatever the input order.
        return policySet.contains("all") || policySet.isEmpty() ? "all" : String.join(",", new TreeSet<String>(policySet));
    }
}
