/*
 * Returns the single XpaySerializer instance whenever this serializer is requested.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class XpayCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return XpaySerializer.INSTANCE;
  }
}
