package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared StoryProductDto serializer instance.
 */
public final class MandirModelSerializers3 {

	@NotNull
	public final Serializer serializer() {
		return StoryProductDtoSerializer.INSTANCE;
	}
}
