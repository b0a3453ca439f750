/*
 * Builds an int table indexed by ConnectionState2 ordinal, where ONLINE holds 1, OFFLINE holds 2
 * and any other state keeps 0.
 */
package mandir;

import app.network.ConnectionState2;

// Maps connection status ordinals to switch case indexes.
public abstract class ConnectivitySwitchMap {
	public static final int[] $SwitchMap$app$connectivity$ConnectionStatus;

	static {
		int[] mapping = new int[ConnectionState2.values().length];
		// Because each constant has its own try block, a missing constant leaves only its own slot
		// at 0.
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
