/*
 * Holds a second table of the same shape keyed by ConnectionState2 ordinal: ONLINE maps to 1,
 * OFFLINE to 2, and every other state to 0.
 */
package mandir;

import app.network.ConnectionState2;

// Maps connection status ordinals to switch case indexes.
public abstract class ConnectivitySwitchMapAlt {
	public static final int[] $SwitchMap$app$connectivity$ConnectionStatus;

	static {
		int[] mapping = new int[ConnectionState2.values().length];
		// NoSuchFieldError is caught per constant, so one absent constant does not stop the rest
		// from being mapped.
		try {
			mapping[ConnectionState2.ONLINE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[ConnectionState2.OFFLINE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$connectivity$ConnectionStatus = mapping;
	}
}
