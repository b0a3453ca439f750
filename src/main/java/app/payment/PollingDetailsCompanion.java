/*
 * Returns the single PollingDetailsSerializer instance whenever this serializer is requested,
 * unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PollingDetailsCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PollingDetailsSerializer.INSTANCE;
  }
}
