/*
 * Gives its type a serializer by returning the shared CartFooterTextSerializer.INSTANCE.
 */
package dralarix.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class Device {
	@NotNull
	public final KSerializer serializer() {
		return CartFooterTextSerializer.INSTANCE;
	}
}
