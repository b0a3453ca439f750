/*
 * Holds the state VideoApi.fetchMultiResM3u8 keeps across a suspension, and on resumption stores
 * the incoming result and calls that method again with itself.
 */
package app.flow11;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for VideoApi.fetchMultiResM3u8.
public final class RetryContinuation extends ContinuationImpl {
	public Object savedValue;
	public String savedUrl;
	public int savedInt;
	public Object input;
	public int flags;
	public final VideoApi handler;

	public RetryContinuation(
			VideoApi videoApi,
			Continuation completion) {
		super(completion);

		handler = videoApi;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.input = result;
		// Sets the sign bit of flags to mark a resumed call, keeping the other bits unchanged.
		this.flags |= Integer.MIN_VALUE;
		// The url is passed as null because the resumed call reads its data from this object.
		Object collapse = this.handler.fetchMultiResM3u8(
				(String) null,
				this);
		return collapse;
	}
}
