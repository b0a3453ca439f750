/*
 * Returns the single PlaceOrderFailedScreenSerializer instance whenever this serializer is
 * requested, unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlaceOrderFailedScreenCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PlaceOrderFailedScreenSerializer.INSTANCE;
  }
}
