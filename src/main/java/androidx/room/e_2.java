/*
 * Abstract b1_2 subclass whose constructor only passes its n0_2 argument to the parent.
 */
package androidx.room;

public abstract class e_2 extends b1_2 {
   public e_2(n0_2 db) {
      super(db);
   }
}
