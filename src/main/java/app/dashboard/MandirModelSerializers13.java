/*
 * Exposes serializer(), which returns the shared StoryInfoDtoSerializer INSTANCE as a Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers13 {

	@NotNull
	public final Serializer serializer() {
		return StoryInfoDtoSerializer.INSTANCE;
	}
}
