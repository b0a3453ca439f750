/*
 * Describes the navigation action from the image-selection screen to the share screen as a
 * NavDirections object, whose id comes from an R.id resource and whose arguments come from a
 * private name-to-String map. The static factory is the only way to create the action. Its three
 * parameters, mediaUrl, shareText and cardId, are always put into the map, while identifier,
 * deeplink and joiningText stay absent until their setters are called. getArguments turns the map
 * into the Bundle the navigation library hands to the destination, writing null for each optional
 * argument left unset. The setters change the object in place and return it for chaining.
 */
package com.fennevia.v2.greetingscard.fragments;

import android.os.Bundle;

import com.fennevia.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class GreetingCardImageSelectionFragmentDirections {
  /**
   * No instances; only the static factory and the nested action type are used.
   */
  private GreetingCardImageSelectionFragmentDirections() {
  }

  /**
   * Null is accepted for any of the three values; it is stored as a present key with a null value,
   * and getArguments then writes a null String for it.
   */
  @SuppressWarnings("unchecked")
  public static ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment actionGreetingCardImageSelectionFragmentToShareGreetingCardFragment(
      String mediaUrl, String shareText, String cardId) {
    return new ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment(mediaUrl, shareText, cardId);
  }

  public static class ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment implements NavDirections {
    /**
     * An optional key set to null and one never set give the same Bundle from getArguments but
     * make equals return false.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment(String mediaUrl,
        String shareText, String cardId) {
      // The three required keys are put even when null, so getArguments always writes them and
      // equals always finds them present on both sides.
      this.arguments.put("mediaUrl", mediaUrl);
      this.arguments.put("shareText", shareText);
      this.arguments.put("cardId", cardId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment that = (ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment) object;
      if (arguments.containsKey("mediaUrl") != that.arguments.containsKey("mediaUrl")) {
        return false;
      }
      if (getMediaUrl() != null ? !getMediaUrl().equals(that.getMediaUrl()) : that.getMediaUrl() != null) {
        return false;
      }
      if (arguments.containsKey("shareText") != that.arguments.containsKey("shareText")) {
        return false;
      }
      if (getShareText() != null ? !getShareText().equals(that.getShareText()) : that.getShareText() != null) {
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
      if (arguments.containsKey("joiningText") != that.arguments.containsKey("joiningText")) {
        return false;
      }
      if (getJoiningText() != null ? !getJoiningText().equals(that.getJoiningText()) : that.getJoiningText() != null) {
        return false;
      }
      // getActionId returns one fixed resource id for this class, so this check never differs
      // between two instances of it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int getActionId() {
      // Resource id of this action, the same for every instance; equals and hashCode both include
      // it.
      return R.id.action_greetingCardImageSelectionFragment_to_shareGreetingCardFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Required keys are written only when present; the private constructor always puts them, so
      // all three are always in the Bundle.
      if (arguments.containsKey("mediaUrl")) {
        String mediaUrl = (String) arguments.get("mediaUrl");
        __result.putString("mediaUrl", mediaUrl);
      }
      if (arguments.containsKey("shareText")) {
        String shareText = (String) arguments.get("shareText");
        __result.putString("shareText", shareText);
      }
      if (arguments.containsKey("cardId")) {
        String cardId = (String) arguments.get("cardId");
        __result.putString("cardId", cardId);
      }
      // Absent optional keys are still written as null Strings, so the destination sees all six
      // keys.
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
      if (arguments.containsKey("joiningText")) {
        String joiningText = (String) arguments.get("joiningText");
        __result.putString("joiningText", joiningText);
      } else {
        __result.putString("joiningText", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCardId() {
      return (String) arguments.get("cardId");
    }

    @SuppressWarnings("unchecked")
    public String getDeeplink() {
      return (String) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public String getJoiningText() {
      return (String) arguments.get("joiningText");
    }

    @SuppressWarnings("unchecked")
    public String getMediaUrl() {
      return (String) arguments.get("mediaUrl");
    }

    @SuppressWarnings("unchecked")
    public String getShareText() {
      return (String) arguments.get("shareText");
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the six values in a fixed order and then the action id, ignoring key presence; a
      // setter call changes the hash, so an instance mutated while held in a HashSet or as a
      // HashMap key stays filed under its old hash.
      result = 31 * result + (getMediaUrl() != null ? getMediaUrl().hashCode() : 0);
      result = 31 * result + (getShareText() != null ? getShareText().hashCode() : 0);
      result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
      result = 31 * result + (getJoiningText() != null ? getJoiningText().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment setCardId(
        String cardId) {
      // Writes into the same map the constructor filled, so setCardId can overwrite the required
      // value, including with null; returning this lets calls chain.
      this.arguments.put("cardId", cardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment setDeeplink(
        String deeplink) {
      this.arguments.put("deeplink", deeplink);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment setIdentifier(
        String identifier) {
      this.arguments.put("identifier", identifier);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment setJoiningText(
        String joiningText) {
      this.arguments.put("joiningText", joiningText);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment setMediaUrl(
        String mediaUrl) {
      this.arguments.put("mediaUrl", mediaUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment setShareText(
        String shareText) {
      this.arguments.put("shareText", shareText);
      return this;
    }

    @Override
    public String toString() {
      // Prints the action id and all six values; an unset optional value prints as null, the same
      // as one set to null.
      return "ActionGreetingCardImageSelectionFragmentToShareGreetingCardFragment(actionId=" + getActionId() + "){"
          + "mediaUrl=" + getMediaUrl()
          + ", shareText=" + getShareText()
          + ", cardId=" + getCardId()
          + ", identifier=" + getIdentifier()
          + ", deeplink=" + getDeeplink()
          + ", joiningText=" + getJoiningText()
          + "}";
    }
  }

}
