/*
 * Resume frame for the static TimingsShareHelper.shareTimings. It keeps the share launcher and key
 * across a suspension, and invokeSuspend stores the resumed value and re-enters shareTimings with
 * this frame.
 */
package app.sharecard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import sharing.ShareLauncher;

public final class ContentContinuation extends ContinuationImpl {
    public ShareLauncher entry;
    public String key;
    public Object result;
    public int label;

    public ContentContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TimingsShareHelper.shareTimings(null, null, null, this);
    }
}
