/*
 * Returns ReelsConfigSerializer.INSTANCE, typed as KSerializer<ReelsConfig>, from serializer();
 * the companion holds no state.
 */
package app.reels;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ReelsConfigCompanion {
  @NotNull
  public final KSerializer<ReelsConfig> serializer() {
    return ReelsConfigSerializer.INSTANCE;
  }
}
