/*
 * Builds navigation actions from the contacts screen to a search screen and to a user-info bottom
 * sheet, each carrying typed arguments. A caller gets an empty action from a static factory, fills
 * it with chained setters that write into a per-action map keyed by bundle key, and passes it to
 * navigation, which reads getActionId and getArguments. getArguments turns that map into a Bundle
 * in which every argument key is present, holding null for values never set. equals and hashCode
 * make two actions with the same destination and the same arguments compare equal.
 */
package com.fennevia.v2.mynetwork.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.mynetwork.model.configresponse.InviteCtaStates;
import com.fennevia.v2.mynetwork.model.configresponse.SearchBar;
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta;
import com.fennevia.v2.mynetwork.model.contactresponse.Contact;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Only the static factories below are meant to be used; the private constructor blocks instances.
 */
public class MyNetworkContactsFragmentDirections {
  private MyNetworkContactsFragmentDirections() {
  }

  /**
   * Each call returns a fresh action with no arguments stored, so values set on one action never
   * reach another.
   */
  public static ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment actionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment(
    ) {
    return new ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment();
  }

  public static ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment actionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment(
    ) {
    return new ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment();
  }

  public static class ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment implements NavDirections {
    /**
     * Maps bundle key to value. A key put with null differs from an absent key: equals treats them
     * as different, while getArguments and hashCode treat both as null.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment() {
    }

    /**
     * Returns null both when share_cta was never set and when it was set to null; the cast matches
     * because only setShareCta writes this key.
     */
    @SuppressWarnings("unchecked")
    public ShareCta getShareCta() {
      return (ShareCta) arguments.get("share_cta");
    }

    @SuppressWarnings("unchecked")
    public InviteCtaStates getInviteCtaStates() {
      return (InviteCtaStates) arguments.get("invite_cta_states");
    }

    @SuppressWarnings("unchecked")
    public SearchBar getSearchBar() {
      return (SearchBar) arguments.get("search_bar");
    }

    public String getInviteDeeplink() {
      return (String) arguments.get("invite_deeplink");
    }

    public String getDefaultProfilePic() {
      return (String) arguments.get("default_profile_pic");
    }

    /**
     * Overwrites any earlier value and returns this, so calls chain, e.g. the factory result
     * followed by setShareCta(a).setSearchBar(b).
     */
    public ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment setShareCta(
        ShareCta shareCta) {

      this.arguments.put("share_cta", shareCta);
      return this;
    }

    public ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment setInviteCtaStates(
        InviteCtaStates inviteCtaStates) {

      this.arguments.put("invite_cta_states", inviteCtaStates);
      return this;
    }

    public ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment setSearchBar(
        SearchBar searchBar) {

      this.arguments.put("search_bar", searchBar);
      return this;
    }

    public ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment setInviteDeeplink(
        String inviteDeeplink) {

      this.arguments.put("invite_deeplink", inviteDeeplink);
      return this;
    }

    public ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment setDefaultProfilePic(
        String defaultProfilePic) {

      this.arguments.put("default_profile_pic", defaultProfilePic);
      return this;
    }

