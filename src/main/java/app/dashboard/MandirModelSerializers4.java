/*
 * Exposes serializer(), which returns the shared StoryDtoSerializer INSTANCE as a Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers4 {

	@NotNull
	public final Serializer serializer() {
		return StoryDtoSerializer.INSTANCE;
	}
}
