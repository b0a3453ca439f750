/*
 * Returns the single XpayPaymentDataSerializer instance whenever this serializer is requested,
 * unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class XpayPaymentDataCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return XpayPaymentDataSerializer.INSTANCE;
  }
}
