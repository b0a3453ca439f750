/*
 * Holds the state M3u8Resolver.resolvePlaylistUrl keeps across a suspension, and on resumption
 * stores the incoming result and calls that method again with itself.
 */
package app.flow11;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for M3u8Resolver.resolvePlaylistUrl.
public final class ContinuationStep extends ContinuationImpl {
	public String savedUrl;
	public Object result;
	public int state;
	public final M3u8Resolver owner;

	public ContinuationStep(
			M3u8Resolver resolver,
			Continuation completion) {
		super(completion);

		owner = resolver;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of state to mark this as a resumed call, leaving the other bits
		// unchanged.
		this.state |= Integer.MIN_VALUE;
		// The url is passed as null because the resumed call reads its data from this object.
		Object resolvePlaylistUrl = this.owner.resolvePlaylistUrl(
				(String) null,
				this);
		return resolvePlaylistUrl;
	}
}
