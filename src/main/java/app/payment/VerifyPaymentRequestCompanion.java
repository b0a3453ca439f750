/*
 * Returns the single VerifyPaymentRequestSerializer instance whenever this serializer is
 * requested, unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class VerifyPaymentRequestCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return VerifyPaymentRequestSerializer.INSTANCE;
  }
}
