/*
 * Carries one required, non-null HomeHeroContentCardModel under the key "modelArgs" to the
 * full-screen image screen. Values come in through fromBundle or fromSavedStateHandle, which both
 * reject a missing or null model, or through the Builder. All three paths fill the same private
 * map, and getModelArgs, the two converters, equals, hashCode and toString read from it. toBundle
 * and toSavedStateHandle choose Parcelable or Serializable storage from the model's declared type,
 * so the value reads back through the matching factory. An instance has no setters; to change a
 * value, copy it into a Builder and build a new one.
 */
package com.fennevia.v2.home.herocontentcard.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.home.herocontentcard.model.HomeHeroContentCardModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FullScreenImageFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value and holds only "modelArgs" here. It is non-null on any instance
   * made by the factories or by Builder(model).
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; only the static factories use it, and they fill the map before returning.
   */
  private FullScreenImageFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later Builder changes leave the built instance as it was.
   */
  private FullScreenImageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FullScreenImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FullScreenImageFragmentArgs __result = new FullScreenImageFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(FullScreenImageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("modelArgs")) {
      HomeHeroContentCardModel modelArgs;
      // Tests the declared class, not the value. If the model type is neither Parcelable nor
      // Serializable, the bundle could not have held it, so the read fails at once.
      if (!Parcelable.class.isAssignableFrom(HomeHeroContentCardModel.class) && !Serializable.class.isAssignableFrom(HomeHeroContentCardModel.class)) {
        throw new UnsupportedOperationException(HomeHeroContentCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        // Bundle.get returns whatever object is stored; the cast throws ClassCastException if
        // another type sits under this key.
        modelArgs = (HomeHeroContentCardModel) bundle.get("modelArgs");
      }
      // A key that is present but holds null is rejected too, which keeps getModelArgs non-null.
      if (modelArgs == null) {
        throw new IllegalArgumentException("Argument \"modelArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modelArgs", modelArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"modelArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FullScreenImageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FullScreenImageFragmentArgs __result = new FullScreenImageFragmentArgs();
    // No class loader or type test here: SavedStateHandle holds objects directly, so only presence
    // and non-null are checked.
    if (savedStateHandle.contains("modelArgs")) {
      HomeHeroContentCardModel modelArgs;
      modelArgs = (HomeHeroContentCardModel) savedStateHandle.get("modelArgs");
      if (modelArgs == null) {
        throw new IllegalArgumentException("Argument \"modelArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modelArgs", modelArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"modelArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public HomeHeroContentCardModel getModelArgs() {
    return (HomeHeroContentCardModel) arguments.get("modelArgs");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("modelArgs")) {
      HomeHeroContentCardModel modelArgs = (HomeHeroContentCardModel) arguments.get("modelArgs");
      // A null model takes the Parcelable branch, because Parcelable.class.cast(null) returns null
      // and putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(HomeHeroContentCardModel.class) || modelArgs == null) {
        __result.putParcelable("modelArgs", Parcelable.class.cast(modelArgs));
      } else if (Serializable.class.isAssignableFrom(HomeHeroContentCardModel.class)) {
        __result.putSerializable("modelArgs", Serializable.class.cast(modelArgs));
      } else {
        throw new UnsupportedOperationException(HomeHeroContentCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, so fromSavedStateHandle can read the same entry back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("modelArgs")) {
      HomeHeroContentCardModel modelArgs = (HomeHeroContentCardModel) arguments.get("modelArgs");
      if (Parcelable.class.isAssignableFrom(HomeHeroContentCardModel.class) || modelArgs == null) {
        __result.set("modelArgs", Parcelable.class.cast(modelArgs));
      } else if (Serializable.class.isAssignableFrom(HomeHeroContentCardModel.class)) {
        __result.set("modelArgs", Serializable.class.cast(modelArgs));
      } else {
        throw new UnsupportedOperationException(HomeHeroContentCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FullScreenImageFragmentArgs that = (FullScreenImageFragmentArgs) object;
    // Presence is compared first because get returns null both for an absent key and for a key
    // mapped to null.
    if (arguments.containsKey("modelArgs") != that.arguments.containsKey("modelArgs")) {
      return false;
    }
    if (getModelArgs() != null ? !getModelArgs().equals(that.getModelArgs()) : that.getModelArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1, so the result is 31 plus the model's hash. For example, a model hash of 5
    // gives 36, and no model gives 31.
    result = 31 * result + (getModelArgs() != null ? getModelArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullScreenImageFragmentArgs{"
        + "modelArgs=" + getModelArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so edits to this Builder leave the original instance unchanged.
     */
    public Builder(FullScreenImageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null up front, the same rule both factories apply, so build always yields a non-null
     * model.
     */
    public Builder(HomeHeroContentCardModel modelArgs) {
      if (modelArgs == null) {
        throw new IllegalArgumentException("Argument \"modelArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelArgs", modelArgs);
    }

    @NonNull
    public FullScreenImageFragmentArgs build() {
      FullScreenImageFragmentArgs result = new FullScreenImageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setModelArgs(@NonNull HomeHeroContentCardModel modelArgs) {
      if (modelArgs == null) {
        throw new IllegalArgumentException("Argument \"modelArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelArgs", modelArgs);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HomeHeroContentCardModel getModelArgs() {
      return (HomeHeroContentCardModel) arguments.get("modelArgs");
    }
  }
}
