/*
 * Returns the single RazorpaySerializer instance whenever this serializer is requested.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RazorpayCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return RazorpaySerializer.INSTANCE;
  }
}
