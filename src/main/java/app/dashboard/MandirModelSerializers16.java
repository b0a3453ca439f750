/*
 * Exposes serializer(), which returns the shared StoryCtaDtoSerializer INSTANCE as a KSerializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MandirModelSerializers16 {

	@NotNull
	public final KSerializer serializer() {
		return StoryCtaDtoSerializer.INSTANCE;
	}
}
