// Stand-in for Chucker (com.github.chuckerteam.chucker, not served by the registry): like Chucker's
// own "library-no-op" artifact, it records nothing; only the members this app calls.
package com.chuckerteam.chucker.api

public class RetentionManager {
    public enum class Period { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }
}
