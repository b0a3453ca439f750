/*
 * Holds the suspended state of ExternalMediaFileSaver.saveToMovies: one saved File, the latest
 * result and the resume label.
 */
package app.ui6;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FileSaveContinuation extends ContinuationImpl {
    public File L$0;
    public Object result;
    public int label;
    public final ExternalMediaFileSaver this$0;

    public FileSaveContinuation(ExternalMediaFileSaver $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume. saveToMovies is then called with null arguments
        // plus this object, which carries the saved File.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveToMovies(null, null, this);
    }
}
