/*
 * Exposes serializer(), which returns the shared StoryHolidayItemDtoSerializer INSTANCE as a
 * Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers12 {

	@NotNull
	public final Serializer serializer() {
		return StoryHolidayItemDtoSerializer.INSTANCE;
	}
}
