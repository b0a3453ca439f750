/*
 * Holds the suspended state of VideoDownloader.downloadVideo: two saved strings, the latest result
 * and the resume label.
 */
package app.ui6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfirmContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Object result;
    public int label;
    public final VideoDownloader this$0;

    public ConfirmContinuation(VideoDownloader $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume. downloadVideo is then called again with null
        // arguments plus this object, which carries its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadVideo(null, null, null, this);
    }
}
