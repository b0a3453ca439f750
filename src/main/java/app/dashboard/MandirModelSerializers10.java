/*
 * Exposes serializer(), which returns the shared StoryFooterDtoSerializer INSTANCE as a
 * Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers10 {

	@NotNull
	public final Serializer serializer() {
		return StoryFooterDtoSerializer.INSTANCE;
	}
}
