/*
 * Fixed map from older IANA time zone IDs to their current names, for example "Asia/Calcutta" to
 * "Asia/Kolkata"; IDs not listed have no entry.
 */
package app.language;

import kotlin.Pair;
import java.util.Map;
import kotlin.collections.MapsKt;

public abstract class TimeZoneAliases {
    public static final Map<String, String> aliases = MapsKt.mapOf(new Pair("Asia/Calcutta", "Asia/Kolkata"), new Pair("Asia/Katmandu", "Asia/Kathmandu"), new Pair("Asia/Rangoon", "Asia/Yangon"), new Pair("Asia/Saigon", "Asia/Ho_Chi_Minh"), new Pair("Asia/Dacca", "Asia/Dhaka"), new Pair("Asia/Thimbu", "Asia/Thimphu"));
}
