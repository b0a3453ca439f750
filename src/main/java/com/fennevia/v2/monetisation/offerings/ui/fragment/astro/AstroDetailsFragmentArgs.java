/*
 * Holds the two navigation arguments of the astro details screen: an optional `Agent` and an int
 * card position that defaults to 0. An instance comes from a `Bundle` (`fromBundle`), a
 * `SavedStateHandle` (`fromSavedStateHandle`) or the `Builder`, and can be written back to either
 * container. Both readers fill every key, putting in null or 0 when a value is missing, so later
 * reads find each key. All paths share one name-keyed map. That map also backs `equals`,
 * `hashCode` and `toString`.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AstroDetailsFragmentArgs implements NavArgs {
  /**
   * Maps "agent" and "card_vertical_position" to their values. The getters cast from this map, so
   * the position must be stored as an `Integer`.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AstroDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AstroDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so changes to the builder after `build()` do not change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AstroDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AstroDetailsFragmentArgs __result = new AstroDetailsFragmentArgs();
    // Sets the bundle's class loader to the app's before any read, so a parcelled `Agent` can be
    // rebuilt.
    bundle.setClassLoader(AstroDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("agent")) {
      // Reading is allowed only if the declared `Agent` class is `Parcelable` or `Serializable`;
      // otherwise `UnsupportedOperationException` is thrown even when a value is present.
      if (Parcelable.class.isAssignableFrom(Agent.class) || Serializable.class.isAssignableFrom(Agent.class)) {
        Agent agent = (Agent) bundle.get("agent");
        __result.arguments.put("agent", agent);
      } else {
        throw new UnsupportedOperationException(Agent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing agent is stored as an explicit null, so the key exists and `equals` treats it as
      // present.
      __result.arguments.put("agent", null);
    }
    if (bundle.containsKey("card_vertical_position")) {
      int cardVerticalPosition = bundle.getInt("card_vertical_position");
      __result.arguments.put("card_vertical_position", cardVerticalPosition);
    } else {
      // A missing position becomes 0, e.g. a bundle with only "agent" yields
      // `getCardVerticalPosition()` == 0.
      __result.arguments.put("card_vertical_position", 0);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AstroDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AstroDetailsFragmentArgs __result = new AstroDetailsFragmentArgs();
    if (savedStateHandle.contains("agent")) {
      // Unlike `fromBundle`, there is no interface check here; the stored object is cast straight
      // to `Agent`.
      Agent agent = (Agent) savedStateHandle.get("agent");
      __result.arguments.put("agent", agent);
    } else {
      __result.arguments.put("agent", null);
    }
    if (savedStateHandle.contains("card_vertical_position")) {
      // The stored object is unboxed to int, so it must be an `Integer`.
      int cardVerticalPosition = (int) savedStateHandle.get("card_vertical_position");
      __result.arguments.put("card_vertical_position", cardVerticalPosition);
    } else {
      __result.arguments.put("card_vertical_position", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Agent getAgent() {
    return (Agent) arguments.get("agent");
  }

  @SuppressWarnings("unchecked")
  public int getCardVerticalPosition() {
    return (int) arguments.get("card_vertical_position");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("agent")) {
      Agent agent = (Agent) arguments.get("agent");
      // As with reading, the declared class picks `putParcelable` or `putSerializable`, and a null
      // agent always goes through `putParcelable`.
      if (Parcelable.class.isAssignableFrom(Agent.class) || agent == null) {
        __result.putParcelable("agent", Parcelable.class.cast(agent));
      } else if (Serializable.class.isAssignableFrom(Agent.class)) {
        __result.putSerializable("agent", Serializable.class.cast(agent));
      } else {
        throw new UnsupportedOperationException(Agent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // This path runs only for instances made by the `Builder` without an agent; it still writes
      // the key with null.
      __result.putSerializable("agent", null);
    }
    if (arguments.containsKey("card_vertical_position")) {
      int cardVerticalPosition = (int) arguments.get("card_vertical_position");
      __result.putInt("card_vertical_position", cardVerticalPosition);
    } else {
      // A missing position is written as 0, which matches the default used when reading.
      __result.putInt("card_vertical_position", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("agent")) {
      Agent agent = (Agent) arguments.get("agent");
      // Mirrors `toBundle`, but writes into a new `SavedStateHandle` with the same keys and
      // defaults.
      if (Parcelable.class.isAssignableFrom(Agent.class) || agent == null) {
        __result.set("agent", Parcelable.class.cast(agent));
      } else if (Serializable.class.isAssignableFrom(Agent.class)) {
        __result.set("agent", Serializable.class.cast(agent));
      } else {
        throw new UnsupportedOperationException(Agent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("agent", null);
    }
    if (arguments.containsKey("card_vertical_position")) {
      int cardVerticalPosition = (int) arguments.get("card_vertical_position");
      __result.set("card_vertical_position", cardVerticalPosition);
    } else {
      __result.set("card_vertical_position", 0);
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
    AstroDetailsFragmentArgs that = (AstroDetailsFragmentArgs) object;
    // Key presence must match before values are compared, so an agent left unset in a `Builder`
    // differs from one set to null.
    if (arguments.containsKey("agent") != that.arguments.containsKey("agent")) {
      return false;
    }
    if (getAgent() != null ? !getAgent().equals(that.getAgent()) : that.getAgent() != null) {
      return false;
    }
    if (arguments.containsKey("card_vertical_position") !=
    that.arguments.containsKey("card_vertical_position")) {
      return false;
    }
    if (getCardVerticalPosition() != that.getCardVerticalPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the agent hash (0 for null) and then the position. E.g. null agent
    // and position 3 give 31*1+0 = 31, then 31*31+3 = 964.
    result = 31 * result + (getAgent() != null ? getAgent().hashCode() : 0);
    result = 31 * result + getCardVerticalPosition();
    return result;
  }

  @Override
  public String toString() {
    return "AstroDetailsFragmentArgs{"
        + "agent=" + getAgent()
        + ", cardVerticalPosition=" + getCardVerticalPosition()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AstroDetailsFragmentArgs original) {
      // Starts from a copy of the original's entries, so edits here do not touch `original`.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public AstroDetailsFragmentArgs build() {
      // Only keys that were set or copied go into the result; nothing is filled with a default
      // here.
      AstroDetailsFragmentArgs result = new AstroDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAgent(@Nullable Agent agent) {
      this.arguments.put("agent", agent);
      return this;
    }

    @NonNull
    public Builder setCardVerticalPosition(int cardVerticalPosition) {
      this.arguments.put("card_vertical_position", cardVerticalPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Agent getAgent() {
      return (Agent) arguments.get("agent");
    }

    @SuppressWarnings("unchecked")
    public int getCardVerticalPosition() {
      return (int) arguments.get("card_vertical_position");
    }
  }
}
