/*
 * Value holder for one polling setting, upcomingIntervalSec, which is 30 unless a presence flag
 * supplies another value. Equality and hashCode compare only that int, so two policies with the
 * same interval are interchangeable.
 */
package live.model;

import textutil.StringUtils;
import org.jetbrains.annotations.NotNull;
import serialization.WithSerializer;

@WithSerializer
public final class PollingPolicy {

    @NotNull
    public static final PollingPolicyCompanion Companion = new PollingPolicyCompanion();
    public final int upcomingIntervalSec;

    public PollingPolicy() {
        this.upcomingIntervalSec = 30;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollingPolicy)) {
            return false;
        }
        return this.upcomingIntervalSec == ((PollingPolicy) obj).upcomingIntervalSec;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.upcomingIntervalSec);
    }

    @Override
    public final String toString() {
        return StringUtils.concat(this.upcomingIntervalSec, "PollingPolicy(upcomingIntervalSec=", ")");
    }

    // Bit 0 of the mask tells whether the interval was present; otherwise the default applies.
    public PollingPolicy(int i, int i2) {
        // Only bit 0 counts: mask 0 with value 45 gives 30, while mask 1 or mask 3 with 45 gives
        // 45.
        if ((i & 1) == 0) {
            this.upcomingIntervalSec = 30;
        } else {
            this.upcomingIntervalSec = i2;
        }
    }
}
