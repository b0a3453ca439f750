package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared StoryTagDto serializer instance.
 */
public final class MandirModelSerializers8 {

	@NotNull
	public final Serializer serializer() {
		return StoryTagDtoSerializer.INSTANCE;
	}
}
