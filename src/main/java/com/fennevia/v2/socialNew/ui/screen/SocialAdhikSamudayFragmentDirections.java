/*
 * Describes one navigation action from the social adhik screen to the messages screen, carrying a
 * single optional string argument, communityId. Callers get a fresh action from the static factory
 * and may chain setCommunityId. They then hand the action to navigation code through
 * NavDirections, whose getActionId names the target and getArguments supplies its Bundle.
 */
package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class SocialAdhikSamudayFragmentDirections {
  private SocialAdhikSamudayFragmentDirections() {
  }

  public static ActionFragmentSocialAdhikToSocialMessagesFragment actionFragmentSocialAdhikToSocialMessagesFragment(
      ) {
    return new ActionFragmentSocialAdhikToSocialMessagesFragment();
  }

  public static class ActionFragmentSocialAdhikToSocialMessagesFragment implements NavDirections {
    /**
     * Only setCommunityId writes here, so a key that was never set is kept apart from a key
     * explicitly set to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentSocialAdhikToSocialMessagesFragment() {
    }

    public ActionFragmentSocialAdhikToSocialMessagesFragment setCommunityId(
        String communityId) {
      this.arguments.put("communityId", communityId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If setCommunityId was never called, the Bundle still maps communityId to an empty string,
      // so the receiver always finds the key. An explicit null is passed on as null.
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
      return R.id.action_fragment_social_adhik_to_socialMessagesFragment;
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
      ActionFragmentSocialAdhikToSocialMessagesFragment that = (ActionFragmentSocialAdhikToSocialMessagesFragment) object;
      // Presence is compared on its own, so an action never given communityId is unequal to one
      // given null, even though getCommunityId returns null for both.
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
      // Presence is ignored here, so those two unequal actions hash alike, which equals allows.
      // With a null id: 31*1+0 = 31, then 31*31+actionId = 961+actionId.
      result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentSocialAdhikToSocialMessagesFragment(actionId=" + getActionId() + "){"
          + "communityId=" + getCommunityId()
          + "}";
    }
  }
}
