/*
 * Builds the navigation action that leads from the landing screen to the contacts screen. A static
 * factory returns an action object, chained setters fill its key-to-value map, and the
 * NavDirections methods expose the action's resource id and a Bundle built from that map.
 * getArguments writes all seven keys whether or not they were set, so the receiving side always
 * finds each key, holding null or 0 when unset. Setters, getters, getArguments, equals, hashCode
 * and toString all use the same key strings, so a key renamed in one place must be renamed in all
 * of them.
 */
package com.fennevia.v2.mynetwork.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.mynetwork.model.configresponse.MyNetwork;
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MyNetworkLandingFragmentDirections {
  /**
   * Private and empty, so the class is never instantiated and only offers the static factory
   * below.
   */
  private MyNetworkLandingFragmentDirections() {
  }

  /**
   * Returns an action whose map is empty; any argument that no setter fills reaches the
   * destination as null, or as 0 for registered_contacts.
   */
  public static ActionMyNetworkLandingFragmentToMyNetworkContactsFragment actionMyNetworkLandingFragmentToMyNetworkContactsFragment(
      ) {
    return new ActionMyNetworkLandingFragmentToMyNetworkContactsFragment();
  }

  public static class ActionMyNetworkLandingFragmentToMyNetworkContactsFragment implements NavDirections {
    /**
     * Raw map from Bundle key to value. A key appears only once its setter has run, and equals
     * compares that presence as well as the value.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyNetworkLandingFragmentToMyNetworkContactsFragment() {
    }

    /**
     * Stores the value even when it is null, which still marks the key as present; returning this
     * allows chains such as setInviteDeeplink(link).setRegisteredContacts(3).
     */
    public ActionMyNetworkLandingFragmentToMyNetworkContactsFragment setMyNewtork(
        MyNetwork myNewtork) {
      this.arguments.put("my_newtork", myNewtork);
      return this;
    }

    public ActionMyNetworkLandingFragmentToMyNetworkContactsFragment setShareCta(
        ShareCta shareCta) {
      this.arguments.put("share_cta", shareCta);
      return this;
    }

    public ActionMyNetworkLandingFragmentToMyNetworkContactsFragment setInviteDeeplink(
        String inviteDeeplink) {
      this.arguments.put("invite_deeplink", inviteDeeplink);
      return this;
    }

    public ActionMyNetworkLandingFragmentToMyNetworkContactsFragment setReferredCount(
        String referredCount) {
      this.arguments.put("referred_count", referredCount);
      return this;
    }

    public ActionMyNetworkLandingFragmentToMyNetworkContactsFragment setReferredPMCount(
        String referredPMCount) {
      this.arguments.put("referred_p_m_count", referredPMCount);
      return this;
    }

    public ActionMyNetworkLandingFragmentToMyNetworkContactsFragment setRegisteredContacts(
        int registeredContacts) {
      // The int is boxed to Integer in the raw map and unboxed again by the (int) casts in
      // getArguments and getRegisteredContacts.
      this.arguments.put("registered_contacts", registeredContacts);
      return this;
    }

    public ActionMyNetworkLandingFragmentToMyNetworkContactsFragment setUserProperties(
        String userProperties) {
      this.arguments.put("user_properties", userProperties);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("my_newtork")) {
        MyNetwork myNewtork = (MyNetwork) arguments.get("my_newtork");
        // The check is on the declared class. A Parcelable type, or a null value of any type, goes
        // to putParcelable, where Parcelable.class.cast(null) gives null without throwing. A
        // Serializable type goes to putSerializable. Any other type throws when the Bundle is
        // built, not when the setter is called.
        if (Parcelable.class.isAssignableFrom(MyNetwork.class) || myNewtork == null) {
          __outArguments.putParcelable("my_newtork", Parcelable.class.cast(myNewtork));
        } else if (Serializable.class.isAssignableFrom(MyNetwork.class)) {
          __outArguments.putSerializable("my_newtork", Serializable.class.cast(myNewtork));
        } else {
          throw new UnsupportedOperationException(MyNetwork.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset key is still written with a null value, so containsKey on the resulting Bundle
        // is true for it.
        __outArguments.putSerializable("my_newtork", null);
      }
      if (arguments.containsKey("share_cta")) {
        ShareCta shareCta = (ShareCta) arguments.get("share_cta");
        if (Parcelable.class.isAssignableFrom(ShareCta.class) || shareCta == null) {
          __outArguments.putParcelable("share_cta", Parcelable.class.cast(shareCta));
        } else if (Serializable.class.isAssignableFrom(ShareCta.class)) {
          __outArguments.putSerializable("share_cta", Serializable.class.cast(shareCta));
        } else {
          throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("share_cta", null);
      }
      if (arguments.containsKey("invite_deeplink")) {
        String inviteDeeplink = (String) arguments.get("invite_deeplink");
        __outArguments.putString("invite_deeplink", inviteDeeplink);
      } else {
        __outArguments.putString("invite_deeplink", null);
      }
      if (arguments.containsKey("referred_count")) {
        String referredCount = (String) arguments.get("referred_count");
        __outArguments.putString("referred_count", referredCount);
      } else {
        __outArguments.putString("referred_count", null);
      }
      if (arguments.containsKey("referred_p_m_count")) {
        String referredPMCount = (String) arguments.get("referred_p_m_count");
        __outArguments.putString("referred_p_m_count", referredPMCount);
      } else {
        __outArguments.putString("referred_p_m_count", null);
      }
      if (arguments.containsKey("registered_contacts")) {
        int registeredContacts = (int) arguments.get("registered_contacts");
        __outArguments.putInt("registered_contacts", registeredContacts);
      } else {
        // The default here is 0, matching the fallback in getRegisteredContacts.
        __outArguments.putInt("registered_contacts", 0);
      }
      if (arguments.containsKey("user_properties")) {
        String userProperties = (String) arguments.get("user_properties");
        __outArguments.putString("user_properties", userProperties);
      } else {
        __outArguments.putString("user_properties", null);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; equals and hashCode include it as
      // well.
      return R.id.action_myNetworkLandingFragment_to_myNetworkContactsFragment;
    }

    /**
     * Returns null both when setMyNewtork was never called and when it was called with null; only
     * containsKey on the map tells the two apart.
     */
    public MyNetwork getMyNewtork() {
      return (MyNetwork) arguments.get("my_newtork");
    }

    public ShareCta getShareCta() {
      return (ShareCta) arguments.get("share_cta");
    }

    public String getInviteDeeplink() {
      return (String) arguments.get("invite_deeplink");
    }

    public String getReferredCount() {
      return (String) arguments.get("referred_count");
    }

    public String getReferredPMCount() {
      return (String) arguments.get("referred_p_m_count");
    }

    public int getRegisteredContacts() {
      // Returns 0, the same default getArguments uses, if setRegisteredContacts was never called,
      // because the map then holds no entry and get would return null.
      return arguments.containsKey("registered_contacts") ? (int) arguments.get("registered_contacts") : 0;
    }

    public String getUserProperties() {
      return (String) arguments.get("user_properties");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyNetworkLandingFragmentToMyNetworkContactsFragment that = (ActionMyNetworkLandingFragmentToMyNetworkContactsFragment) object;
      if (arguments.containsKey("my_newtork") != that.arguments.containsKey("my_newtork")) {
        return false;
      }
      if (getMyNewtork() != null ? !getMyNewtork().equals(that.getMyNewtork()) : that.getMyNewtork() != null) {
        return false;
      }
      if (arguments.containsKey("share_cta") != that.arguments.containsKey("share_cta")) {
        return false;
      }
      if (getShareCta() != null ? !getShareCta().equals(that.getShareCta()) : that.getShareCta() != null) {
        return false;
      }
      if (arguments.containsKey("invite_deeplink") != that.arguments.containsKey("invite_deeplink")) {
        return false;
      }
      if (getInviteDeeplink() != null ? !getInviteDeeplink().equals(that.getInviteDeeplink()) : that.getInviteDeeplink() != null) {
        return false;
      }
      if (arguments.containsKey("referred_count") != that.arguments.containsKey("referred_count")) {
        return false;
      }
      if (getReferredCount() != null ? !getReferredCount().equals(that.getReferredCount()) : that.getReferredCount() != null) {
        return false;
      }
      if (arguments.containsKey("referred_p_m_count") != that.arguments.containsKey("referred_p_m_count")) {
        return false;
      }
      if (getReferredPMCount() != null ? !getReferredPMCount().equals(that.getReferredPMCount()) : that.getReferredPMCount() != null) {
        return false;
      }
      if (arguments.containsKey("registered_contacts") != that.arguments.containsKey("registered_contacts")) {
        return false;
      }
      // The ints are compared directly; an unset value reads as 0, but the presence check above
      // has already returned false if only one side set it.
      if (getRegisteredContacts() != that.getRegisteredContacts()) {
        return false;
      }
      if (arguments.containsKey("user_properties") != that.arguments.containsKey("user_properties")) {
        return false;
      }
      if (getUserProperties() != null ? !getUserProperties().equals(that.getUserProperties()) : that.getUserProperties() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual 31 multiplier with int wraparound; null counts as 0. Presence is not
      // hashed, so set-to-null and unset give the same hash, which is allowed because equals may
      // still tell them apart.
      int result = 1;
      result = 31 * result + (getMyNewtork() != null ? getMyNewtork().hashCode() : 0);
      result = 31 * result + (getShareCta() != null ? getShareCta().hashCode() : 0);
      result = 31 * result + (getInviteDeeplink() != null ? getInviteDeeplink().hashCode() : 0);
      result = 31 * result + (getReferredCount() != null ? getReferredCount().hashCode() : 0);
      result = 31 * result + (getReferredPMCount() != null ? getReferredPMCount().hashCode() : 0);
      // The int is added directly; with nothing set, getRegisteredContacts returns 0 here, as it
      // does for toString.
      result = 31 * result + getRegisteredContacts();
      result = 31 * result + (getUserProperties() != null ? getUserProperties().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset object and string fields print as null and an unset count prints as 0, so the output
      // does not show which fields were set.
      return "ActionMyNetworkLandingFragmentToMyNetworkContactsFragment(actionId=" + getActionId() + "){"
          + "myNewtork=" + getMyNewtork()
          + ", shareCta=" + getShareCta()
          + ", inviteDeeplink=" + getInviteDeeplink()
          + ", referredCount=" + getReferredCount()
          + ", referredPMCount=" + getReferredPMCount()
          + ", registeredContacts=" + getRegisteredContacts()
          + ", userProperties=" + getUserProperties()
          + "}";
    }
  }
}
