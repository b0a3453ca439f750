/*
 * Holds the single navigation argument communityId for the social profile screen in a string-keyed
 * map and converts it to and from a Bundle or a SavedStateHandle. The two factories require the
 * key to be present, though its value may be null, and throw IllegalArgumentException otherwise.
 * toBundle and toSavedStateHandle write the key back only when the map holds it. Builder seeds or
 * copies a map, and build passes it to the private constructor, which copies the entries again, so
 * later builder changes do not reach built instances.
 */
package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SocialProfileFragmentArgs implements NavArgs {
  /**
   * Key presence is tracked apart from the value: a key mapped to null still counts as present for
   * toBundle, toSavedStateHandle and equals.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which put the key themselves or throw before returning.
   */
  private SocialProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SocialProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SocialProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SocialProfileFragmentArgs __result = new SocialProfileFragmentArgs();
    // sets the bundle's class loader and checks that the key is present
    bundle.setClassLoader(SocialProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("communityId")) {
      String communityId;
      // A key stored with a null value passes the containsKey check and yields a null id here.
      communityId = bundle.getString("communityId");
      __result.arguments.put("communityId", communityId);
    } else {
      throw new IllegalArgumentException("Required argument \"communityId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SocialProfileFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SocialProfileFragmentArgs __result = new SocialProfileFragmentArgs();
    if (savedStateHandle.contains("communityId")) {
      String communityId;
      // The cast throws ClassCastException if the handle holds a non-String under this key.
      communityId = (String) savedStateHandle.get("communityId");
      __result.arguments.put("communityId", communityId);
    } else {
      throw new IllegalArgumentException("Required argument \"communityId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCommunityId() {
    return (String) arguments.get("communityId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.putString("communityId", communityId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.set("communityId", communityId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SocialProfileFragmentArgs that = (SocialProfileFragmentArgs) object;
    // An instance whose key maps to null differs here from one with no key at all, even though
    // getCommunityId returns null for both.
    if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
      return false;
    }
    if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Example: a null id gives 31 * 1 + 0 = 31. Equal ids give equal hashes, matching equals.
    result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SocialProfileFragmentArgs{"
        + "communityId=" + getCommunityId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull SocialProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@Nullable String communityId) {
      this.arguments.put("communityId", communityId);
    }

    @NonNull
    public SocialProfileFragmentArgs build() {
      SocialProfileFragmentArgs result = new SocialProfileFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCommunityId(@Nullable String communityId) {
      this.arguments.put("communityId", communityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }
  }
}
