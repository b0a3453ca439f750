/*
 * Holds the five arguments of the search contacts screen in a key-to-value map and converts them
 * to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read each known
 * key and store null for any key that is missing, so instances they create always hold all five
 * keys, while instances made by the Builder hold only the keys that were set. toBundle and
 * toSavedStateHandle write every key back, with null for unset ones, so passing a toBundle result
 * to fromBundle yields equal values. Getters, equals, hashCode and toString share the map, so a
 * key string must match in every method.
 */
package com.fennevia.v2.mynetwork.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.mynetwork.model.configresponse.InviteCtaStates;
import com.fennevia.v2.mynetwork.model.configresponse.SearchBar;
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyNetworkSearchContactsFragmentArgs implements NavArgs {
  /**
   * Raw map from Bundle key to a value of mixed type. Whether a key is present matters to equals,
   * not only its value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; fromBundle and fromSavedStateHandle fill it key by key.
   */
  private MyNetworkSearchContactsFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries into this instance's own map, so setters
   * called on the Builder afterwards do not change arguments already built.
   */
  private MyNetworkSearchContactsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static MyNetworkSearchContactsFragmentArgs fromBundle(Bundle bundle) {
    MyNetworkSearchContactsFragmentArgs __result = new MyNetworkSearchContactsFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(MyNetworkSearchContactsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("share_cta")) {
      // Checks the declared class, not the value, and only when the key is present. If ShareCta
      // were neither Parcelable nor Serializable, reading any Bundle holding share_cta would throw
      // UnsupportedOperationException, even for a null value.
      if (!Parcelable.class.isAssignableFrom(ShareCta.class) && !Serializable.class.isAssignableFrom(ShareCta.class)) {
        throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The stored object is cast directly; a value of a different type under this key fails the
      // cast with ClassCastException.
      ShareCta shareCta = (ShareCta) bundle.get("share_cta");
      __result.arguments.put("share_cta", shareCta);
    } else {
      // A missing key is stored as null rather than skipped. The getter then returns null, and
      // equals counts the key as present.
      __result.arguments.put("share_cta", null);
    }
    if (bundle.containsKey("invite_cta_states")) {
      if (!Parcelable.class.isAssignableFrom(InviteCtaStates.class) && !Serializable.class.isAssignableFrom(InviteCtaStates.class)) {
        throw new UnsupportedOperationException(InviteCtaStates.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      InviteCtaStates inviteCtaStates = (InviteCtaStates) bundle.get("invite_cta_states");
      __result.arguments.put("invite_cta_states", inviteCtaStates);
    } else {
      __result.arguments.put("invite_cta_states", null);
    }
    if (bundle.containsKey("search_bar")) {
      if (!Parcelable.class.isAssignableFrom(SearchBar.class) && !Serializable.class.isAssignableFrom(SearchBar.class)) {
        throw new UnsupportedOperationException(SearchBar.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SearchBar searchBar = (SearchBar) bundle.get("search_bar");
      __result.arguments.put("search_bar", searchBar);
    } else {
      __result.arguments.put("search_bar", null);
    }
    if (bundle.containsKey("invite_deeplink")) {
      // Strings are read with getString, and no type check is needed because String is a fixed
      // type.
      String inviteDeeplink = bundle.getString("invite_deeplink");
      __result.arguments.put("invite_deeplink", inviteDeeplink);
    } else {
      __result.arguments.put("invite_deeplink", null);
    }
    if (bundle.containsKey("default_profile_pic")) {
      String defaultProfilePic = bundle.getString("default_profile_pic");
      __result.arguments.put("default_profile_pic", defaultProfilePic);
    } else {
      __result.arguments.put("default_profile_pic", null);
    }
    return __result;
  }

  public static MyNetworkSearchContactsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this sets no class loader and does no Parcelable or Serializable check.
    // Each value is cast directly, and missing keys are again stored as null.
    MyNetworkSearchContactsFragmentArgs __result = new MyNetworkSearchContactsFragmentArgs();
    if (savedStateHandle.contains("share_cta")) {
      ShareCta shareCta = (ShareCta) savedStateHandle.get("share_cta");
      __result.arguments.put("share_cta", shareCta);
    } else {
      __result.arguments.put("share_cta", null);
    }
    if (savedStateHandle.contains("invite_cta_states")) {
      InviteCtaStates inviteCtaStates = (InviteCtaStates) savedStateHandle.get("invite_cta_states");
      __result.arguments.put("invite_cta_states", inviteCtaStates);
    } else {
      __result.arguments.put("invite_cta_states", null);
    }
    if (savedStateHandle.contains("search_bar")) {
      SearchBar searchBar = (SearchBar) savedStateHandle.get("search_bar");
      __result.arguments.put("search_bar", searchBar);
    } else {
      __result.arguments.put("search_bar", null);
    }
    if (savedStateHandle.contains("invite_deeplink")) {
      String inviteDeeplink = (String) savedStateHandle.get("invite_deeplink");
      __result.arguments.put("invite_deeplink", inviteDeeplink);
    } else {
      __result.arguments.put("invite_deeplink", null);
    }
    if (savedStateHandle.contains("default_profile_pic")) {
      String defaultProfilePic = (String) savedStateHandle.get("default_profile_pic");
      __result.arguments.put("default_profile_pic", defaultProfilePic);
    } else {
      __result.arguments.put("default_profile_pic", null);
    }
    return __result;
  }

  /**
   * Returns null both for a key stored as null and, in Builder-made instances, for a key never
   * set.
   */
  public ShareCta getShareCta() {
    return (ShareCta) arguments.get("share_cta");
  }

  public InviteCtaStates getInviteCtaStates() {
    return (InviteCtaStates) arguments.get("invite_cta_states");
  }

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
   * Writes all five keys in the same order as fromBundle reads them, so the two are inverses for
   * values that survive the Bundle.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("share_cta")) {
      ShareCta shareCta = (ShareCta) arguments.get("share_cta");
      // A Parcelable class, or a null value, is written with putParcelable, and casting null gives
      // null without throwing. A Serializable class is written with putSerializable. Any other
      // class throws here at write time.
      if (Parcelable.class.isAssignableFrom(ShareCta.class) || shareCta == null) {
        __result.putParcelable("share_cta", Parcelable.class.cast(shareCta));
      } else if (Serializable.class.isAssignableFrom(ShareCta.class)) {
        __result.putSerializable("share_cta", Serializable.class.cast(shareCta));
      } else {
        throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written, holding null, so a later fromBundle finds containsKey true
      // and stores null for it.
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
    if (arguments.containsKey("invite_deeplink")) {
      String inviteDeeplink = (String) arguments.get("invite_deeplink");
      __result.putString("invite_deeplink", inviteDeeplink);
    } else {
      __result.putString("invite_deeplink", null);
    }
    if (arguments.containsKey("default_profile_pic")) {
      String defaultProfilePic = (String) arguments.get("default_profile_pic");
      __result.putString("default_profile_pic", defaultProfilePic);
    } else {
      __result.putString("default_profile_pic", null);
    }
    return __result;
  }

  /**
   * Follows the same per-key order and Parcelable-then-Serializable choice as toBundle. Every key
   * is set on the handle, with null for keys absent from the map, so fromSavedStateHandle later
   * finds each key present.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("share_cta")) {
      ShareCta shareCta = (ShareCta) arguments.get("share_cta");
      if (Parcelable.class.isAssignableFrom(ShareCta.class) || shareCta == null) {
        __result.set("share_cta", Parcelable.class.cast(shareCta));
      } else if (Serializable.class.isAssignableFrom(ShareCta.class)) {
        __result.set("share_cta", Serializable.class.cast(shareCta));
      } else {
        throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("share_cta", null);
    }
    if (arguments.containsKey("invite_cta_states")) {
      InviteCtaStates inviteCtaStates = (InviteCtaStates) arguments.get("invite_cta_states");
      if (Parcelable.class.isAssignableFrom(InviteCtaStates.class) || inviteCtaStates == null) {
        __result.set("invite_cta_states", Parcelable.class.cast(inviteCtaStates));
      } else if (Serializable.class.isAssignableFrom(InviteCtaStates.class)) {
        __result.set("invite_cta_states", Serializable.class.cast(inviteCtaStates));
      } else {
        throw new UnsupportedOperationException(InviteCtaStates.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("invite_cta_states", null);
    }
    if (arguments.containsKey("search_bar")) {
      SearchBar searchBar = (SearchBar) arguments.get("search_bar");
      if (Parcelable.class.isAssignableFrom(SearchBar.class) || searchBar == null) {
        __result.set("search_bar", Parcelable.class.cast(searchBar));
      } else if (Serializable.class.isAssignableFrom(SearchBar.class)) {
        __result.set("search_bar", Serializable.class.cast(searchBar));
      } else {
        throw new UnsupportedOperationException(SearchBar.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("search_bar", null);
    }
    if (arguments.containsKey("invite_deeplink")) {
      String inviteDeeplink = (String) arguments.get("invite_deeplink");
      __result.set("invite_deeplink", inviteDeeplink);
    } else {
      __result.set("invite_deeplink", null);
    }
    if (arguments.containsKey("default_profile_pic")) {
      String defaultProfilePic = (String) arguments.get("default_profile_pic");
      __result.set("default_profile_pic", defaultProfilePic);
    } else {
      __result.set("default_profile_pic", null);
    }
    return __result;
  }

  /**
   * Compares presence and then value for each of the five keys. For example, new Builder().build()
   * holds no keys, while fromBundle(new Bundle()) holds all five as null, so the two are not equal
   * although every getter returns null on both.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MyNetworkSearchContactsFragmentArgs that = (MyNetworkSearchContactsFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the five values with the 31 multiplier, counting null as 0. When all five are null
    // the result is 1 multiplied by 31 five times, which is 28629151. Presence is not hashed, so
    // the example pair from equals hashes alike, which is allowed.
    int result = 1;
    result = 31 * result + (getShareCta() != null ? getShareCta().hashCode() : 0);
    result = 31 * result + (getInviteCtaStates() != null ? getInviteCtaStates().hashCode() : 0);
    result = 31 * result + (getSearchBar() != null ? getSearchBar().hashCode() : 0);
    result = 31 * result + (getInviteDeeplink() != null ? getInviteDeeplink().hashCode() : 0);
    result = 31 * result + (getDefaultProfilePic() != null ? getDefaultProfilePic().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Absent and null-valued keys both print as null.
    return "MyNetworkSearchContactsFragmentArgs{"
        + "shareCta=" + getShareCta()
        + ", inviteCtaStates=" + getInviteCtaStates()
        + ", searchBar=" + getSearchBar()
        + ", inviteDeeplink=" + getInviteDeeplink()
        + ", defaultProfilePic=" + getDefaultProfilePic()
        + "}";
  }

  /**
   * Mutable builder over its own raw map; build turns the map's current contents into an immutable
   * arguments object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, including keys it stores as null, into the builder's map.
     * Later setters change only the builder; the value objects themselves are shared.
     */
    public Builder(MyNetworkSearchContactsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys; any argument left unset reads as null after build.
     */
    public Builder() {
    }

    public MyNetworkSearchContactsFragmentArgs build() {
      // Each call copies the current map into a new instance, so build may be called again after
      // more setters without affecting earlier results.
      MyNetworkSearchContactsFragmentArgs result = new MyNetworkSearchContactsFragmentArgs(arguments);
      return result;
    }

    /**
     * Storing null still marks the key as present, which equals distinguishes from never calling
     * the setter.
     */
    public Builder setShareCta(ShareCta shareCta) {
      this.arguments.put("share_cta", shareCta);
      return this;
    }

    public Builder setInviteCtaStates(InviteCtaStates inviteCtaStates) {
      this.arguments.put("invite_cta_states", inviteCtaStates);
      return this;
    }

    public Builder setSearchBar(SearchBar searchBar) {
      this.arguments.put("search_bar", searchBar);
      return this;
    }

    public Builder setInviteDeeplink(String inviteDeeplink) {
      this.arguments.put("invite_deeplink", inviteDeeplink);
      return this;
    }

    public Builder setDefaultProfilePic(String defaultProfilePic) {
      this.arguments.put("default_profile_pic", defaultProfilePic);
      return this;
    }

    /**
     * Reads the builder's current map, returning null for keys not yet set or copied from the
     * original.
     */
    public ShareCta getShareCta() {
      return (ShareCta) arguments.get("share_cta");
    }

    public InviteCtaStates getInviteCtaStates() {
      return (InviteCtaStates) arguments.get("invite_cta_states");
    }

    public SearchBar getSearchBar() {
      return (SearchBar) arguments.get("search_bar");
    }

    public String getInviteDeeplink() {
      return (String) arguments.get("invite_deeplink");
    }

    public String getDefaultProfilePic() {
      return (String) arguments.get("default_profile_pic");
    }
  }
}
