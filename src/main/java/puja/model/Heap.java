/*
 * Supplies its type's serializer as the shared ThemeColors.INSTANCE.
 */
package puja.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Heap {
	@NotNull
	public final Serializer serializer() {
		return ThemeColors.INSTANCE;
	}
}
