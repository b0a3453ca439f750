package mandir;

import app.connectivity.ConnectionStatus;

// Maps connection status ordinals to switch case indexes.
public abstract class ConnectivitySwitchMapAlt {
	/**
	 * Same mapping as ConnectivitySwitchMap: ONLINE gives 1, OFFLINE gives 2, and any other status
	 * gives 0.
	 */
	public static final int[] $SwitchMap$app$connectivity$ConnectionStatus;

	static {
		int[] mapping = new int[ConnectionStatus.values().length];
		try {
			mapping[ConnectionStatus.ONLINE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		// Kept in a separate try so a missing OFFLINE constant does not undo the ONLINE entry.
		try {
			mapping[ConnectionStatus.OFFLINE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$connectivity$ConnectionStatus = mapping;
	}
}