    /**
     * Fixed per action class and resolved from the navigation graph's resource id.
     */
    @Override
    public int getActionId() {
      return R.id.action_myNetworkContactsFragment_to_myNetworkSearchContactsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it does not touch the stored map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("share_cta")) {
        ShareCta shareCta = (ShareCta) arguments.get("share_cta");
        // The branch depends on the declared type, not the stored object, and a null value always
        // takes the Parcelable path because casting null succeeds. For example setShareCta(null)
        // leads to putParcelable("share_cta", null), while never calling setShareCta leads to
        // putSerializable("share_cta", null); either way the key holds null.
        if (Parcelable.class.isAssignableFrom(ShareCta.class) || shareCta == null) {
          __result.putParcelable("share_cta", Parcelable.class.cast(shareCta));
        } else if (Serializable.class.isAssignableFrom(ShareCta.class)) {
          __result.putSerializable("share_cta", Serializable.class.cast(shareCta));
        } else {
          // Reached only when ShareCta is neither Parcelable nor Serializable and a non-null value
          // was stored.
          throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("share_cta", null);
      }
      if (arguments.containsKey("invite_cta_states")) {
        InviteCtaStates inviteCtaStates = (InviteCtaStates) arguments.get("invite_cta_states");
        if (Parcelable.class.isAssignableFrom(InviteCtaStates.class) || inviteCtaStates == null) {
          __result.putParcelable("invite_cta_states", Parcelable.class.cast(inviteCtaStates));
        } else if (Serializable.class.isAssignableFrom(InviteCtaStates.class)) {
          __result.putSerializable("invite_cta_states", Serializable.class.cast(inviteCtaStates));
        } else {
          throw new UnsupportedOperationException(InviteCtaStates.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("invite_cta_states", null);
      }
      if (arguments.containsKey("search_bar")) {
        SearchBar searchBar = (SearchBar) arguments.get("search_bar");
        if (Parcelable.class.isAssignableFrom(SearchBar.class) || searchBar == null) {
          __result.putParcelable("search_bar", Parcelable.class.cast(searchBar));
        } else if (Serializable.class.isAssignableFrom(SearchBar.class)) {
          __result.putSerializable("search_bar", Serializable.class.cast(searchBar));
        } else {
          throw new UnsupportedOperationException(SearchBar.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("search_bar", null);
      }
      // Strings go in directly; an unset deeplink still creates the key with a null value, so a
      // reader finds the key in both cases.
      if (arguments.containsKey("invite_deeplink")) {
        __result.putString("invite_deeplink", (String) arguments.get("invite_deeplink"));
      } else {
        __result.putString("invite_deeplink", null);
      }
      if (arguments.containsKey("default_profile_pic")) {
        __result.putString("default_profile_pic", (String) arguments.get("default_profile_pic"));
      } else {
        __result.putString("default_profile_pic", null);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment that = (ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment) object;
      // Presence is compared before value, so an action given an explicit null is unequal to one
      // never given that argument, even though both getters return null.
      if (arguments.containsKey("share_cta") != that.arguments.containsKey("share_cta")) {
        return false;
      }
      if (getShareCta() != null ? !getShareCta().equals(that.getShareCta()) : that.getShareCta() != null) {
        return false;
      }
      if (arguments.containsKey("invite_cta_states") != that.arguments.containsKey("invite_cta_states")) {
        return false;
      }
      if (getInviteCtaStates() != null ? !getInviteCtaStates().equals(that.getInviteCtaStates()) : that.getInviteCtaStates() != null) {
        return false;
      }
      if (arguments.containsKey("search_bar") != that.arguments.containsKey("search_bar")) {
        return false;
      }
      if (getSearchBar() != null ? !getSearchBar().equals(that.getSearchBar()) : that.getSearchBar() != null) {
        return false;
      }
      if (arguments.containsKey("invite_deeplink") != that.arguments.containsKey("invite_deeplink")) {
        return false;
      }
      if (getInviteDeeplink() != null ? !getInviteDeeplink().equals(that.getInviteDeeplink()) : that.getInviteDeeplink() != null) {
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
      // Folds the five values in order with multiplier 31, counting null as 0, then adds the
      // action id. With nothing set the sum is 31^6 = 887503681 plus the action id, wrapping in
      // int arithmetic. Explicit null and unset hash alike, which still keeps equal objects at
      // equal hashes.
      int result = 1;
      result = 31 * result + (getShareCta() != null ? getShareCta().hashCode() : 0);
      result = 31 * result + (getInviteCtaStates() != null ? getInviteCtaStates().hashCode() : 0);
      result = 31 * result + (getSearchBar() != null ? getSearchBar().hashCode() : 0);
      result = 31 * result + (getInviteDeeplink() != null ? getInviteDeeplink().hashCode() : 0);
      result = 31 * result + (getDefaultProfilePic() != null ? getDefaultProfilePic().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so an unset value and an explicit null both print as "null".
      return "ActionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment(actionId=" + getActionId() + "){"
          + "shareCta=" + getShareCta()
          + ", inviteCtaStates=" + getInviteCtaStates()
          + ", searchBar=" + getSearchBar()
          + ", inviteDeeplink=" + getInviteDeeplink()
          + ", defaultProfilePic=" + getDefaultProfilePic()
          + "}";
    }
  }

  /**
   * Follows the same map-and-Bundle scheme as the search action, but carries only a Contact and
   * the default_profile_pic string.
   */
  public static class ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment() {
    }

    /**
     * Returns null when contact was never set or was set to null.
     */
    @SuppressWarnings("unchecked")
    public Contact getContact() {
      return (Contact) arguments.get("contact");
    }

    public String getDefaultProfilePic() {
      return (String) arguments.get("default_profile_pic");
    }

    public ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment setContact(
        Contact contact) {

      this.arguments.put("contact", contact);
      return this;
    }

    public ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment setDefaultProfilePic(
        String defaultProfilePic) {

      this.arguments.put("default_profile_pic", defaultProfilePic);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_myNetworkContactsFragment_to_myNetworkUserInfoBottomSheetFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("contact")) {
        Contact contact = (Contact) arguments.get("contact");
        // As above, a Parcelable Contact type or a null value is parcelled; otherwise a
        // Serializable type is serialized.
        if (Parcelable.class.isAssignableFrom(Contact.class) || contact == null) {
          __result.putParcelable("contact", Parcelable.class.cast(contact));
        } else if (Serializable.class.isAssignableFrom(Contact.class)) {
          __result.putSerializable("contact", Serializable.class.cast(contact));
        } else {
          // Thrown only for a non-null Contact whose type is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(Contact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("contact", null);
      }
      if (arguments.containsKey("default_profile_pic")) {
        __result.putString("default_profile_pic", (String) arguments.get("default_profile_pic"));
      } else {
        __result.putString("default_profile_pic", null);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment that = (ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment) object;
      // An explicit null contact and a missing one make the two actions unequal.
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
      // With nothing set: 1 becomes 31 after contact, 961 after the picture, then 29791 plus the
      // action id.
      result = 31 * result + (getContact() != null ? getContact().hashCode() : 0);
      result = 31 * result + (getDefaultProfilePic() != null ? getDefaultProfilePic().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both values come from the getters, so unset ones print as "null".
      return "ActionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment(actionId=" + getActionId() + "){"
          + "contact=" + getContact()
          + ", defaultProfilePic=" + getDefaultProfilePic()
          + "}";
    }
  }
}
