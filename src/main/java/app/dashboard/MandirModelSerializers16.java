package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared StoryCtaDto serializer instance.
 */
public final class MandirModelSerializers16 {

	@NotNull
	public final Serializer serializer() {
		return StoryCtaDtoSerializer.INSTANCE;
	}
}
