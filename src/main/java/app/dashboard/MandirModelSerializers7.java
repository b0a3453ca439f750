/*
 * Exposes serializer(), which returns the shared StoryExploreItemDtoSerializer INSTANCE as a
 * Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers7 {

	@NotNull
	public final Serializer serializer() {
		return StoryExploreItemDtoSerializer.INSTANCE;
	}
}
