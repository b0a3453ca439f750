/*
 * Exposes serializer(), which hands back the shared StoryMediaDtoSerializer INSTANCE as a
 * KSerializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MandirModelSerializers15 {

	@NotNull
	public final KSerializer serializer() {
		return StoryMediaDtoSerializer.INSTANCE;
	}
}
