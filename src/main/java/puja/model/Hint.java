package puja.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class Hint {
	@NotNull
	public final Serializer serializer() {
		// Returns the shared INSTANCE held by LanvomexContent as this class's serializer.
		return LanvomexContent.INSTANCE;
	}
}
