/*
 * Holds the arguments the user-info bottom sheet receives: an optional contact and a default
 * profile picture string. It can be read from a Bundle or a SavedStateHandle, or assembled with
 * the Builder, and it can be written back to either form. Every path goes through one map keyed by
 * "contact" and "default_profile_pic". Because both readers store null for an absent key,
 * arguments read from either source always report both keys as present.
 */
package com.fennevia.v2.mynetwork.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.mynetwork.model.contactresponse.Contact;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyNetworkUserInfoBottomSheetFragmentArgs implements NavArgs {
  /**
   * Each key is either absent or maps to a value that may be null; equals treats those two states
   * differently.
   */
  private final HashMap arguments = new HashMap();

  private MyNetworkUserInfoBottomSheetFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later Builder setter calls do not change args that were already
   * built.
   */
  private MyNetworkUserInfoBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MyNetworkUserInfoBottomSheetFragmentArgs fromBundle(Bundle bundle) {
    MyNetworkUserInfoBottomSheetFragmentArgs __result = new MyNetworkUserInfoBottomSheetFragmentArgs();
    // The class loader must be set before any read so that a parcelled Contact can be rebuilt with
    // the app's classes rather than the system default loader.
    bundle.setClassLoader(MyNetworkUserInfoBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("contact")) {
      Contact contact;
      // The check is on the Contact class only; a value of another type stored under "contact"
      // fails at the cast with a ClassCastException.
      if (Parcelable.class.isAssignableFrom(Contact.class) || Serializable.class.isAssignableFrom(Contact.class)) {
        contact = (Contact) bundle.get("contact");
      } else {
        throw new UnsupportedOperationException(Contact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("contact", contact);
    } else {
      // A missing contact is kept as a present null key, so toBundle later writes the key back.
      __result.arguments.put("contact", null);
    }
    if (bundle.containsKey("default_profile_pic")) {
      String defaultProfilePic;
      defaultProfilePic = bundle.getString("default_profile_pic");
      __result.arguments.put("default_profile_pic", defaultProfilePic);
    } else {
      __result.arguments.put("default_profile_pic", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MyNetworkUserInfoBottomSheetFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MyNetworkUserInfoBottomSheetFragmentArgs __result = new MyNetworkUserInfoBottomSheetFragmentArgs();
    // Unlike fromBundle there is no class-loader step or type check here; the value is only cast.
    if (savedStateHandle.contains("contact")) {
      Contact contact;
      contact = (Contact) savedStateHandle.get("contact");
      __result.arguments.put("contact", contact);
    } else {
      __result.arguments.put("contact", null);
    }
    if (savedStateHandle.contains("default_profile_pic")) {
      String defaultProfilePic;
      defaultProfilePic = (String) savedStateHandle.get("default_profile_pic");
      __result.arguments.put("default_profile_pic", defaultProfilePic);
    } else {
      __result.arguments.put("default_profile_pic", null);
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

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("contact")) {
      Contact contact = (Contact) arguments.get("contact");
      // A null contact goes through putParcelable because the branch tests the class or the null
      // value, so serialization is never attempted for null.
      if (Parcelable.class.isAssignableFrom(Contact.class) || contact == null) {
        __result.putParcelable("contact", Parcelable.class.cast(contact));
      } else if (Serializable.class.isAssignableFrom(Contact.class)) {
        __result.putSerializable("contact", Serializable.class.cast(contact));
      } else {
        throw new UnsupportedOperationException(Contact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent contact is written as null so the bundle keeps the same key set in every case.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("contact")) {
      Contact contact = (Contact) arguments.get("contact");
      // The same branching as toBundle decides whether the contact is stored as a Parcelable or a
      // Serializable value in the handle.
      if (Parcelable.class.isAssignableFrom(Contact.class) || contact == null) {
        __result.set("contact", Parcelable.class.cast(contact));
      } else if (Serializable.class.isAssignableFrom(Contact.class)) {
        __result.set("contact", Serializable.class.cast(contact));
      } else {
        throw new UnsupportedOperationException(Contact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key becomes a null entry, so a later fromSavedStateHandle finds contains true
      // and stores null.
      __result.set("contact", null);
    }
    if (arguments.containsKey("default_profile_pic")) {
      String defaultProfilePic = (String) arguments.get("default_profile_pic");
      __result.set("default_profile_pic", defaultProfilePic);
    } else {
      __result.set("default_profile_pic", null);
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
    MyNetworkUserInfoBottomSheetFragmentArgs that = (MyNetworkUserInfoBottomSheetFragmentArgs) object;
    // As in the action class, a set-but-null argument is unequal to an unset one.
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
    return true;
  }

  @Override
  public int hashCode() {
    // No action id is involved here, so only the two values feed the hash; key presence is
    // ignored, which stays consistent with equals.
    int result = 1;
    result = 31 * result + (getContact() != null ? getContact().hashCode() : 0);
    result = 31 * result + (getDefaultProfilePic() != null ? getDefaultProfilePic().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyNetworkUserInfoBottomSheetFragmentArgs{"
        + "contact=" + getContact()
        + ", defaultProfilePic=" + getDefaultProfilePic()
        + "}";
  }

  /**
   * Builds args from scratch or from a copy of existing args, using its own map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so changes made through this builder leave the original
     * unchanged.
     */
    public Builder(MyNetworkUserInfoBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    public MyNetworkUserInfoBottomSheetFragmentArgs build() {
      MyNetworkUserInfoBottomSheetFragmentArgs result = new MyNetworkUserInfoBottomSheetFragmentArgs(arguments);
      return result;
    }

    public Builder setContact(Contact contact) {
      this.arguments.put("contact", contact);
      return this;
    }

    public Builder setDefaultProfilePic(String defaultProfilePic) {
      this.arguments.put("default_profile_pic", defaultProfilePic);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Contact getContact() {
      return (Contact) arguments.get("contact");
    }

    @SuppressWarnings("unchecked")
    public String getDefaultProfilePic() {
      return (String) arguments.get("default_profile_pic");
    }
  }
}
