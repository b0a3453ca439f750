/*
 * Carries the single required Profile argument for the profile confirmation bottom sheet, stored
 * in a string-keyed map. It reads the argument from a Bundle or a SavedStateHandle and rejects a
 * missing or null value. It can write the value back to either container. A nested Builder creates
 * new instances or changes copies of existing ones, and checks for null on every path it offers.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.navagrah.data.model.Profile;

import java.io.Serializable;
import java.util.HashMap;

public class AstroProfileConfirmBottomSheetFragmentArgs implements NavArgs {
  /**
   * Holds the Profile under the key "profile". Every path that fills it puts in a non-null value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle and fromSavedStateHandle, which fill the map right after construction.
   */
  private AstroProfileConfirmBottomSheetFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map. Later changes to the Builder's map therefore do
   * not reach an instance already built, though both share the same Profile object.
   */
  @SuppressWarnings("unchecked")
  private AstroProfileConfirmBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Throws IllegalArgumentException when the key is absent or holds null. It throws
   * UnsupportedOperationException when Profile is neither Parcelable nor Serializable.
   */
  @SuppressWarnings("unchecked")
  public static AstroProfileConfirmBottomSheetFragmentArgs fromBundle(Bundle bundle) {
    AstroProfileConfirmBottomSheetFragmentArgs __result = new AstroProfileConfirmBottomSheetFragmentArgs();
    // Sets the Bundle's class loader to this class's loader before reading. This lets app classes
    // such as Profile be unmarshalled from the parcel.
    bundle.setClassLoader(AstroProfileConfirmBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profile")) {
      if (Parcelable.class.isAssignableFrom(Profile.class) || Serializable.class.isAssignableFrom(Profile.class)) {
        Profile profile = (Profile) bundle.get("profile");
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

  /**
   * Unlike fromBundle, this skips the Parcelable or Serializable check and just casts the stored
   * value.
   */
  @SuppressWarnings("unchecked")
  public static AstroProfileConfirmBottomSheetFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AstroProfileConfirmBottomSheetFragmentArgs __result = new AstroProfileConfirmBottomSheetFragmentArgs();
    if (savedStateHandle.contains("profile")) {
      Profile profile = (Profile) savedStateHandle.get("profile");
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

  /**
   * Uses putParcelable for a Parcelable class or a null value, and putSerializable for a
   * Serializable class. Any other class throws.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("profile")) {
      Profile profile = (Profile) arguments.get("profile");
      if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
        __result.putParcelable("profile", Parcelable.class.cast(profile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
        __result.putSerializable("profile", Serializable.class.cast(profile));
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Chooses the same branches as toBundle, but writes into a new SavedStateHandle with set.
   */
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

  /**
   * Two instances are equal when both have or both lack the key, and their Profiles are equal by
   * Profile.equals, or both are null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AstroProfileConfirmBottomSheetFragmentArgs that = (AstroProfileConfirmBottomSheetFragmentArgs) object;
    if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
      return false;
    }
    if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
      return false;
    }
    return true;
  }

  /**
   * With a starting value of 1, the result is 31 plus the Profile's hash. A profile hashing to 5
   * gives 36.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AstroProfileConfirmBottomSheetFragmentArgs{"
        + "profile=" + getProfile()
        + "}";
  }

  /**
   * Builds instances from a Profile or from an existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setProfile on this Builder leaves the original unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(AstroProfileConfirmBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Profile profile) {
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profile", profile);
    }

    /**
     * Passes the map to the private constructor, which copies it. The same Builder can therefore
     * go on to build further, separate instances.
     */
    public AstroProfileConfirmBottomSheetFragmentArgs build() {
      AstroProfileConfirmBottomSheetFragmentArgs result = new AstroProfileConfirmBottomSheetFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null like the Profile constructor does. It returns this so calls can be chained
     * before build.
     */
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
