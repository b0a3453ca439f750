/*
 * Creates the navigation actions that leave the landing screen, each as a NavDirections that pairs
 * a resource action id with an argument Bundle. Two actions carry no arguments and use
 * ActionOnlyNavDirections. The other three are nested classes that keep their arguments in a
 * private map, let callers chain setters, and build the Bundle only when getArguments is called.
 * The comments action requires a non-null communityId and messageId, both at construction and in
 * its setters, while the profile and messages actions accept nulls. Equality and hashing in each
 * nested class compare argument values together with the action id.
 */
package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps the class from being instantiated.
 */
public class SocialLandingFragmentDirections {
  private SocialLandingFragmentDirections() {
  }

  /**
   * No arguments travel with this action; ActionOnlyNavDirections supplies only the action id and
   * an empty Bundle.
   */
  public static NavDirections actionSocialLandingFragmentToLoginBottomSheet2() {
    return new ActionOnlyNavDirections(R.id.action_socialLandingFragment_to_loginBottomSheet2);
  }

  public static NavDirections actionFragmentSocialToSocialAdhikSamudayFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragment_social_to_socialAdhikSamudayFragment);
  }

  /**
   * Passes communityId straight through; null is allowed and is stored as a present key.
   */
  public static ActionFragmentSocialToSocialProfileFragment actionFragmentSocialToSocialProfileFragment(
      String communityId) {
    return new ActionFragmentSocialToSocialProfileFragment(communityId);
  }

  /**
   * Starts with no communityId. The caller may add one with setCommunityId; otherwise getArguments
   * falls back to an empty string.
   */
  public static ActionFragmentSocialToSocialMessagesFragment actionFragmentSocialToSocialMessagesFragment(
      ) {
    return new ActionFragmentSocialToSocialMessagesFragment();
  }

  /**
   * The constructor checks both parameters, so a null for either one throws
   * IllegalArgumentException here.
   */
  public static ActionFragmentLandingToSocialCommentsFragment actionFragmentLandingToSocialCommentsFragment(
      String communityId, String messageId) {
    return new ActionFragmentLandingToSocialCommentsFragment(communityId, messageId);
  }

  /**
   * Holds the arguments for the profile action. The constructor always stores communityId, so the
   * key is present in every instance.
   */
  public static class ActionFragmentSocialToSocialProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentSocialToSocialProfileFragment(String communityId) {
      this.arguments.put("communityId", communityId);
    }

    /**
     * Overwrites the value and returns this, so calls can be chained before navigating.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentSocialToSocialProfileFragment setCommunityId(String communityId) {
      this.arguments.put("communityId", communityId);
      return this;
    }

    /**
     * Builds a new Bundle on each call. Because the key is always present, this branch always
     * runs, and a null communityId is written as a null string.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("communityId")) {
        String communityId = (String) arguments.get("communityId");
        __result.putString("communityId", communityId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_social_to_socialProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentSocialToSocialProfileFragment that = (ActionFragmentSocialToSocialProfileFragment) object;
      if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
        return false;
      }
      if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
        return false;
      }
      // Runs after the argument checks. Both instances are of this class and return the same
      // constant id, so this check cannot fail here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds in the hash of communityId (0 for null), then the action id. For example, with a null
     * communityId the result is 31*(31*1+0)+actionId, which is 961+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentSocialToSocialProfileFragment(actionId=" + getActionId() + "){"
          + "communityId=" + getCommunityId()
          + "}";
    }
  }

  /**
   * Holds the arguments for the messages action. Unlike the profile action, it may lack
   * communityId entirely until setCommunityId is called.
   */
  public static class ActionFragmentSocialToSocialMessagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentSocialToSocialMessagesFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentSocialToSocialMessagesFragment setCommunityId(String communityId) {
      this.arguments.put("communityId", communityId);
      return this;
    }

    /**
     * An absent communityId is sent as an empty string, while a communityId set to null is sent as
     * null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("communityId")) {
        String communityId = (String) arguments.get("communityId");
        __result.putString("communityId", communityId);
      } else {
        __result.putString("communityId", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_social_to_socialMessagesFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }

    /**
     * An instance that never had communityId set is not equal to one set to null, because the
     * containsKey check runs before the value check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentSocialToSocialMessagesFragment that = (ActionFragmentSocialToSocialMessagesFragment) object;
      if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
        return false;
      }
      if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentSocialToSocialMessagesFragment(actionId=" + getActionId() + "){"
          + "communityId=" + getCommunityId()
          + "}";
    }
  }

  /**
   * Holds the arguments for the comments action: two required keys and one optional deeplinkId.
   */
  public static class ActionFragmentLandingToSocialCommentsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks each value before storing it, so a null communityId throws before messageId is
     * examined, and no half-built instance can escape.
     */
    @SuppressWarnings("unchecked")
    private ActionFragmentLandingToSocialCommentsFragment(String communityId,
        String messageId) {
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("communityId", communityId);
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageId", messageId);
    }

    /**
     * Keeps the non-null rule after construction. On a null, the previous value is left unchanged,
     * because the check comes before the put.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentLandingToSocialCommentsFragment setCommunityId(
        String communityId) {
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("communityId", communityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentLandingToSocialCommentsFragment setMessageId(String messageId) {
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageId", messageId);
      return this;
    }

    /**
     * Unlike the other two setters, this one accepts null and stores it as a present key.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentLandingToSocialCommentsFragment setDeeplinkId(
        String deeplinkId) {
      this.arguments.put("deeplinkId", deeplinkId);
      return this;
    }

    /**
     * communityId and messageId are always present after construction, so their branches need no
     * fallback. deeplinkId falls back to "none" when it was never set, and a null set through
     * setDeeplinkId is written as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("communityId")) {
        String communityId = (String) arguments.get("communityId");
        __result.putString("communityId", communityId);
      }
      if (arguments.containsKey("messageId")) {
        String messageId = (String) arguments.get("messageId");
        __result.putString("messageId", messageId);
      }
      if (arguments.containsKey("deeplinkId")) {
        String deeplinkId = (String) arguments.get("deeplinkId");
        __result.putString("deeplinkId", deeplinkId);
      } else {
        __result.putString("deeplinkId", "none");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_landing_to_socialCommentsFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }

    @SuppressWarnings("unchecked")
    public String getMessageId() {
      return (String) arguments.get("messageId");
    }

    @SuppressWarnings("unchecked")
    public String getDeeplinkId() {
      return (String) arguments.get("deeplinkId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentLandingToSocialCommentsFragment that = (ActionFragmentLandingToSocialCommentsFragment) object;
      if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
        return false;
      }
      if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
        return false;
      }
      if (arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
        return false;
      }
      if (getMessageId() != null ? !getMessageId().equals(that.getMessageId()) : that.getMessageId() != null) {
        return false;
      }
      if (arguments.containsKey("deeplinkId") != that.arguments.containsKey("deeplinkId")) {
        return false;
      }
      if (getDeeplinkId() != null ? !getDeeplinkId().equals(that.getDeeplinkId()) : that.getDeeplinkId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Adds the three argument hashes and then the action id, multiplying the running total by 31
     * at each step, with 0 standing in for a null value.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
      result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
      result = 31 * result + (getDeeplinkId() != null ? getDeeplinkId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentLandingToSocialCommentsFragment(actionId=" + getActionId() + "){"
          + "communityId=" + getCommunityId()
          + ", messageId=" + getMessageId()
          + ", deeplinkId=" + getDeeplinkId()
          + "}";
    }
  }
}
