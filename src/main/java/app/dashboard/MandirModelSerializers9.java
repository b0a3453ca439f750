/*
 * Exposes serializer(), which returns the shared StoryBadgeDtoSerializer INSTANCE as a Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers9 {

	@NotNull
	public final Serializer serializer() {
		return StoryBadgeDtoSerializer.INSTANCE;
	}
}
