/*
 * Returns the shared ReferralContactRequestBodySerializer instance for kotlinx serialization.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class HeaderSerializer {
   @NotNull
   public final KSerializer serializer() {
      return ReferralContactRequestBodySerializer.INSTANCE;
   }
}
