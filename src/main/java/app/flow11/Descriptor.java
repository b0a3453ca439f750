/*
 * Gives its type a serializer by returning the shared M3u8ResponseSerializer.INSTANCE.
 */
package app.flow11;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class Descriptor {
	@NotNull
	public final KSerializer serializer() {
		return M3u8ResponseSerializer.INSTANCE;
	}
}
