/*
 * Builds the navigation action that goes from the contact-search screen to the user-info bottom
 * sheet, carrying an optional contact and a default profile picture string. A caller gets an empty
 * action from the static factory, fills it through chained setters, and navigation then reads the
 * action id and the argument bundle. The setters, getters, equality and bundle conversion all
 * share one map keyed by "contact" and "default_profile_pic", the same keys the bottom sheet's
 * argument class reads back.
 */
package com.fennevia.v2.mynetwork.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.mynetwork.model.contactresponse.Contact;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MyNetworkSearchContactsFragmentDirections {
  /**
   * The private constructor blocks instances, so the static factory is the only entry point.
   */
  private MyNetworkSearchContactsFragmentDirections() {
  }

  public static ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment actionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment(
      ) {
    // The new action starts with an empty map, yet getArguments still writes both keys as null
    // until a setter is called.
    return new ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment();
  }

  public static class ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment(
        ) {
    }

    /**
     * Storing null here still counts as set, because the key is present in the map.
     */
    public ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment setContact(
        Contact contact) {
      this.arguments.put("contact", contact);
      return this;
    }

    public ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment setDefaultProfilePic(
        String defaultProfilePic) {
      this.arguments.put("default_profile_pic", defaultProfilePic);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_myNetworkSearchContactsFragment_to_myNetworkUserInfoBottomSheetFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("contact")) {
        Contact contact = (Contact) arguments.get("contact");
        // The type test runs on the class, not on the value, so a null contact always takes the
        // Parcelable branch and is written as a null entry.
        if (Parcelable.class.isAssignableFrom(Contact.class) || contact == null) {
          __result.putParcelable("contact", Parcelable.class.cast(contact));
        } else if (Serializable.class.isAssignableFrom(Contact.class)) {
          __result.putSerializable("contact", Serializable.class.cast(contact));
        } else {
          // Reached only when Contact implements neither interface, so a non-null contact could
          // not go into a Bundle at all.
          throw new UnsupportedOperationException(Contact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset contact is still written as null, so the receiving side always finds the key.
        __result.putSerializable("contact", null);
      }
      if (arguments.containsKey("default_profile_pic")) {
        __result.putString("default_profile_pic", (String) arguments.get("default_profile_pic"));
      } else {
        __result.putString("default_profile_pic", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Contact getContact() {
      return (Contact) arguments.get("contact");
    }

    @SuppressWarnings("unchecked")
    public String getDefaultProfilePic() {
      return (String) arguments.get("default_profile_pic");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment that = (ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment) object;
      // Key presence is compared before values, so an action with setContact(null) is not equal to
      // one where the contact was never set, even though getContact returns null for both.
      if (arguments.containsKey("contact") != that.arguments.containsKey("contact")) {
        return false;
      }
      if (getContact() != null ? !getContact().equals(that.getContact()) : that.getContact() != null) {
        return false;
      }
      if (arguments.containsKey("default_profile_pic") != that.arguments.containsKey("default_profile_pic")) {
        return false;
      }
      if (getDefaultProfilePic() != null ? !getDefaultProfilePic().equals(that.getDefaultProfilePic()) : that.getDefaultProfilePic() != null) {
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
      // The hash ignores key presence, so the set-to-null and unset cases share a hash, which is
      // allowed because they are only unequal, never equal with different hashes.
      result = 31 * result + (getContact() != null ? getContact().hashCode() : 0);
      result = 31 * result + (getDefaultProfilePic() != null ? getDefaultProfilePic().hashCode() : 0);
      // The action id is folded in last, matching the last check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyNetworkSearchContactsFragmentToMyNetworkUserInfoBottomSheetFragment(actionId=" + getActionId() + "){"
          + "contact=" + getContact()
          + ", defaultProfilePic=" + getDefaultProfilePic()
          + "}";
    }
  }
}
