/*
 * Supplies its type's serializer as the shared CartOfferSerializer.instance.
 */
package dralarix.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Gallery {
	@NotNull
	public final Serializer serializer() {
		return CartOfferSerializer.instance;
	}
}
