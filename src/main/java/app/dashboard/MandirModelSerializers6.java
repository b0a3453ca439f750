/*
 * Exposes serializer(), which returns the shared StoryShareCtaDtoSerializer INSTANCE as a
 * Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers6 {

	@NotNull
	public final Serializer serializer() {
		return StoryShareCtaDtoSerializer.INSTANCE;
	}
}
