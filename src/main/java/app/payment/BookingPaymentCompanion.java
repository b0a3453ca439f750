/*
 * Returns the single BookingPaymentSerializer instance whenever this serializer is requested,
 * unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BookingPaymentCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return BookingPaymentSerializer.INSTANCE;
  }
}
