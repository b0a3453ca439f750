/*
 * Decoded splice schedule with one entry per scheduled event, exposed as a read-only view of the
 * list the decoder built.
 */
package scte35;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceScheduleCommand extends SpliceCommand {
    public final List spliceEvents;

    public SpliceScheduleCommand(ArrayList arrayList) {
        this.spliceEvents = Collections.unmodifiableList(arrayList);
    }
}
