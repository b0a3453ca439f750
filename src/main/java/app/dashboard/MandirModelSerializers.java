/*
 * Exposes serializer(), which hands back the shared StoryCtaPayloadSerializer INSTANCE as a
 * KSerializer.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MandirModelSerializers {

	@NotNull
	public final KSerializer serializer() {
		return StoryCtaPayloadSerializer.INSTANCE;
	}
}
