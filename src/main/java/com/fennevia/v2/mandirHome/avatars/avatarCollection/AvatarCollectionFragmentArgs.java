/*
 * Holds the navigation argument "source" for the avatar collection screen as a single required,
 * non-null string, and converts it to and from a Bundle or a SavedStateHandle. Values live in an
 * untyped HashMap keyed by argument name. Both this class and its Builder copy that map, so a
 * built instance is unaffected by later Builder changes. The static readers throw
 * IllegalArgumentException when "source" is absent or null, while toBundle and toSavedStateHandle
 * write it only if it is present. equals and hashCode depend only on the source value.
 */
package com.fennevia.v2.mandirHome.avatars.avatarCollection;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AvatarCollectionFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name; the no-argument constructor leaves it empty until a factory
   * fills it.
   */
  private final HashMap arguments = new HashMap();

  private AvatarCollectionFragmentArgs() {
  }

  private AvatarCollectionFragmentArgs(HashMap argumentsMap) {
    // Entries are copied, so later setSource calls on the Builder don't alter an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AvatarCollectionFragmentArgs fromBundle(Bundle bundle) {
    // The instance starts empty; every path below either stores "source" or throws, so a returned
    // instance always holds it.
    AvatarCollectionFragmentArgs __result = new AvatarCollectionFragmentArgs();
    // true when the bundle holds the "source" argument
    bundle.setClassLoader(AvatarCollectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      // getString also yields null when the key holds a non-string value, so that case is rejected
      // by the null check below.
      source = bundle.getString("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AvatarCollectionFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AvatarCollectionFragmentArgs __result = new AvatarCollectionFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      // The generic get is unchecked; a stored value of another type fails with ClassCastException
      // at this assignment rather than with the IllegalArgumentException below.
      source = savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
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
    AvatarCollectionFragmentArgs that = (AvatarCollectionFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking "source" never equals one
    // that holds it.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null source gives 31, and otherwise the result is 31 plus the string's hash, consistent
    // with equals comparing only source.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Because of the key check, an empty map yields an empty bundle instead of a "source" entry
    // set to null.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "AvatarCollectionFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so editing the Builder leaves the original
     * unchanged.
     */
    public Builder(AvatarCollectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    public AvatarCollectionFragmentArgs build() {
      // The constructor copies the map, so one Builder can build several independent instances.
      AvatarCollectionFragmentArgs result = new AvatarCollectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public Builder setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }
  }
}
