/*
 * Returns the single PlaceOrderPaymentInfoSerializer instance whenever this serializer is
 * requested, unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlaceOrderPaymentInfoCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PlaceOrderPaymentInfoSerializer.INSTANCE;
  }
}
