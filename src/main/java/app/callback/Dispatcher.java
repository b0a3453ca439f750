/*
 * Contract for handlers that check a string state map for a match, then run a suspending dispatch.
 */
package app.callback;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Dispatcher {
	boolean matches(Map<String, String> stateMap);

	Object dispatch(Map<String, String> stateMap,
			Continuation<? super Unit> completion);
}
