/*
 * Supplies its type's serializer as the shared DralaRixDataSerializer.INSTANCE.
 */
package dralarix.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Panel {
	@NotNull
	public final Serializer serializer() {
		return DralaRixDataSerializer.INSTANCE;
	}
}
