/*
 * Zero-argument function that calls one static CampaignHandler method on the stored handler and
 * returns its result. Kind picks the method: 0 calls a, 1 calls e, 2 calls b, 3 calls d, 4 calls
 * g, and any other value calls h.
 */
package pelrotro;

import com.moengage.pelrotro.internal.CampaignHandler;

import kotlin.jvm.functions.Function0;

public final class CampaignHandlerCallable implements Function0 {
   // Selects which CampaignHandler callback invoke() runs.
   public final int kind;
   public final CampaignHandler handler;

   public CampaignHandlerCallable(CampaignHandler handler, int kind) {
      super();
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return CampaignHandler.a(this.handler);
         case 1:
            return CampaignHandler.e(this.handler);
         case 2:
            return CampaignHandler.b(this.handler);
         case 3:
            return CampaignHandler.d(this.handler);
         case 4:
            return CampaignHandler.g(this.handler);
         default:
            return CampaignHandler.h(this.handler);
      }
   }
}
