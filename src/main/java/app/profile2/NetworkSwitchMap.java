package app.profile2;

import app.ui6.ErrorSource;

// Maps error kind ordinals to switch case indexes.
public abstract class NetworkSwitchMap {
	/**
	 * Only NETWORK maps to 1; every other kind stays 0 and takes the default branch.
	 */
	public static final int[] $SwitchMap$tabs$ErrorKind;

	static {
		int[] mapping = new int[ErrorSource.values().length];
		try {
			mapping[ErrorSource.NETWORK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$tabs$ErrorKind = mapping;
	}
}
