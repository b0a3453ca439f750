/*
 * Holds the arguments of the stories screen in one private map. Four values are required
 * (orientation, image_type, imageArr, counter) and three nullable strings are optional (source,
 * message, messageId). fromBundle and fromSavedStateHandle read each key in turn: they throw
 * IllegalArgumentException when a required key is absent and store an explicit null when an
 * optional one is. The Builder fills the same map directly. toBundle and toSavedStateHandle write
 * each stored key back, and write every optional key even when unset, so their output reads back
 * through the matching factory. equals compares whether each key is present as well as its value.
 */
package com.fennevia.v2.home.imagecard.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.home.base.model.ImageNav;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class StoriesFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value, with counter boxed as an Integer. The keys use the bundle names,
   * so the image type sits under "image_type" while its getter is getImageType.
   */
  private final HashMap arguments = new HashMap();

  private StoriesFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so a built instance does not follow later Builder changes.
   */
  private StoriesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StoriesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StoriesFragmentArgs __result = new StoriesFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(StoriesFragmentArgs.class.getClassLoader());
    // Required keys are checked in declaration order and the first missing one throws. For
    // example, a bundle lacking both orientation and counter reports orientation.
    if (bundle.containsKey("orientation")) {
      String orientation;
      // getString returns null when the key holds null or a non-String value, and that null is
      // stored as is; this branch requires only presence.
      orientation = bundle.getString("orientation");
      __result.arguments.put("orientation", orientation);
    } else {
      throw new IllegalArgumentException("Required argument \"orientation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("image_type")) {
      String imageType;
      imageType = bundle.getString("image_type");
      __result.arguments.put("image_type", imageType);
    } else {
      throw new IllegalArgumentException("Required argument \"image_type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("imageArr")) {
      ImageNav imageArr;
      // Tests the declared class, not the value. If ImageNav were neither Parcelable nor
      // Serializable, the bundle could not have carried it.
      if (!Parcelable.class.isAssignableFrom(ImageNav.class) && !Serializable.class.isAssignableFrom(ImageNav.class)) {
        throw new UnsupportedOperationException(ImageNav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        // A null under this key is stored like any other value; only the key's presence is
        // required.
        imageArr = (ImageNav) bundle.get("imageArr");
      }
      __result.arguments.put("imageArr", imageArr);
    } else {
      throw new IllegalArgumentException("Required argument \"imageArr\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("counter")) {
      int counter;
      // getInt returns 0 when the key holds a non-int value, so presence alone does not prove the
      // stored count came from the caller.
      counter = bundle.getInt("counter");
      __result.arguments.put("counter", counter);
    } else {
      throw new IllegalArgumentException("Required argument \"counter\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      // Optional keys that are missing are still put into the map as null. After parsing,
      // containsKey is true for all seven keys, and equals relies on that.
      __result.arguments.put("source", null);
    }
    if (bundle.containsKey("message")) {
      String message;
      message = bundle.getString("message");
      __result.arguments.put("message", message);
    } else {
      __result.arguments.put("message", null);
    }
    if (bundle.containsKey("messageId")) {
      String messageId;
      messageId = bundle.getString("messageId");
      __result.arguments.put("messageId", messageId);
    } else {
      __result.arguments.put("messageId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StoriesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StoriesFragmentArgs __result = new StoriesFragmentArgs();
    if (savedStateHandle.contains("orientation")) {
      String orientation;
      orientation = (String) savedStateHandle.get("orientation");
      __result.arguments.put("orientation", orientation);
    } else {
      throw new IllegalArgumentException("Required argument \"orientation\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("image_type")) {
      String imageType;
      imageType = (String) savedStateHandle.get("image_type");
      __result.arguments.put("image_type", imageType);
    } else {
      throw new IllegalArgumentException("Required argument \"image_type\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("imageArr")) {
      ImageNav imageArr;
      imageArr = (ImageNav) savedStateHandle.get("imageArr");
      __result.arguments.put("imageArr", imageArr);
    } else {
      throw new IllegalArgumentException("Required argument \"imageArr\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("counter")) {
      int counter;
      // Casting Object to int unboxes an Integer. A present key holding null throws
      // NullPointerException here, and a non-Integer value throws ClassCastException.
      counter = (int) savedStateHandle.get("counter");
      __result.arguments.put("counter", counter);
    } else {
      throw new IllegalArgumentException("Required argument \"counter\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      // Same default as fromBundle: an absent optional key becomes an explicit null entry.
      __result.arguments.put("source", null);
    }
    if (savedStateHandle.contains("message")) {
      String message;
      message = (String) savedStateHandle.get("message");
      __result.arguments.put("message", message);
    } else {
      __result.arguments.put("message", null);
    }
    if (savedStateHandle.contains("messageId")) {
      String messageId;
      messageId = (String) savedStateHandle.get("messageId");
      __result.arguments.put("messageId", messageId);
    } else {
      __result.arguments.put("messageId", null);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public String getOrientation() {
    return (String) arguments.get("orientation");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public String getImageType() {
    return (String) arguments.get("image_type");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public ImageNav getImageArr() {
    return (ImageNav) arguments.get("imageArr");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public int getCounter() {
    // Unboxes the stored Integer and throws NullPointerException if no counter is stored.
    return (int) arguments.get("counter");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @Nullable
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @Nullable
  public String getMessageId() {
    return (String) arguments.get("messageId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Required keys are written only when present. On instances from the factories or from
    // Builder(required values), all four are present.
    if (arguments.containsKey("orientation")) {
      String orientation = (String) arguments.get("orientation");
      __result.putString("orientation", orientation);
    }
    if (arguments.containsKey("image_type")) {
      String imageType = (String) arguments.get("image_type");
      __result.putString("image_type", imageType);
    }
    if (arguments.containsKey("imageArr")) {
      ImageNav imageArr = (ImageNav) arguments.get("imageArr");
      // A null imageArr takes the Parcelable branch, where Parcelable.class.cast and putParcelable
      // both accept null.
      if (Parcelable.class.isAssignableFrom(ImageNav.class) || imageArr == null) {
        __result.putParcelable("imageArr", Parcelable.class.cast(imageArr));
      } else if (Serializable.class.isAssignableFrom(ImageNav.class)) {
        __result.putSerializable("imageArr", Serializable.class.cast(imageArr));
      } else {
        throw new UnsupportedOperationException(ImageNav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("counter")) {
      int counter = (int) arguments.get("counter");
      __result.putInt("counter", counter);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      // An absent optional key is still written as a null string. The bundle therefore always
      // holds all three optional keys, and fromBundle finds them present.
      __result.putString("source", null);
    }
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    } else {
      __result.putString("message", null);
    }
    if (arguments.containsKey("messageId")) {
      String messageId = (String) arguments.get("messageId");
      __result.putString("messageId", messageId);
    } else {
      __result.putString("messageId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, including the null entries for unset optional keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("orientation")) {
      String orientation = (String) arguments.get("orientation");
      __result.set("orientation", orientation);
    }
    if (arguments.containsKey("image_type")) {
      String imageType = (String) arguments.get("image_type");
      __result.set("image_type", imageType);
    }
    if (arguments.containsKey("imageArr")) {
      ImageNav imageArr = (ImageNav) arguments.get("imageArr");
      if (Parcelable.class.isAssignableFrom(ImageNav.class) || imageArr == null) {
        __result.set("imageArr", Parcelable.class.cast(imageArr));
      } else if (Serializable.class.isAssignableFrom(ImageNav.class)) {
        __result.set("imageArr", Serializable.class.cast(imageArr));
      } else {
        throw new UnsupportedOperationException(ImageNav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("counter")) {
      int counter = (int) arguments.get("counter");
      __result.set("counter", counter);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      __result.set("source", null);
    }
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.set("message", message);
    } else {
      __result.set("message", null);
    }
    if (arguments.containsKey("messageId")) {
      String messageId = (String) arguments.get("messageId");
      __result.set("messageId", messageId);
    } else {
      __result.set("messageId", null);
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
    StoriesFragmentArgs that = (StoriesFragmentArgs) object;
    // For each key, presence is compared before value, because get returns null both when a key is
    // absent and when it maps to null. Keys are compared in field order.
    if (arguments.containsKey("orientation") != that.arguments.containsKey("orientation")) {
      return false;
    }
    if (getOrientation() != null ? !getOrientation().equals(that.getOrientation()) : that.getOrientation() != null) {
      return false;
    }
    if (arguments.containsKey("image_type") != that.arguments.containsKey("image_type")) {
      return false;
    }
    if (getImageType() != null ? !getImageType().equals(that.getImageType()) : that.getImageType() != null) {
      return false;
    }
    if (arguments.containsKey("imageArr") != that.arguments.containsKey("imageArr")) {
      return false;
    }
    if (getImageArr() != null ? !getImageArr().equals(that.getImageArr()) : that.getImageArr() != null) {
      return false;
    }
    if (arguments.containsKey("counter") != that.arguments.containsKey("counter")) {
      return false;
    }
    // Counters are compared as unboxed ints, so equal numbers match regardless of which Integer
    // object holds them.
    if (getCounter() != that.getCounter()) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
      return false;
    }
    if (getMessageId() != null ? !getMessageId().equals(that.getMessageId()) : that.getMessageId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result = 31 * result + fieldHash, with null counting as 0, in the
    // order orientation, image_type, imageArr, counter, source, message, messageId. For example,
    // with every object field null and counter 2, the running value goes 31, 961, 29791, then
    // 923523. Later steps can exceed the int range, and Java int arithmetic wraps silently.
    int result = 1;
    result = 31 * result + (getOrientation() != null ? getOrientation().hashCode() : 0);
    result = 31 * result + (getImageType() != null ? getImageType().hashCode() : 0);
    result = 31 * result + (getImageArr() != null ? getImageArr().hashCode() : 0);
    result = 31 * result + getCounter();
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the getter values, so a null optional field shows as "null".
    return "StoriesFragmentArgs{"
        + "orientation=" + getOrientation()
        + ", imageType=" + getImageType()
        + ", imageArr=" + getImageArr()
        + ", counter=" + getCounter()
        + ", source=" + getSource()
        + ", message=" + getMessage()
        + ", messageId=" + getMessageId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies all entries, including explicit nulls, so an instance rebuilt without changes stays
     * equal to the original.
     */
    public Builder(StoriesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Sets only the four required keys and stores them as given. The optional keys stay absent
     * until a setter runs.
     */
    public Builder(@NonNull String orientation, @NonNull String imageType,
                                       @NonNull ImageNav imageArr, int counter) {
      this.arguments.put("orientation", orientation);
      this.arguments.put("image_type", imageType);
      this.arguments.put("imageArr", imageArr);
      this.arguments.put("counter", counter);
    }

    @NonNull
    public StoriesFragmentArgs build() {
      // Copies the map, so the Builder can be reused after build without changing the result.
      StoriesFragmentArgs result = new StoriesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrientation(@NonNull String orientation) {
      this.arguments.put("orientation", orientation);
      return this;
    }

    @NonNull
    public Builder setImageType(@NonNull String imageType) {
      this.arguments.put("image_type", imageType);
      return this;
    }

    @NonNull
    public Builder setImageArr(@NonNull ImageNav imageArr) {
      this.arguments.put("imageArr", imageArr);
      return this;
    }

    @NonNull
    public Builder setCounter(int counter) {
      this.arguments.put("counter", counter);
      return this;
    }

    @NonNull
    public Builder setSource(@Nullable String source) {
      // Null is accepted. An explicit null and a never-set key both read back as null through
      // getSource, but they differ in containsKey, which equals checks. So a Builder that skips
      // the optional setters builds an instance unequal to one parsed from a bundle with the same
      // values.
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    public Builder setMessage(@Nullable String message) {
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    public Builder setMessageId(@Nullable String messageId) {
      this.arguments.put("messageId", messageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrientation() {
      return (String) arguments.get("orientation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageType() {
      return (String) arguments.get("image_type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ImageNav getImageArr() {
      return (ImageNav) arguments.get("imageArr");
    }

    @SuppressWarnings("unchecked")
    public int getCounter() {
      // Unboxes the stored Integer and throws NullPointerException if no counter has been put into
      // this Builder's map.
      return (int) arguments.get("counter");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessageId() {
      return (String) arguments.get("messageId");
    }
  }
}
