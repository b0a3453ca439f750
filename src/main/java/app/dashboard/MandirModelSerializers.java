package app.dashboard;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared StoryCtaPayload serializer instance.
 */
public final class MandirModelSerializers {

	@NotNull
	public final Serializer serializer() {
		return StoryCtaPayloadSerializer.INSTANCE;
	}
}
