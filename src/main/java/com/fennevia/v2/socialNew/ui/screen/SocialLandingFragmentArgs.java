/*
 * Carries three optional string arguments for a landing screen (communityCode, communityId and
 * deeplinkId) in one map, and converts them between that map, a Bundle and a SavedStateHandle. The
 * two from* factories and the two to* writers follow the same rule: a key missing from the source
 * becomes "none". Equality, hashing and toString all read values through the getters. The nested
 * Builder copies or fills its own map and hands it to the private map constructor, and the outer
 * class has no setters, so an instance does not change after creation.
 */
package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SocialLandingFragmentArgs implements NavArgs {
  /**
   * Holds the three arguments by key. Because it is a raw HashMap, every read casts to String.
   * Once a from* factory finishes, all three keys are present, though a value can be null if the
   * source stored null under a present key.
   */
  private final HashMap arguments = new HashMap();

  private SocialLandingFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setter calls do not alter an instance that was already
   * built.
   */
  private SocialLandingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each key on its own: a present key keeps its stored value, even null, and an absent key
   * becomes "none". For example, a bundle holding only communityId="42" yields
   * communityCode="none", communityId="42" and deeplinkId="none".
   */
  @SuppressWarnings("unchecked")
  public static SocialLandingFragmentArgs fromBundle(Bundle bundle) {
    SocialLandingFragmentArgs __result = new SocialLandingFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(SocialLandingFragmentArgs.class.getClassLoader());
    // Using containsKey instead of a null check keeps two cases apart: an explicitly stored null
    // is kept, while a missing key gets the default.
    if (bundle.containsKey("communityCode")) {
      String communityCode;
      communityCode = bundle.getString("communityCode");
      __result.arguments.put("communityCode", communityCode);
    } else {
      __result.arguments.put("communityCode", "none");
    }
    if (bundle.containsKey("communityId")) {
      String communityId;
      communityId = bundle.getString("communityId");
      __result.arguments.put("communityId", communityId);
    } else {
      __result.arguments.put("communityId", "none");
    }
    if (bundle.containsKey("deeplinkId")) {
      String deeplinkId;
      deeplinkId = bundle.getString("deeplinkId");
      __result.arguments.put("deeplinkId", deeplinkId);
    } else {
      __result.arguments.put("deeplinkId", "none");
    }
    return __result;
  }

  /**
   * Applies the same per-key rules as fromBundle, but to a SavedStateHandle. The cast to String
   * throws ClassCastException if a key holds a value of another type.
   */
  @SuppressWarnings("unchecked")
  public static SocialLandingFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SocialLandingFragmentArgs __result = new SocialLandingFragmentArgs();
    if (savedStateHandle.contains("communityCode")) {
      String communityCode;
      communityCode = (String) savedStateHandle.get("communityCode");
      __result.arguments.put("communityCode", communityCode);
    } else {
      __result.arguments.put("communityCode", "none");
    }
    if (savedStateHandle.contains("communityId")) {
      String communityId;
      communityId = (String) savedStateHandle.get("communityId");
      __result.arguments.put("communityId", communityId);
    } else {
      __result.arguments.put("communityId", "none");
    }
    if (savedStateHandle.contains("deeplinkId")) {
      String deeplinkId;
      deeplinkId = (String) savedStateHandle.get("deeplinkId");
      __result.arguments.put("deeplinkId", deeplinkId);
    } else {
      __result.arguments.put("deeplinkId", "none");
    }
    return __result;
  }

  /**
   * Returns null only when the value was stored as null, or when the instance came from a Builder
   * that never set this key.
   */
  @SuppressWarnings("unchecked")
  public String getCommunityCode() {
    return (String) arguments.get("communityCode");
  }

  @SuppressWarnings("unchecked")
  public String getCommunityId() {
    return (String) arguments.get("communityId");
  }

  @SuppressWarnings("unchecked")
  public String getDeeplinkId() {
    return (String) arguments.get("deeplinkId");
  }

  /**
   * Writes all three keys on every call. A key absent from the map is written as "none"; this can
   * only happen for Builder-made instances. A round trip through fromBundle therefore turns such
   * an absent key into "none" rather than null.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("communityCode")) {
      String communityCode = (String) arguments.get("communityCode");
      __result.putString("communityCode", communityCode);
    } else {
      __result.putString("communityCode", "none");
    }
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.putString("communityId", communityId);
    } else {
      __result.putString("communityId", "none");
    }
    if (arguments.containsKey("deeplinkId")) {
      String deeplinkId = (String) arguments.get("deeplinkId");
      __result.putString("deeplinkId", deeplinkId);
    } else {
      __result.putString("deeplinkId", "none");
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same "none" fill-in for absent keys.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("communityCode")) {
      String communityCode = (String) arguments.get("communityCode");
      __result.set("communityCode", communityCode);
    } else {
      __result.set("communityCode", "none");
    }
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.set("communityId", communityId);
    } else {
      __result.set("communityId", "none");
    }
    if (arguments.containsKey("deeplinkId")) {
      String deeplinkId = (String) arguments.get("deeplinkId");
      __result.set("deeplinkId", deeplinkId);
    } else {
      __result.set("deeplinkId", "none");
    }
    return __result;
  }

  /**
   * Two instances are equal only if, for each key, both have it or both lack it, and their values
   * match, with null equal to null. So a Builder instance with no communityCode differs from one
   * holding null there, even though both getters return null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SocialLandingFragmentArgs that = (SocialLandingFragmentArgs) object;
    if (arguments.containsKey("communityCode") != that.arguments.containsKey("communityCode")) {
      return false;
    }
    if (getCommunityCode() != null ? !getCommunityCode().equals(that.getCommunityCode()) : that.getCommunityCode() != null) {
      return false;
    }
    if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
      return false;
    }
    if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
      return false;
    }
    if (arguments.containsKey("deeplinkId") != that.arguments.containsKey("deeplinkId")) {
      return false;
    }
    if (getDeeplinkId() != null ? !getDeeplinkId().equals(that.getDeeplinkId()) : that.getDeeplinkId() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the three getter values with the multiply-by-31 scheme, counting null as 0. Key
   * presence is ignored, which still agrees with equals, because equal objects have equal values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCommunityCode() != null ? getCommunityCode().hashCode() : 0);
    result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
    result = 31 * result + (getDeeplinkId() != null ? getDeeplinkId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SocialLandingFragmentArgs{"
        + "communityCode=" + getCommunityCode()
        + ", communityId=" + getCommunityId()
        + ", deeplinkId=" + getDeeplinkId()
        + "}";
  }

  /**
   * Collects values in its own map. The copy constructor starts from an existing instance's
   * entries. build() applies no defaults, so unset keys stay absent and read back as null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SocialLandingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public SocialLandingFragmentArgs build() {
      SocialLandingFragmentArgs result = new SocialLandingFragmentArgs(arguments);
      return result;
    }

    /**
     * Accepts null and stores it as a present key, which is not the same as leaving the key unset.
     */
    @SuppressWarnings("unchecked")
    public Builder setCommunityCode(String communityCode) {
      this.arguments.put("communityCode", communityCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setCommunityId(String communityId) {
      this.arguments.put("communityId", communityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setDeeplinkId(String deeplinkId) {
      this.arguments.put("deeplinkId", deeplinkId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCommunityCode() {
      return (String) arguments.get("communityCode");
    }

    @SuppressWarnings("unchecked")
    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }

    @SuppressWarnings("unchecked")
    public String getDeeplinkId() {
      return (String) arguments.get("deeplinkId");
    }
  }
}
