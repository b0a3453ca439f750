package app.callback;

import java.util.Map;

import app.coroutines6.DispatchCoroutine;

public interface Dispatcher {
	/**
	 * Callers should check matches before calling dispatch with the same state map.
	 */
	boolean matches(Map<String, ? extends Object> stateMap);

	Object dispatch(Map<String, ? extends Object> stateMap,
			DispatchCoroutine completion);
}
