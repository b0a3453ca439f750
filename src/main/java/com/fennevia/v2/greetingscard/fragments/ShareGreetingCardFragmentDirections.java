/*
 * Describes the navigation action from the card-sharing screen to the card preview screen, keeping
 * its argument values in a name-to-value map. mediaUrl, message and cardId are required;
 * identifier and deeplink are optional. The static factory takes the three required values, and
 * chained setters add or replace the rest. getActionId gives the action's resource id, and
 * getArguments turns the map into a Bundle. The text travels under the key message, not shareText
 * as in the sharing screen's own arguments, and no joiningText entry is carried.
 */
package com.fennevia.v2.greetingscard.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class ShareGreetingCardFragmentDirections {
  /**
   * Private so the class is used only through its static factory and nested action type.
   */
  private ShareGreetingCardFragmentDirections() {
  }

  /**
   * Returns a new action on every call, so separate navigations never share one argument map.
   */
  @NonNull
  public static ActionShareGreetingCardFragmentToGreetingCardPreviewFragment actionShareGreetingCardFragmentToGreetingCardPreviewFragment(
      @NonNull String mediaUrl, @NonNull String message, @NonNull String cardId) {
    return new ActionShareGreetingCardFragmentToGreetingCardPreviewFragment(mediaUrl, message, cardId);
  }

  public static class ActionShareGreetingCardFragmentToGreetingCardPreviewFragment implements NavDirections {
    /**
     * Starts with the three required keys; identifier and deeplink stay absent until their setters
     * are called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShareGreetingCardFragmentToGreetingCardPreviewFragment(
        @NonNull String mediaUrl, @NonNull String message, @NonNull String cardId) {
      this.arguments.put("mediaUrl", mediaUrl);
      this.arguments.put("message", message);
      this.arguments.put("cardId", cardId);
    }

    /**
     * Each setter overwrites its key in place and returns this same object. A change made after
     * the action has been handed out is seen by every holder of it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareGreetingCardFragmentToGreetingCardPreviewFragment setMediaUrl(
        @NonNull String mediaUrl) {
      this.arguments.put("mediaUrl", mediaUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareGreetingCardFragmentToGreetingCardPreviewFragment setMessage(
        @NonNull String message) {
      this.arguments.put("message", message);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareGreetingCardFragmentToGreetingCardPreviewFragment setCardId(
        @NonNull String cardId) {
      this.arguments.put("cardId", cardId);
      return this;
    }

    /**
     * Setting null stores the key with a null value, which equals treats as different from never
     * setting it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareGreetingCardFragmentToGreetingCardPreviewFragment setIdentifier(
        @Nullable String identifier) {
      this.arguments.put("identifier", identifier);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShareGreetingCardFragmentToGreetingCardPreviewFragment setDeeplink(
        @Nullable String deeplink) {
      this.arguments.put("deeplink", deeplink);
      return this;
    }

    /**
     * Builds a new Bundle on each call. The required keys are written when present, which the
     * constructor ensures. identifier and deeplink are written as null when never set, so the
     * bundle always carries both keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mediaUrl")) {
        String mediaUrl = (String) arguments.get("mediaUrl");
        __result.putString("mediaUrl", mediaUrl);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __result.putString("message", message);
      }
      if (arguments.containsKey("cardId")) {
        String cardId = (String) arguments.get("cardId");
        __result.putString("cardId", cardId);
      }
      if (arguments.containsKey("identifier")) {
        String identifier = (String) arguments.get("identifier");
        __result.putString("identifier", identifier);
      } else {
        __result.putString("identifier", null);
      }
      if (arguments.containsKey("deeplink")) {
        String deeplink = (String) arguments.get("deeplink");
        __result.putString("deeplink", deeplink);
      } else {
        __result.putString("deeplink", null);
      }
      return __result;
    }

    /**
     * Resource id of this navigation action. equals, hashCode and toString all include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_shareGreetingCardFragment_to_greetingCardPreviewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMediaUrl() {
      return (String) arguments.get("mediaUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardId() {
      return (String) arguments.get("cardId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplink() {
      return (String) arguments.get("deeplink");
    }

    /**
     * Checks key presence and then value for five keys, then the action id. Two actions made from
     * the same three values are unequal if only one of them had setIdentifier(null) called.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShareGreetingCardFragmentToGreetingCardPreviewFragment that = (ActionShareGreetingCardFragmentToGreetingCardPreviewFragment) object;
      if (arguments.containsKey("mediaUrl") != that.arguments.containsKey("mediaUrl")) {
        return false;
      }
      if (getMediaUrl() != null ? !getMediaUrl().equals(that.getMediaUrl()) : that.getMediaUrl() != null) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
        return false;
      }
      if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
        return false;
      }
      if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
        return false;
      }
      if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
        return false;
      }
      if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
        return false;
      }
      if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
        return false;
      }
      if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the five values with multiplier 31, using 0 for null, then adds the action id. With
     * all five null the last step is 31 * 28629151 + actionId = 887503681 + actionId, and int
     * arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMediaUrl() != null ? getMediaUrl().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Puts the action id before the argument list. Absent optional keys print as null, the same as
     * stored nulls.
     */
    @Override
    public String toString() {
      return "ActionShareGreetingCardFragmentToGreetingCardPreviewFragment(actionId=" + getActionId() + "){"
          + "mediaUrl=" + getMediaUrl()
          + ", message=" + getMessage()
          + ", cardId=" + getCardId()
          + ", identifier=" + getIdentifier()
          + ", deeplink=" + getDeeplink()
          + "}";
    }
  }
}
