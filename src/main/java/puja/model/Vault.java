/*
 * Supplies its type's serializer as the shared SuggestedPujaContainerSerializer.INSTANCE.
 */
package puja.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Vault {
	@NotNull
	public final Serializer serializer() {
		return SuggestedPujaContainerSerializer.INSTANCE;
	}
}
