/*
 * Exposes serializer(), which hands back the shared StoryTextDtoSerializer INSTANCE as a
 * KSerializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MandirModelSerializers11 {

	@NotNull
	public final KSerializer serializer() {
		return StoryTextDtoSerializer.INSTANCE;
	}
}
