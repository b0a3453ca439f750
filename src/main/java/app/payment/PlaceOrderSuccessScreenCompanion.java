/*
 * Returns the single PlaceOrderSuccessScreenSerializer instance each time this serializer is
 * requested, always unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlaceOrderSuccessScreenCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PlaceOrderSuccessScreenSerializer.INSTANCE;
  }
}
