/*
 * Exposes serializer(), which returns the shared StoriesDataSerializer INSTANCE as a Serializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MandirModelSerializers2 {

	@NotNull
	public final Serializer serializer() {
		return StoriesDataSerializer.INSTANCE;
	}
}
