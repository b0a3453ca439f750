/*
 * Returns the single PaymentStatusDataSerializer instance whenever this serializer is requested,
 * unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PaymentStatusDataCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PaymentStatusDataSerializer.INSTANCE;
  }
}
