/*
 * Builds navigation requests for this screen's outgoing actions. Each static factory returns a
 * NavDirections that pairs a navigation action id with the argument Bundle the destination reads.
 * Moves without arguments use ActionOnlyNavDirections. The three nested classes keep their
 * arguments in a private HashMap keyed by the destination's argument names and offer chainable
 * setters that overwrite entries. The map becomes a Bundle only when getArguments is called, so a
 * setter used after the factory but before navigating still changes what is sent. Each nested
 * class bases equals, hashCode and toString on its arguments plus its action id.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AgentInfo;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Holder for static factories only; it keeps no state of its own, and each call returns a fresh
 * object, so requests never share argument maps.
 */
public class AstroFragmentDirections {
  /**
   * Private so the class cannot be instantiated; callers go through the static factories.
   */
  private AstroFragmentDirections() {
  }

  /**
   * Takes no arguments because both of this action's arguments are optional; callers add them
   * through the setters, and getArguments fills in defaults for any they skip.
   */
  public static ActionAstroToAstroDetailsFragment actionAstroToAstroDetailsFragment() {
    return new ActionAstroToAstroDetailsFragment();
  }

  /**
   * All six values are required up front and stored at once. Every key is therefore present from
   * the start, and getArguments writes every one of them.
   */
  public static ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment actionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(
      AstroCallInfoCardMetadata astroCallInfoCardMetadata, CallMetaData metaData,
      String sourceLocation, Agent astroAgent, AgentInfo agentInfo, int cardVerticalPosition) {
    return new ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(astroCallInfoCardMetadata, metaData, sourceLocation, astroAgent, agentInfo, cardVerticalPosition);
  }

