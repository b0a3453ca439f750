/*
 * Returns the single PhonePePaymentDataSerializer instance whenever this serializer is requested,
 * unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PhonePePaymentDataCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PhonePePaymentDataSerializer.INSTANCE;
  }
}
