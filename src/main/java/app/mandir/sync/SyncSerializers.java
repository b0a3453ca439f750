/*
 * Exposes serializer(), which returns the shared NotificationPermissionPromptResponseSerializer
 * INSTANCE as a Serializer.
 */
package app.mandir.sync;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SyncSerializers {

	@NotNull
	public final Serializer serializer() {
		return NotificationPermissionPromptResponseSerializer.INSTANCE;
	}
}
