/*
 * Converts a single required, non-null Profile under key "profile" between a Bundle or
 * SavedStateHandle and a typed getter. Both static readers, Builder(Profile) and setProfile reject
 * null with IllegalArgumentException, and the readers also reject a missing key. toBundle and
 * toSavedStateHandle write the stored Profile back under the same key. They choose Parcelable
 * storage first and Serializable storage otherwise.
 */
package com.fennevia.v2.navagrah.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.navagrah.data.model.Profile;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProfileConfirmBottomSheetFragmentArgs implements NavArgs {
  /**
   * Holds "profile" once built. Each reader and each Builder constructor puts the key or throws.
   */
  private final HashMap arguments = new HashMap();

  private ProfileConfirmBottomSheetFragmentArgs() {
  }

  private ProfileConfirmBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProfileConfirmBottomSheetFragmentArgs fromBundle(Bundle bundle) {
    ProfileConfirmBottomSheetFragmentArgs __result = new ProfileConfirmBottomSheetFragmentArgs();
    // Lets the bundle load the Profile class when it unparcels or deserializes the stored value.
    bundle.setClassLoader(ProfileConfirmBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profile")) {
      // The UnsupportedOperationException branch runs only if Profile implements neither
      // Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(Profile.class) || Serializable.class.isAssignableFrom(Profile.class)) {
        Profile profile = (Profile) bundle.get("profile");
        // A key present with a null value fails here, and a missing key fails at the outer else.
        // Each case has its own message.
        if (profile == null) {
          throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("profile", profile);
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ProfileConfirmBottomSheetFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ProfileConfirmBottomSheetFragmentArgs __result = new ProfileConfirmBottomSheetFragmentArgs();
    if (savedStateHandle.contains("profile")) {
      Profile profile;
      // The cast throws ClassCastException if the handle stores another type. The null check
      // follows it.
      profile = (Profile) savedStateHandle.get("profile");
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profile", profile);
    } else {
      throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Profile getProfile() {
    return (Profile) arguments.get("profile");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("profile")) {
      Profile profile = (Profile) arguments.get("profile");
      // Parcelable is tried first. Serializable is used only when Profile is not Parcelable and
      // the value is non-null.
      if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
        __result.putParcelable("profile", Parcelable.class.cast(profile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
        __result.putSerializable("profile", Serializable.class.cast(profile));
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Every instance holds the key, so the returned bundle carries "profile" whenever no exception
    // was thrown.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("profile")) {
      Profile profile = (Profile) arguments.get("profile");
      if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
        __result.set("profile", Parcelable.class.cast(profile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
        __result.set("profile", Serializable.class.cast(profile));
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ProfileConfirmBottomSheetFragmentArgs that = (ProfileConfirmBottomSheetFragmentArgs) object;
    // Both sides hold the key in every reachable instance, so in practice equality rests on
    // Profile.equals.
    if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
      return false;
    }
    if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 + profile.hashCode(), which is the same as Profile's own hash plus 31.
    result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileConfirmBottomSheetFragmentArgs{"
        + "profile=" + getProfile()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entry, which is already non-null, so no check is repeated here.
     */
    public Builder(ProfileConfirmBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks for null at construction, so build never receives a builder without a valid profile.
     */
    public Builder(Profile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
    }

    public ProfileConfirmBottomSheetFragmentArgs build() {
      // The new instance gets its own copy of the map, leaving it independent of later setProfile
      // calls on this builder.
      ProfileConfirmBottomSheetFragmentArgs result = new ProfileConfirmBottomSheetFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setProfile(Profile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Profile getProfile() {
      return (Profile) arguments.get("profile");
    }
  }
}
