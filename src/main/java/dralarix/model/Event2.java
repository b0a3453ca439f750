/*
 * Supplies its type's serializer as the shared CartAddOnSectionSerializer.instance.
 */
package dralarix.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Event2 {
	@NotNull
	public final Serializer serializer() {
		return CartAddOnSectionSerializer.instance;
	}
}
