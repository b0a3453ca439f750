/*
 * Supplies its type's serializer as the shared CartCtaSerializer.INSTANCE.
 */
package dralarix.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Query {
	@NotNull
	public final Serializer serializer() {
		return CartCtaSerializer.INSTANCE;
	}
}
