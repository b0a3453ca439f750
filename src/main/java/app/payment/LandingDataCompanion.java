/*
 * Returns the single LandingDataSerializer instance whenever this serializer is requested.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LandingDataCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return LandingDataSerializer.INSTANCE;
  }
}
