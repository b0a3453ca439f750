/*
 * Exposes serializer(), which returns the shared StoryPayloadDtoSerializer INSTANCE as a
 * Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class CelestialEventSerializers {

	@NotNull
	public final Serializer serializer() {
		return StoryPayloadDtoSerializer.INSTANCE;
	}
}
