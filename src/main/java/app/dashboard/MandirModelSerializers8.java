/*
 * Exposes serializer(), which returns the shared StoryTagDtoSerializer INSTANCE as a KSerializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MandirModelSerializers8 {

	@NotNull
	public final KSerializer serializer() {
		return StoryTagDtoSerializer.INSTANCE;
	}
}
