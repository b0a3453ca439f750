package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared StoryMediaDto serializer instance.
 */
public final class MandirModelSerializers15 {

	@NotNull
	public final Serializer serializer() {
		return StoryMediaDtoSerializer.INSTANCE;
	}
}
