/*
 * Exposes serializer(), which hands back the shared StoryProductDtoSerializer INSTANCE as a
 * KSerializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MandirModelSerializers3 {

	@NotNull
	public final KSerializer serializer() {
		return StoryProductDtoSerializer.INSTANCE;
	}
}
