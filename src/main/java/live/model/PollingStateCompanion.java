/*
 * Maps a raw string to a PollingState by a linear search over the enum entries.
 */
package live.model;

import java.util.Iterator;

public final class PollingStateCompanion {
        // Matches case-insensitively, never returning UNKNOWN by match; falls back to UNKNOWN.
        public static PollingState fromRaw(String rawValue) {
            Object obj;
            Iterator it = PollingState.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                PollingState pollingState = (PollingState) obj;
                // Case is ignored, so LIVE and Live both give LIVE; a null or unmatched input such
                // as done leaves obj null.
                if (pollingState != PollingState.UNKNOWN && kotlin.text.StringsKt.equals(pollingState.getRaw(), rawValue, true)) {
                    break;
                }
            }
            PollingState pollingState2 = (PollingState) obj;
            // A null result becomes UNKNOWN, so callers never receive null.
            return pollingState2 == null ? PollingState.UNKNOWN : pollingState2;
        }
    }
