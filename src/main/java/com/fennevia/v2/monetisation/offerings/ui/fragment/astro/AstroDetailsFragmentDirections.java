/*
 * Builds navigation requests that leave the astro details screen, to be passed to an AndroidX
 * Navigation NavController. Four targets need no data, so their factories wrap only an action ID
 * in an ActionOnlyNavDirections. The astrologer dialog target takes six values. Its factory stores
 * them in a nested class's string-keyed map, which setters can change before navigating. That
 * class then turns the map into a Bundle, and uses the same map for equality, hashing and
 * printing.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AgentInfo;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData;

import java.io.Serializable;
import java.util.HashMap;

public class AstroDetailsFragmentDirections {
  /**
   * The private constructor stops instances, so callers reach these actions only through the
   * static factories.
   */
  private AstroDetailsFragmentDirections() {
  }

  /**
   * Every one of the six values must be supplied here, in this order. Objects are stored as given,
   * with no null check, and can be replaced later through the returned object's setters.
   */
  public static ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment actionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment(
      AstroCallInfoCardMetadata astroCallInfoCardMetadata, CallMetaData metaData,
      String sourceLocation, Agent astroAgent, AgentInfo agentInfo,
      int card_vertical_position) {
    return new ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment(astroCallInfoCardMetadata, metaData, sourceLocation, astroAgent, agentInfo, card_vertical_position);
  }

  /**
   * These four factories send no arguments. The target is picked only by the action ID, which
   * comes from the generated R class.
   */
  public static NavDirections actionAstroDetailsFragmentToFullScreenImageSlideFragment() {
    return new ActionOnlyNavDirections(R.id.action_astroDetailsFragment_to_fullScreenImageSlideFragment);
  }

  public static NavDirections actionAstroDetailsFragmentToNavigationLogin() {
    return new ActionOnlyNavDirections(R.id.action_astroDetailsFragment_to_navigation_login);
  }

  public static NavDirections actionOfferingsMainFragmentToNavigationCalling() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_calling);
  }

  public static NavDirections actionOfferingsMainFragmentToNavigationProfile() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_profile);
  }

  /**
   * Holds the six dialog arguments until the navigation library asks for the action ID and the
   * Bundle.
   */
  public static class ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment implements NavDirections {
    /**
     * The raw map holds each value boxed under a string key. getArguments, the getters, equals and
     * hashCode all read these same keys, so a renamed key must change everywhere it appears.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores all six keys, even when a value is null. So for any instance, every containsKey check
     * in getArguments and equals is true.
     */
    private ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment(
        AstroCallInfoCardMetadata astroCallInfoCardMetadata, CallMetaData metaData,
        String sourceLocation, Agent astroAgent, AgentInfo agentInfo,
        int card_vertical_position) {
      this.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
      this.arguments.put("metaData", metaData);
      this.arguments.put("sourceLocation", sourceLocation);
      this.arguments.put("astroAgent", astroAgent);
      this.arguments.put("agentInfo", agentInfo);
      this.arguments.put("card_vertical_position", card_vertical_position);
    }

    /**
     * Each setter overwrites one entry and returns this, so calls can be chained. None of them
     * rejects null.
     */
    public ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment setAstroCallInfoCardMetadata(
        AstroCallInfoCardMetadata astroCallInfoCardMetadata) {
      this.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
      return this;
    }

    public ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment setMetaData(
        CallMetaData metaData) {
      this.arguments.put("metaData", metaData);
      return this;
    }

    public ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment setSourceLocation(
        String sourceLocation) {
      this.arguments.put("sourceLocation", sourceLocation);
      return this;
    }

    public ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment setAstroAgent(
        Agent astroAgent) {
      this.arguments.put("astroAgent", astroAgent);
      return this;
    }

    public ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment setAgentInfo(
        AgentInfo agentInfo) {
      this.arguments.put("agentInfo", agentInfo);
      return this;
    }

    /**
     * The method name is camelCase but the map and Bundle key stays "card_vertical_position". A
     * receiver reading the Bundle has to use that snake_case key.
     */
    public ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment setCardVerticalPosition(
        int cardVerticalPosition) {
      this.arguments.put("card_vertical_position", cardVerticalPosition);
      return this;
    }

    /**
     * Copies each present entry into a new Bundle, so every call returns a fresh Bundle. How an
     * object is stored depends on its declared class, not on the value's runtime class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("astroCallInfoCardMetadata")) {
        AstroCallInfoCardMetadata astroCallInfoCardMetadata = (AstroCallInfoCardMetadata) arguments.get("astroCallInfoCardMetadata");
        // If the class implements Parcelable, or the value is null, the value goes in as a
        // Parcelable; a null value becomes a null entry. Otherwise a Serializable class goes in
        // through putSerializable. A class that is neither throws, but only when the value is not
        // null.
        if (Parcelable.class.isAssignableFrom(AstroCallInfoCardMetadata.class) || astroCallInfoCardMetadata == null) {
          __result.putParcelable("astroCallInfoCardMetadata", Parcelable.class.cast(astroCallInfoCardMetadata));
        } else if (Serializable.class.isAssignableFrom(AstroCallInfoCardMetadata.class)) {
          __result.putSerializable("astroCallInfoCardMetadata", Serializable.class.cast(astroCallInfoCardMetadata));
        } else {
          throw new UnsupportedOperationException(AstroCallInfoCardMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("metaData")) {
        CallMetaData metaData = (CallMetaData) arguments.get("metaData");
        if (Parcelable.class.isAssignableFrom(CallMetaData.class) || metaData == null) {
          __result.putParcelable("metaData", Parcelable.class.cast(metaData));
        } else if (Serializable.class.isAssignableFrom(CallMetaData.class)) {
          __result.putSerializable("metaData", Serializable.class.cast(metaData));
        } else {
          throw new UnsupportedOperationException(CallMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Strings go straight into the Bundle, and a null String is stored as a null entry.
      if (arguments.containsKey("sourceLocation")) {
        String sourceLocation = (String) arguments.get("sourceLocation");
        __result.putString("sourceLocation", sourceLocation);
      }
      if (arguments.containsKey("astroAgent")) {
        Agent astroAgent = (Agent) arguments.get("astroAgent");
        if (Parcelable.class.isAssignableFrom(Agent.class) || astroAgent == null) {
          __result.putParcelable("astroAgent", Parcelable.class.cast(astroAgent));
        } else if (Serializable.class.isAssignableFrom(Agent.class)) {
          __result.putSerializable("astroAgent", Serializable.class.cast(astroAgent));
        } else {
          throw new UnsupportedOperationException(Agent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("agentInfo")) {
        AgentInfo agentInfo = (AgentInfo) arguments.get("agentInfo");
        if (Parcelable.class.isAssignableFrom(AgentInfo.class) || agentInfo == null) {
          __result.putParcelable("agentInfo", Parcelable.class.cast(agentInfo));
        } else if (Serializable.class.isAssignableFrom(AgentInfo.class)) {
          __result.putSerializable("agentInfo", Serializable.class.cast(agentInfo));
        } else {
          throw new UnsupportedOperationException(AgentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("card_vertical_position")) {
        // Only the int parameter or setCardVerticalPosition ever stores this entry. So the value
        // is always a boxed Integer and unboxing it is fine.
        int cardVerticalPosition = (int) arguments.get("card_vertical_position");
        __result.putInt("card_vertical_position", cardVerticalPosition);
      }
      return __result;
    }

    /**
     * Tells the navigation library which action in the nav graph to follow.
     */
    @Override
    public int getActionId() {
      return R.id.action_astroDetailsFragment_to_astroTalkAstrologerDialogFragment;
    }

    @SuppressWarnings("unchecked")
    public AstroCallInfoCardMetadata getAstroCallInfoCardMetadata() {
      return (AstroCallInfoCardMetadata) arguments.get("astroCallInfoCardMetadata");
    }

    @SuppressWarnings("unchecked")
    public CallMetaData getMetaData() {
      return (CallMetaData) arguments.get("metaData");
    }

    @SuppressWarnings("unchecked")
    public String getSourceLocation() {
      return (String) arguments.get("sourceLocation");
    }

    @SuppressWarnings("unchecked")
    public Agent getAstroAgent() {
      return (Agent) arguments.get("astroAgent");
    }

    @SuppressWarnings("unchecked")
    public AgentInfo getAgentInfo() {
      return (AgentInfo) arguments.get("agentInfo");
    }

    /**
     * Unboxes the stored Integer. The constructor always sets this key, so a null that unboxing
     * would reject never arises here.
     */
    @SuppressWarnings("unchecked")
    public int getCardVerticalPosition() {
      return (int) arguments.get("card_vertical_position");
    }

    /**
     * For each key, the two objects must agree on whether the key is present, and then on the
     * value. Null values are equal only to null. The action ID is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment that = (ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment) object;
      if (arguments.containsKey("astroCallInfoCardMetadata") != that.arguments.containsKey("astroCallInfoCardMetadata")) {
        return false;
      }
      // The ternary calls equals only on a non-null value. Two nulls count as equal, and a null
      // against a non-null does not.
      if (getAstroCallInfoCardMetadata() != null ? !getAstroCallInfoCardMetadata().equals(that.getAstroCallInfoCardMetadata()) : that.getAstroCallInfoCardMetadata() != null) {
        return false;
      }
      if (arguments.containsKey("metaData") != that.arguments.containsKey("metaData")) {
        return false;
      }
      if (getMetaData() != null ? !getMetaData().equals(that.getMetaData()) : that.getMetaData() != null) {
        return false;
      }
      if (arguments.containsKey("sourceLocation") != that.arguments.containsKey("sourceLocation")) {
        return false;
      }
      if (getSourceLocation() != null ? !getSourceLocation().equals(that.getSourceLocation()) : that.getSourceLocation() != null) {
        return false;
      }
      if (arguments.containsKey("astroAgent") != that.arguments.containsKey("astroAgent")) {
        return false;
      }
      if (getAstroAgent() != null ? !getAstroAgent().equals(that.getAstroAgent()) : that.getAstroAgent() != null) {
        return false;
      }
      if (arguments.containsKey("agentInfo") != that.arguments.containsKey("agentInfo")) {
        return false;
      }
      if (getAgentInfo() != null ? !getAgentInfo().equals(that.getAgentInfo()) : that.getAgentInfo() != null) {
        return false;
      }
      if (arguments.containsKey("card_vertical_position") != that.arguments.containsKey("card_vertical_position")) {
        return false;
      }
      if (getCardVerticalPosition() != that.getCardVerticalPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step; a null object
     * adds 0. The order matters: swapping two fields' values usually changes the hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAstroCallInfoCardMetadata() != null ? getAstroCallInfoCardMetadata().hashCode() : 0);
      result = 31 * result + (getMetaData() != null ? getMetaData().hashCode() : 0);
      result = 31 * result + (getSourceLocation() != null ? getSourceLocation().hashCode() : 0);
      result = 31 * result + (getAstroAgent() != null ? getAstroAgent().hashCode() : 0);
      result = 31 * result + (getAgentInfo() != null ? getAgentInfo().hashCode() : 0);
      result = 31 * result + getCardVerticalPosition();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The text uses the objects' own toString output, and a null prints as "null".
     */
    @Override
    public String toString() {
      return "ActionAstroDetailsFragmentToAstroTalkAstrologerDialogFragment(actionId=" + getActionId() + "){"
          + "astroCallInfoCardMetadata=" + getAstroCallInfoCardMetadata()
          + ", metaData=" + getMetaData()
          + ", sourceLocation=" + getSourceLocation()
          + ", astroAgent=" + getAstroAgent()
          + ", agentInfo=" + getAgentInfo()
          + ", cardVerticalPosition=" + getCardVerticalPosition()
          + "}";
    }
  }
}
