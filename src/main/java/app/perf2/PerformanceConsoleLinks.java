/*
 * Static helpers: one joins a project id and an app id into a Firebase console performance page
 * address, and the other maps a RingtoneFilter to a RingtoneCategory.
 */
package app.perf2;

import app.payload.RingtoneFilter;
import kotlin.text.StringsKt;

public abstract class PerformanceConsoleLinks {

    public static String buildConsoleUrl(String str, String str2) {
        // Neither argument is checked; by Java string concatenation, a null argument appears as
        // the text null.
        return "https://console.firebase.google.com/project/" + str + "/performance/app/android:" + str2;
    }

    public static final RingtoneCategory resolveTarget(
            RingtoneFilter ringtoneFilter
    ) {
        // Order of cases: a null filter gives ("NA", "NA"), and a blank filter id gives ("all",
        // "NA").
        if (ringtoneFilter == null) {
            return new RingtoneCategory("NA", "NA");
        }

        String filterId = ringtoneFilter.getFilterId();
        if (StringsKt.isBlank(filterId)) {
            return new RingtoneCategory("all", "NA");
        }

        // A non-blank system name takes the place of the filter id. For example, id "x" with
        // system name " " gives ("x", title), and with "y" gives ("y", title).
        String type = ringtoneFilter.getSystemName();

        if (type != null) {
            if (StringsKt.isBlank(type)) {
                type = null;
            }

            if (type != null) {
                filterId = type;
            }
        }

        String title = ringtoneFilter.getTitle();
        return new RingtoneCategory(
                filterId,
                title
        );
    }
}
