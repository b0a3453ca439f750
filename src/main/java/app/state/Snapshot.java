/*
 * Immutable pair of a readiness flag and a banner payload.
 */
package app.state;

import banner.BannerPayload;

public final class Snapshot {
   public final boolean ready;
   public final BannerPayload state;

   public Snapshot(boolean ready, BannerPayload state) {
      this.ready = ready;
      this.state = state;
   }
}
