/*
 * Exposes serializer(), which returns the shared StoryCtaButtonDtoSerializer INSTANCE as a
 * Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers14 {

	@NotNull
	public final Serializer serializer() {
		return StoryCtaButtonDtoSerializer.INSTANCE;
	}
}
