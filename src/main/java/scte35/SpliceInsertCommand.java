/*
 * Decoded splice insert holding the program-level splice time, its adjusted playback position and
 * the per-component events.
 */
package scte35;

import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
    public final long programSplicePlaybackPositionUs;
    public final long programSplicePts;
    public final List spliceEvents;

    public SpliceInsertCommand(List list, long programSplicePts, long programSplicePlaybackPositionUs) {
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // unmodifiableList wraps the list without copying it: callers cannot change it through
        // this field, but changes made to the list passed in would still show.
        this.spliceEvents = Collections.unmodifiableList(list);
    }

    @Override // scte35.SpliceCommand, java.lang.Object
    public final String toString() {
        // For pts 900000 the text begins "SCTE-35 SpliceInsertCommand { programSplicePts=900000,
        // programSplicePlaybackPositionUs= ". StringFormatter.appendWithSuffix then receives the
        // position, " }" and the builder.
        StringBuilder sb = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=");
        sb.append(this.programSplicePts);
        sb.append(", programSplicePlaybackPositionUs= ");
        return text.StringFormatter.appendWithSuffix(this.programSplicePlaybackPositionUs, " }", sb);
    }
}
