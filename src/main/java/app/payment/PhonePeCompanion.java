/*
 * Returns the single PhonePeSerializer instance whenever this serializer is requested.
 */
package app.payment;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PhonePeCompanion
{
  @NotNull
  public final KSerializer serializer()
  {
    return PhonePeSerializer.INSTANCE;
  }
}
