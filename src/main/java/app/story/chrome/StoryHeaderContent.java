/*
 * Keeps the arguments of StoryChromeKt.progressSegments (segment count, active segment, progress
 * and modifier) and draws the segments again with them when invoked with a Composer.
 */
package app.story.chrome;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class StoryHeaderContent implements Function2 {
    public final /* synthetic */ int segmentCount;
    public final /* synthetic */ int activeSegment;
    public final /* synthetic */ float progress;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changed;

    public /* synthetic */ StoryHeaderContent(int segmentCount, int activeSegment, float progress, Modifier modifier, int changed) {
        this.segmentCount = segmentCount;
        this.activeSegment = activeSegment;
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get their lowest bit set before being normalized. A stored value of 6
        // becomes 7, and a value that already has the bit, such as 5, stays 5.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        StoryChromeKt.progressSegments(this.segmentCount, this.activeSegment, this.progress, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
