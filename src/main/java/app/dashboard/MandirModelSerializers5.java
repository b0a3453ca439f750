/*
 * Exposes serializer(), which returns the shared StoriesLabelsDtoSerializer INSTANCE as a
 * Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers5 {

	@NotNull
	public final Serializer serializer() {
		return StoriesLabelsDtoSerializer.INSTANCE;
	}
}
