/*
 * Returns the single PlaceOrderResponseSerializer instance whenever this serializer is requested,
 * unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlaceOrderResponseCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PlaceOrderResponseSerializer.INSTANCE;
  }
}