  /**
   * These ActionOnlyNavDirections carry only an action id, with an empty argument set, so the
   * destination receives no values from here.
   */
  public static NavDirections actionOfferingsMainFragmentToNavigationProfile() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_profile);
  }

  public static NavDirections actionOfferingsMainFragmentToNavigationCalling() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_calling);
  }

  public static NavDirections actionOfferingsMainFragmentToNavigationLogin() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_login);
  }

  /**
   * Same argument-free form as the three factories above, but for a different action id.
   */
  public static NavDirections actionLoginForWallet() {
    return new ActionOnlyNavDirections(R.id.action_login_for_wallet);
  }

  /**
   * Each of the three strings is stored as given, null included; null values are forwarded as null
   * strings rather than dropped.
   */
  public static ActionAstroRatingDialog actionAstroRatingDialog(String agentId, String callId,
      String astroName) {
    return new ActionAstroRatingDialog(agentId, callId, astroName);
  }

  /**
   * Request for the action in getActionId whose two arguments are both optional, with defaults
   * filled in at Bundle time.
   */
  public static class ActionAstroToAstroDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Whether a key is present is itself meaningful,
     * because getArguments and equals both branch on containsKey.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Returns this so calls can be chained. Passing null still records the key, which equals then
     * treats differently from never calling the setter.
     */
    public ActionAstroToAstroDetailsFragment setAgent(Agent agent) {
      arguments.put("agent", agent);
      return this;
    }

    /**
     * Autoboxes the int into the map; the matching getter unboxes it and substitutes 0 when the
     * entry is missing.
     */
    public ActionAstroToAstroDetailsFragment setCardVerticalPosition(int cardVerticalPosition) {
      arguments.put("card_vertical_position", cardVerticalPosition);
      return this;
    }

    /**
     * Fixed action id; equals and hashCode both fold it in alongside the arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_astro_to_astroDetailsFragment;
    }

    /**
     * Builds a new Bundle on each call from the current map contents, so later setter calls show
     * up in later Bundles.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("agent")) {
        Agent agent = (Agent) arguments.get("agent");
        // The type check is on the declared class, so it picks the same branch on every call. The
        // null test lets a null agent be written through putParcelable, since casting null to
        // Parcelable succeeds.
        if (Parcelable.class.isAssignableFrom(Agent.class) || agent == null) {
          __result.putParcelable("agent", Parcelable.class.cast(agent));
        } else if (Serializable.class.isAssignableFrom(Agent.class)) {
          __result.putSerializable("agent", Serializable.class.cast(agent));
        } else {
          // Reached only for a non-null agent whose class is neither Parcelable nor Serializable;
          // the Bundle is then never returned.
          throw new UnsupportedOperationException(Agent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no agent set, the key is still written with a null value, so the destination always
        // finds an agent entry.
        __result.putSerializable("agent", null);
      }
      // The stored value is always a boxed int, because the setter's parameter is int; the cast
      // back unboxes it.
      if (arguments.containsKey("card_vertical_position")) {
        __result.putInt("card_vertical_position", (int) arguments.get("card_vertical_position"));
      } else {
        // Default when the setter was never called; this matches the 0 that
        // getCardVerticalPosition returns.
        __result.putInt("card_vertical_position", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Agent getAgent() {
      return (Agent) arguments.get("agent");
    }

    @SuppressWarnings("unchecked")
    public int getCardVerticalPosition() {
      // Reads the raw entry first, because unboxing a missing (null) entry would throw; e.g. with
      // no setter call it returns 0 instead.
      Object cardVerticalPosition = arguments.get("card_vertical_position");
      return cardVerticalPosition != null ? (int) cardVerticalPosition : 0;
    }

    /**
     * Equal only if both requests have the same keys present, equal values, and the same action
     * id. An explicit null agent is not equal to an unset agent, even though both getters return
     * null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAstroToAstroDetailsFragment that = (ActionAstroToAstroDetailsFragment) object;
      if (arguments.containsKey("agent") != that.arguments.containsKey("agent")) {
        return false;
      }
      // Null-aware comparison: two nulls count as equal, and one null against one non-null does
      // not.
      if (getAgent() != null ? !getAgent().equals(that.getAgent()) : that.getAgent() != null) {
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
     * Standard 31-multiplier hash over agent, position and action id. With a null agent and
     * position 5, result goes from 1 to 31, then to 31*31+5 = 966, then to 966*31 plus the action
     * id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAgent() != null ? getAgent().hashCode() : 0);
      result = 31 * result + getCardVerticalPosition();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Uses the getters, so an unset position prints as 0 and an unset agent prints as null.
     */
    @Override
    public String toString() {
      return "ActionAstroToAstroDetailsFragment(actionId=" + getActionId() + "){"
          + "agent=" + getAgent()
          + ", cardVerticalPosition=" + getCardVerticalPosition()
          + "}";
    }

    /**
     * Private so instances come only from the outer factory, which keeps arguments flowing through
     * the setters.
     */
    private ActionAstroToAstroDetailsFragment() {
    }
  }

  /**
   * Request whose six arguments are all supplied by the constructor. Unlike the details action, no
   * defaults are applied in getArguments.
   */
  public static class ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Puts every key into the map, including null values. This keeps containsKey true for all six
     * keys for the whole life of the object.
     */
    private ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(
        AstroCallInfoCardMetadata astroCallInfoCardMetadata, CallMetaData metaData,
        String sourceLocation, Agent astroAgent, AgentInfo agentInfo, int cardVerticalPosition) {
      arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
      arguments.put("metaData", metaData);
      arguments.put("sourceLocation", sourceLocation);
      arguments.put("astroAgent", astroAgent);
      arguments.put("agentInfo", agentInfo);
      arguments.put("card_vertical_position", cardVerticalPosition);
    }

    /**
     * Each setter replaces one entry and returns this for chaining; none of them removes a key.
     */
    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setAstroCallInfoCardMetadata(
        AstroCallInfoCardMetadata astroCallInfoCardMetadata) {
      this.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
      return this;
    }

    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setMetaData(
        CallMetaData metaData) {
      arguments.put("metaData", metaData);
      return this;
    }

    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setSourceLocation(
        String sourceLocation) {
      arguments.put("sourceLocation", sourceLocation);
      return this;
    }

    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setAstroAgent(
        Agent astroAgent) {
      arguments.put("astroAgent", astroAgent);
      return this;
    }

    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setAgentInfo(
        AgentInfo agentInfo) {
      arguments.put("agentInfo", agentInfo);
      return this;
    }

    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setCardVerticalPosition(
        int cardVerticalPosition) {
      arguments.put("card_vertical_position", cardVerticalPosition);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsMainTabFragment_to_astroTalkAstrologerDialogFragment;
    }

    /**
     * Converts the six entries into a fresh Bundle. Object arguments go through the same
     * Parcelable-or-Serializable check as in the details action, and a non-null value of an
     * unsupported class throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("astroCallInfoCardMetadata")) {
        AstroCallInfoCardMetadata astroCallInfoCardMetadata = (AstroCallInfoCardMetadata) arguments.get("astroCallInfoCardMetadata");
        // Null values take the Parcelable branch regardless of the class, so a null metadata
        // object is stored as a null Parcelable.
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
      // Strings need no type check and are written with putString, null included.
      if (arguments.containsKey("sourceLocation")) {
        __result.putString("sourceLocation", (String) arguments.get("sourceLocation"));
      }
      if (arguments.containsKey("astroAgent")) {
        Agent agent = (Agent) arguments.get("astroAgent");
        if (Parcelable.class.isAssignableFrom(Agent.class) || agent == null) {
          __result.putParcelable("astroAgent", Parcelable.class.cast(agent));
        } else if (Serializable.class.isAssignableFrom(Agent.class)) {
          __result.putSerializable("astroAgent", Serializable.class.cast(agent));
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
      // Always true after construction; the boxed int put by the constructor or setter is unboxed
      // here.
      if (arguments.containsKey("card_vertical_position")) {
        __result.putInt("card_vertical_position", (int) arguments.get("card_vertical_position"));
      }
      return __result;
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
     * Direct unboxing with no null fallback. This cannot fail here because the constructor always
     * stores an int under this key and the setter accepts only int.
     */
    @SuppressWarnings("unchecked")
    public int getCardVerticalPosition() {
      return (int) arguments.get("card_vertical_position");
    }

    /**
     * Same comparison scheme as the details action: key presence, null-aware value equality for
     * each argument in turn, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment that = (ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment) object;
      if (arguments.containsKey("astroCallInfoCardMetadata") != that.arguments.containsKey("astroCallInfoCardMetadata")) {
        return false;
      }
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
     * Folds all six arguments and the action id into the hash in declaration order, with 0
     * standing in for any null object argument, so equal requests hash alike.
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
     * Lists every argument through its getter; nested objects print with their own toString.
     */
    @Override
    public String toString() {
      return "ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(actionId=" + getActionId() + "){"
          + "astroCallInfoCardMetadata=" + getAstroCallInfoCardMetadata()
          + ", metaData=" + getMetaData()
          + ", sourceLocation=" + getSourceLocation()
          + ", astroAgent=" + getAstroAgent()
          + ", agentInfo=" + getAgentInfo()
          + ", cardVerticalPosition=" + getCardVerticalPosition()
          + "}";
    }
  }

  /**
   * Request carrying three string arguments, all supplied at construction.
   */
  public static class ActionAstroRatingDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores all three values, null or not, so every key is present before any setter runs.
     */
    private ActionAstroRatingDialog(String agentId, String callId, String astroName) {
      arguments.put("agent_id", agentId);
      arguments.put("call_id", callId);
      arguments.put("astro_name", astroName);
    }

    /**
     * Overwrites one string and returns this; the setters for call id and name behave the same
     * way.
     */
    public ActionAstroRatingDialog setAgentId(String agentId) {
      arguments.put("agent_id", agentId);
      return this;
    }

    public ActionAstroRatingDialog setCallId(String callId) {
      arguments.put("call_id", callId);
      return this;
    }

    public ActionAstroRatingDialog setAstroName(String astroName) {
      arguments.put("astro_name", astroName);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_astro_rating_dialog;
    }

    /**
     * Builds a fresh Bundle from the three strings. Because every key exists from construction,
     * each containsKey test passes, and a null value is written as a null string entry.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("agent_id")) {
        __result.putString("agent_id", (String) arguments.get("agent_id"));
      }
      if (arguments.containsKey("call_id")) {
        __result.putString("call_id", (String) arguments.get("call_id"));
      }
      if (arguments.containsKey("astro_name")) {
        __result.putString("astro_name", (String) arguments.get("astro_name"));
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getAgentId() {
      return (String) arguments.get("agent_id");
    }

    @SuppressWarnings("unchecked")
    public String getCallId() {
      return (String) arguments.get("call_id");
    }

    @SuppressWarnings("unchecked")
    public String getAstroName() {
      return (String) arguments.get("astro_name");
    }

    /**
     * Compares key presence and null-aware string equality for each argument, then the action id.
     * Two requests with the same three strings and action id are equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAstroRatingDialog that = (ActionAstroRatingDialog) object;
      if (arguments.containsKey("agent_id") != that.arguments.containsKey("agent_id")) {
        return false;
      }
      if (getAgentId() != null ? !getAgentId().equals(that.getAgentId()) : that.getAgentId() != null) {
        return false;
      }
      if (arguments.containsKey("call_id") != that.arguments.containsKey("call_id")) {
        return false;
      }
      if (getCallId() != null ? !getCallId().equals(that.getCallId()) : that.getCallId() != null) {
        return false;
      }
      if (arguments.containsKey("astro_name") != that.arguments.containsKey("astro_name")) {
        return false;
      }
      if (getAstroName() != null ? !getAstroName().equals(that.getAstroName()) : that.getAstroName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-multiplier hash as the other actions. For example, with three null strings the
     * result is 31*31*31 = 29791 before the final step of 29791*31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAgentId() != null ? getAgentId().hashCode() : 0);
      result = 31 * result + (getCallId() != null ? getCallId().hashCode() : 0);
      result = 31 * result + (getAstroName() != null ? getAstroName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id followed by the three strings, showing null for any that were passed as
     * null.
     */
    @Override
    public String toString() {
      return "ActionAstroRatingDialog(actionId=" + getActionId() + "){"
          + "agentId=" + getAgentId()
          + ", callId=" + getCallId()
          + ", astroName=" + getAstroName()
          + "}";
    }
  }
}
