/*
 * Holds three string navigation arguments for a fragment (agent_id, call_id and astro_name) in one
 * untyped map, and moves them between that map and a Bundle or a SavedStateHandle. Instances come
 * from fromBundle or fromSavedStateHandle, which throw when any key is absent, or from the nested
 * Builder, whose map is copied into a new instance on build. Typed getters cast the map entries
 * back to String, and toBundle and toSavedStateHandle write back only the keys present in the map.
 * equals, hashCode and toString read through the getters, so two instances compare by their three
 * values.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AstroRatingFragmentArgs implements NavArgs {
  /**
   * The map is raw and keyed by the same strings as the Bundle; every value put into it is a
   * String or null, which the getters' casts depend on.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AstroRatingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AstroRatingFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder setters do not change an instance that was already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AstroRatingFragmentArgs fromBundle(Bundle bundle) {
    AstroRatingFragmentArgs __result = new AstroRatingFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(AstroRatingFragmentArgs.class.getClassLoader());
    // Each key must be present, but a present key holding null is accepted and stored as null. An
    // absent key throws IllegalArgumentException, so a bundle missing only call_id fails after
    // agent_id was already read.
    if (bundle.containsKey("agent_id")) {
      String agentId;
      agentId = bundle.getString("agent_id");
      __result.arguments.put("agent_id", agentId);
    } else {
      throw new IllegalArgumentException("Required argument \"agent_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("call_id")) {
      String callId;
      callId = bundle.getString("call_id");
      __result.arguments.put("call_id", callId);
    } else {
      throw new IllegalArgumentException("Required argument \"call_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("astro_name")) {
      String astroName;
      astroName = bundle.getString("astro_name");
      __result.arguments.put("astro_name", astroName);
    } else {
      throw new IllegalArgumentException("Required argument \"astro_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AstroRatingFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AstroRatingFragmentArgs __result = new AstroRatingFragmentArgs();
    // Keeps the same presence rules as fromBundle; a value under the key that is not a String
    // fails with ClassCastException at the cast.
    if (savedStateHandle.contains("agent_id")) {
      String agentId;
      agentId = (String) savedStateHandle.get("agent_id");
      __result.arguments.put("agent_id", agentId);
    } else {
      throw new IllegalArgumentException("Required argument \"agent_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("call_id")) {
      String callId;
      callId = (String) savedStateHandle.get("call_id");
      __result.arguments.put("call_id", callId);
    } else {
      throw new IllegalArgumentException("Required argument \"call_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("astro_name")) {
      String astroName;
      astroName = (String) savedStateHandle.get("astro_name");
      __result.arguments.put("astro_name", astroName);
    } else {
      throw new IllegalArgumentException("Required argument \"astro_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAgentId() {
    // Returns null both when the key is absent and when it holds null.
    return (String) arguments.get("agent_id");
  }

  @SuppressWarnings("unchecked")
  public String getCallId() {
    return (String) arguments.get("call_id");
  }

  @SuppressWarnings("unchecked")
  public String getAstroName() {
    return (String) arguments.get("astro_name");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key holding null is still written, as a null string under that key.
    if (arguments.containsKey("agent_id")) {
      String agentId = (String) arguments.get("agent_id");
      __result.putString("agent_id", agentId);
    }
    if (arguments.containsKey("call_id")) {
      String callId = (String) arguments.get("call_id");
      __result.putString("call_id", callId);
    }
    if (arguments.containsKey("astro_name")) {
      String astroName = (String) arguments.get("astro_name");
      __result.putString("astro_name", astroName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // key first, then value
    if (arguments.containsKey("agent_id")) {
      String agentId = (String) arguments.get("agent_id");
      __result.set("agent_id", agentId);
    }
    if (arguments.containsKey("call_id")) {
      String callId = (String) arguments.get("call_id");
      __result.set("call_id", callId);
    }
    if (arguments.containsKey("astro_name")) {
      String astroName = (String) arguments.get("astro_name");
      __result.set("astro_name", astroName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AstroRatingFragmentArgs that = (AstroRatingFragmentArgs) object;
    // Presence is compared before value, so an absent key and a key holding null are told apart
    // even though both getters return null for them.
    if (arguments.containsKey("agent_id") != that.arguments.containsKey("agent_id")) {
      return false;
    }
    if (getAgentId() != null ? !getAgentId().equals(that.getAgentId()) : that.getAgentId() != null) {
      return false;
    }
    if (arguments.containsKey("call_id") != that.arguments.containsKey("call_id")) {
      return false;
    }
    if (getCallId() != null ? !getCallId().equals(that.getCallId()) : that.getCallId() != null) {
      return false;
    }
    if (arguments.containsKey("astro_name") != that.arguments.containsKey("astro_name")) {
      return false;
    }
    if (getAstroName() != null ? !getAstroName().equals(that.getAstroName()) : that.getAstroName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values with multiplier 31, using 0 for null. With all three null: 31*1 = 31,
    // then 31*31 = 961, then 961*31 = 29791. Presence is ignored here, which still agrees with
    // equals because equal instances have equal values.
    int result = 1;
    result = 31 * result + (getAgentId() != null ? getAgentId().hashCode() : 0);
    result = 31 * result + (getCallId() != null ? getCallId().hashCode() : 0);
    result = 31 * result + (getAstroName() != null ? getAstroName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null values appear as the text "null".
    return "AstroRatingFragmentArgs{"
        + "agentId=" + getAgentId()
        + ", callId=" + getCallId()
        + ", astroName=" + getAstroName()
        + "}";
  }

  /**
   * Starts either from an existing instance or from all three values; each setter returns the
   * builder, so calls can be chained before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AstroRatingFragmentArgs original) {
      // Copies the map, so setter calls on the builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String agentId, String callId, String astroName) {
      this.arguments.put("agent_id", agentId);
      this.arguments.put("call_id", callId);
      this.arguments.put("astro_name", astroName);
    }

    public AstroRatingFragmentArgs build() {
      // Because the constructor copies the map, calling build more than once gives independent
      // instances.
      AstroRatingFragmentArgs result = new AstroRatingFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setAgentId(String agentId) {
      // Replaces any earlier value stored under this key.
      this.arguments.put("agent_id", agentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setCallId(String callId) {
      this.arguments.put("call_id", callId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setAstroName(String astroName) {
      this.arguments.put("astro_name", astroName);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getAgentId() {
      return (String) arguments.get("agent_id");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getCallId() {
      return (String) arguments.get("call_id");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getAstroName() {
      return (String) arguments.get("astro_name");
    }
  }
}
