/*
 * Exposes values read from a w1.d0_2 host as no-argument functions, one per kind. Most kinds
 * return q(), n() or k.a() directly. Kinds 5 and 8 pair q() with k.a(), and kinds 15 and 16 choose
 * between indexes depending on k.a(). Every value is read when invoke runs, not when the supplier
 * is built.
 */
package app.status;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PresenterValueSupplier implements Function0 {
   public final int kind;
   public final w1.d0_2 host;

   /**
    * A kind outside 0 to 16 reaches the default, which returns n() like kinds 13 and 14.
    */
   public PresenterValueSupplier(w1.d0_2 host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.host.q();
      case 1:
         return this.host.k.a();
      case 2:
         return this.host.q();
      case 3:
         return this.host.k.a();
      case 4:
         return this.host.k.a();
      case 5: {
         w1.d0_2 host = this.host;
         return new Pair<>(host.q(), host.k.a());
      }
      case 6:
         return this.host.q();
      case 7:
         return this.host.q();
      case 8: {
         w1.d0_2 host = this.host;
         return new Pair<>(host.q(), host.k.a());
      }
      case 9:
         return this.host.q();
      case 10:
         return this.host.q();
      case 11:
         return this.host.q();
      case 12:
         return this.host.q();
      case 13:
         return this.host.n();
      case 14:
         return this.host.n();
      case 15: {
         w1.d0_2 host = this.host;
         // When k.a() is true it reads t.h(). Otherwise it reads the int held in d.c.
         return host.k.a() ? host.t.h() : ((r2.f1_2)host.d.c).h();
      }
      case 16: {
         // The chosen index passes through host.k. Example: k.a() is true, s.h() is -1, o() is 100
         // and q.j0(a) is 30. The threshold is min(30, 50) / 100 = 0.3. An offset of -0.4 meets it
         // and gives e + 1 when H is true, or e otherwise. An offset of 0.2 falls back to d.c.
         w1.d0_2 host = this.host;
         r2.f1_2 pendingIndex = host.s;
         boolean inProgress = host.k.a();
         ba0.d_2 positions = host.d;
         // picks the index to settle on: the pending one if set, otherwise by how far the offset has moved
         return host.k(!inProgress ? ((r2.f1_2)positions.c).h()
               : pendingIndex.h() != -1 ? pendingIndex.h()
               : Math.abs(((r2.e1_2)positions.d).h())
               >= Math.abs(Math.min(host.q.j0(w1.g0_2.a), host.o() / 2.0F) / host.o())
               ? ((Boolean)host.H.getValue()).booleanValue() ? host.e + 1 : host.e : ((r2.f1_2)positions.c).h());
      }
      default:
         return this.host.n();
      }
   }
}
