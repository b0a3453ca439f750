/*
 * Carries one optional communityId argument for a messages screen and moves it between a private
 * map, a Bundle and a SavedStateHandle, filling in an empty string wherever the key is absent. An
 * instance does not change after creation; the nested Builder copies or fills its own map and
 * passes it to the private map constructor. Equality, hashing and toString all go through
 * getCommunityId.
 */
package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SocialMessagesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SocialMessagesFragmentArgs() {
  }

  private SocialMessagesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * A present key keeps its stored value, null included. An absent key becomes an empty string, so
   * for a Bundle with no communityId, getCommunityId() returns "".
   */
  @SuppressWarnings("unchecked")
  public static SocialMessagesFragmentArgs fromBundle(Bundle bundle) {
    SocialMessagesFragmentArgs __result = new SocialMessagesFragmentArgs();
    bundle.setClassLoader(SocialMessagesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("communityId")) {
      String communityId;
      communityId = bundle.getString("communityId");
      __result.arguments.put("communityId", communityId);
    } else {
      __result.arguments.put("communityId", "");
    }
    return __result;
  }

  /**
   * Follows the same rule as fromBundle. A stored value that is not a String fails the cast with
   * ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public static SocialMessagesFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SocialMessagesFragmentArgs __result = new SocialMessagesFragmentArgs();
    if (savedStateHandle.contains("communityId")) {
      String communityId;
      communityId = (String) savedStateHandle.get("communityId");
      __result.arguments.put("communityId", communityId);
    } else {
      __result.arguments.put("communityId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCommunityId() {
    return (String) arguments.get("communityId");
  }

  /**
   * Writes the key on every call, substituting an empty string when the map lacks it. Only a
   * Builder that never called setCommunityId produces such a map.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.putString("communityId", communityId);
    } else {
      __result.putString("communityId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.set("communityId", communityId);
    } else {
      __result.set("communityId", "");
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
    // Presence is compared before value, so a Builder-made instance without the key is not equal
    // to one holding null.
    SocialMessagesFragmentArgs that = (SocialMessagesFragmentArgs) object;
    if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
      return false;
    }
    if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SocialMessagesFragmentArgs{"
        + "communityId=" + getCommunityId()
        + "}";
  }

  /**
   * Applies no default, so calling build() without setCommunityId gives an instance whose getter
   * returns null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SocialMessagesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public SocialMessagesFragmentArgs build() {
      SocialMessagesFragmentArgs result = new SocialMessagesFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setCommunityId(String communityId) {
      this.arguments.put("communityId", communityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }
  }
}
