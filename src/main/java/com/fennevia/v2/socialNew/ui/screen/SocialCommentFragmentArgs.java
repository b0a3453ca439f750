/*
 * Holds and validates the arguments for the social comment screen: communityId and messageId are
 * required non-null strings, and deeplinkId is optional and falls back to "none". Instances come
 * from a Bundle or a SavedStateHandle through the static readers, which reject missing or null
 * required values, or from the Builder. toBundle and toSavedStateHandle write the values back,
 * filling in "none" for an absent deeplinkId. Equality depends on which keys are present as well
 * as on their values.
 */
package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SocialCommentFragmentArgs implements NavArgs {
  /**
   * Instances read from a Bundle or SavedStateHandle always hold all three keys. Builder-made ones
   * lack deeplinkId unless it was set or copied.
   */
  private final HashMap arguments = new HashMap();

  private SocialCommentFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries into this object's own map, so later setter calls on the
   * Builder leave a built instance unchanged.
   */
  private SocialCommentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SocialCommentFragmentArgs fromBundle(Bundle bundle) {
    SocialCommentFragmentArgs __result = new SocialCommentFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(SocialCommentFragmentArgs.class.getClassLoader());
    // A missing or null communityId throws IllegalArgumentException before messageId is looked at.
    // messageId below follows the same rule.
    if (bundle.containsKey("communityId")) {
      String communityId;
      communityId = bundle.getString("communityId");
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("communityId", communityId);
    } else {
      throw new IllegalArgumentException("Required argument \"communityId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("messageId")) {
      String messageId;
      messageId = bundle.getString("messageId");
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageId", messageId);
    } else {
      throw new IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue");
    }
    // A present key with a null value is stored as null. "none" is used only when the key is
    // absent, and null is not rejected.
    if (bundle.containsKey("deeplinkId")) {
      String deeplinkId;
      deeplinkId = bundle.getString("deeplinkId");
      __result.arguments.put("deeplinkId", deeplinkId);
    } else {
      __result.arguments.put("deeplinkId", "none");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SocialCommentFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SocialCommentFragmentArgs __result = new SocialCommentFragmentArgs();
    // Follows the same checks as fromBundle. The String cast throws ClassCastException if the
    // handle holds another type under a key.
    if (savedStateHandle.contains("communityId")) {
      String communityId;
      communityId = (String) savedStateHandle.get("communityId");
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("communityId", communityId);
    } else {
      throw new IllegalArgumentException("Required argument \"communityId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("messageId")) {
      String messageId;
      messageId = (String) savedStateHandle.get("messageId");
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageId", messageId);
    } else {
      throw new IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue");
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

  @SuppressWarnings("unchecked")
  public String getCommunityId() {
    return (String) arguments.get("communityId");
  }

  @SuppressWarnings("unchecked")
  public String getMessageId() {
    return (String) arguments.get("messageId");
  }

  @SuppressWarnings("unchecked")
  public String getDeeplinkId() {
    // Returns null both for an explicit null and for Builder-made args that never received a
    // deeplinkId.
    return (String) arguments.get("deeplinkId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every construction path shown stores communityId and messageId, so these two checks pass for
    // any instance of this class.
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.putString("communityId", communityId);
    }
    if (arguments.containsKey("messageId")) {
      String messageId = (String) arguments.get("messageId");
      __result.putString("messageId", messageId);
    }
    // An absent deeplinkId is written as "none", so reading the Bundle back gives "none" instead
    // of an absent key. A stored null is written as null.
    if (arguments.containsKey("deeplinkId")) {
      String deeplinkId = (String) arguments.get("deeplinkId");
      __result.putString("deeplinkId", deeplinkId);
    } else {
      __result.putString("deeplinkId", "none");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, including the "none" fallback, so fromSavedStateHandle on the
    // result accepts it.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("communityId")) {
      String communityId = (String) arguments.get("communityId");
      __result.set("communityId", communityId);
    }
    if (arguments.containsKey("messageId")) {
      String messageId = (String) arguments.get("messageId");
      __result.set("messageId", messageId);
    }
    if (arguments.containsKey("deeplinkId")) {
      String deeplinkId = (String) arguments.get("deeplinkId");
      __result.set("deeplinkId", deeplinkId);
    } else {
      __result.set("deeplinkId", "none");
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
    SocialCommentFragmentArgs that = (SocialCommentFragmentArgs) object;
    if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
      return false;
    }
    if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
      return false;
    }
    if (arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
      return false;
    }
    if (getMessageId() != null ? !getMessageId().equals(that.getMessageId()) : that.getMessageId() != null) {
      return false;
    }
    // Because presence counts, Builder args built without setDeeplinkId are not equal to
    // fromBundle(args.toBundle()), which holds "none".
    if (arguments.containsKey("deeplinkId") != that.arguments.containsKey("deeplinkId")) {
      return false;
    }
    if (getDeeplinkId() != null ? !getDeeplinkId().equals(that.getDeeplinkId()) : that.getDeeplinkId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Null values add 0. Example: with communityId "a" (hash 97), messageId "b" (98) and a null
    // deeplinkId, the steps give 31+97 = 128, then 3968+98 = 4066, then 126046.
    int result = 1;
    result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
    result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
    result = 31 * result + (getDeeplinkId() != null ? getDeeplinkId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SocialCommentFragmentArgs{"
        + "communityId=" + getCommunityId()
        + ", messageId=" + getMessageId()
        + ", deeplinkId=" + getDeeplinkId()
        + "}";
  }

  /**
   * Collects arguments in its own map and produces immutable-by-API args through build. The
   * required values are enforced by the String constructor and the setters.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's entries, so setter calls change only this builder.
     */
    public Builder(SocialCommentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each required value is checked before use. A null throws, and the partly filled builder is
     * never returned.
     */
    public Builder(String communityId, String messageId) {
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("communityId", communityId);
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageId", messageId);
    }

    /**
     * Because the private constructor copies the map, one builder can build several independent
     * instances.
     */
    public SocialCommentFragmentArgs build() {
      SocialCommentFragmentArgs result = new SocialCommentFragmentArgs(arguments);
      return result;
    }

    public Builder setCommunityId(String communityId) {
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("communityId", communityId);
      return this;
    }

    public Builder setMessageId(String messageId) {
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageId", messageId);
      return this;
    }

    /**
     * Has no null check: a null stored here counts as a present key, so toBundle writes null
     * instead of "none".
     */
    public Builder setDeeplinkId(String deeplinkId) {
      this.arguments.put("deeplinkId", deeplinkId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }

    @SuppressWarnings("unchecked")
    public String getMessageId() {
      return (String) arguments.get("messageId");
    }

    @SuppressWarnings("unchecked")
    public String getDeeplinkId() {
      return (String) arguments.get("deeplinkId");
    }
  }
}
