/*
 * Returns the single BookingDataSerializer instance whenever this serializer is requested.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BookingDataCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return BookingDataSerializer.INSTANCE;
  }
}
