/*
 * Suspension state for MusicApiClient.getAlarmSongs. invokeSuspend saves the resumed value in
 * result, sets the sign bit of label, and calls getAlarmSongs again with itself.
 */
package music;

import app.flow5.MusicApiClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AlarmSongsContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object L$0;
    public String L$1;
    public int label;
    public final MusicApiClient owner;
    public Object result;

    public AlarmSongsContinuation(MusicApiClient musicApiClient, Continuation continuation2) {
        super(continuation2);
        this.owner = musicApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0 as the int argument; a label of 3 becomes -2147483645 after the OR
        // above.
        return this.owner.getAlarmSongs(0, this);
    }
}
