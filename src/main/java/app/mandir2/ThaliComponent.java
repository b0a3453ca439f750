/*
 * Serializable model with a single visible flag, which is the only value used for equality,
 * hashing and the string form.
 */
package app.mandir2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.Serializable;

@Serializable
public final class ThaliComponent {
   @NotNull
   public static final ThaliComponentCompanion Companion = new ThaliComponentCompanion();
   /**
    * Stays true when the serialized input leaves it out; see the constructor.
    */
   public final boolean visible;

   // Bit 0 of seenFields tells whether "visible" was present; otherwise it defaults to true.
   public ThaliComponent(int seenFields, boolean visible) {
      // With seenFields 0, visible is true whatever is passed. With seenFields 1 and false, it is
      // false.
      if ((seenFields & 1) == 0) {
         this.visible = true;
      } else {
         this.visible = visible;
      }

   }

   public final boolean getVisible() {
      return this.visible;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThaliComponent)) {
         return false;
      } else {
         // Two instances are equal exactly when their flags match.
         return this.visible == ((ThaliComponent)other).visible;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.visible);
   }

   @Override
   @NotNull
   public final String toString() {
      String text = "ThaliComponent(visible=" + this.visible + ")";
      return text;
   }
}
