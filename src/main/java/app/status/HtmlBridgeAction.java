/*
 * Stores one of two deferred calls as a no-argument function, and the constructor used decides
 * which. Kind 0 logs an ADD_PHOTO click through the screen tracker and then runs the stored
 * callback. Kind 1 forwards every stored value to the static f method of the HTML JavaScript
 * interface.
 */
package app.status;

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HtmlBridgeAction implements Function0 {
   public final int kind;
   public final Object target;
   public final String url;
   public final String html;
   public final String baseUrl;
   public final boolean enabled;
   public final boolean debug;
   public final Object extra;

   /**
    * For kind 0, url, html and baseUrl hold the route, label and detail that logClick expects, and
    * extra holds the tracker.
    */
   public HtmlBridgeAction(Function0 target, analytics2.ScreenTracker extra, String url, String html, String baseUrl, boolean enabled, boolean debug) {
      this.kind = 0;
      this.target = target;
      this.extra = extra;
      this.url = url;
      this.html = html;
      this.baseUrl = baseUrl;
      this.enabled = enabled;
      this.debug = debug;
   }

   public HtmlBridgeAction(HtmlJavaScriptInterface target, String url, String html, String baseUrl, String extra, boolean enabled, boolean debug) {
      this.kind = 1;
      this.target = target;
      this.url = url;
      this.html = html;
      this.baseUrl = baseUrl;
      this.extra = extra;
      this.enabled = enabled;
      this.debug = debug;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      switch(kind) {
      case 0:
         // The click is logged before the callback runs, so it is recorded even if the callback
         // throws.
         ProfileEditScreen.logClick((analytics2.ScreenTracker)this.extra, analytics2.ClickTarget.ADD_PHOTO, this.url, this.html, this.baseUrl, this.enabled, this.debug);
         ((Function0)this.target).invoke();
         return result;
      default:
         // Unlike kind 0, this branch returns f's result instead of Unit.
         return HtmlJavaScriptInterface.f((HtmlJavaScriptInterface)this.target, this.url, this.html, this.baseUrl, (String)this.extra, this.enabled, this.debug);
      }
   }
}
