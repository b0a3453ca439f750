/*
 * Returns the single PlaceOrderProcessingScreenSerializer instance each time this serializer is
 * requested, always unchanged.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlaceOrderProcessingScreenCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PlaceOrderProcessingScreenSerializer.INSTANCE;
  }
}
