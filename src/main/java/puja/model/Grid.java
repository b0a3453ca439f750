/*
 * Supplies its type's serializer as the shared ErrorType.INSTANCE.
 */
package puja.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Grid {
	@NotNull
	public final Serializer serializer() {
		return ErrorType.INSTANCE;
	}
}
