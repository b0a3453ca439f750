package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared StoryTextDto serializer instance.
 */
public final class MandirModelSerializers11 {

	@NotNull
	public final Serializer serializer() {
		return StoryTextDtoSerializer.INSTANCE;
	}
}
