/*
 * Holds the eleven arguments a navigation destination receives, in one untyped HashMap keyed by
 * fixed strings, and converts them to and from a Bundle or a SavedStateHandle. Instances come only
 * from fromBundle, fromSavedStateHandle or Builder.build. Each of those paths fills all eleven
 * keys or throws IllegalArgumentException, so every getter finds its key present. The same key
 * strings are used by every reader and writer below, so renaming one in a single place breaks the
 * round trip. The listener argument can only cross a Bundle if its declared type is Parcelable or
 * Serializable, and runtime checks on that class choose the storage call.
 */
package com.fennevia.v2.templetools.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TempleToolsBottomSheetArgs implements NavArgs {
  /**
   * Shared by all getters and converters. Values are String, boxed Integer or the listener, and
   * the int getters unbox the Integer entries.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only fromBundle and fromSavedStateHandle use this, and they fill every
   * key before returning.
   */
  @SuppressWarnings("unchecked")
  private TempleToolsBottomSheetArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later setter calls on the Builder that
   * supplied argumentsMap do not change the built object. The values themselves are shared
   * references, not copies.
   */
  @SuppressWarnings("unchecked")
  private TempleToolsBottomSheetArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the keys in a fixed order and stops at the first missing one, so a Bundle lacking both
   * god_id and category reports only god_id. Presence is tested with containsKey, so a key stored
   * with a null value passes and is kept as null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static TempleToolsBottomSheetArgs fromBundle(Bundle bundle) {
    TempleToolsBottomSheetArgs __result = new TempleToolsBottomSheetArgs();
    // Sets the class loader before any read so the Parcelable or Serializable listener can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(TempleToolsBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("god_id")) {
      String godId;
      // getString returns null when the stored value is not a String, so a wrongly typed entry
      // becomes null here instead of throwing.
      godId = bundle.getString("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      throw new IllegalArgumentException("Required argument \"god_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("god_avatar_code")) {
      String godAvatarCode;
      godAvatarCode = bundle.getString("god_avatar_code");
      __result.arguments.put("god_avatar_code", godAvatarCode);
    } else {
      throw new IllegalArgumentException("Required argument \"god_avatar_code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("onToolSelected")) {
      TempleToolsListFragment.TempleToolBottomsheetListener onToolSelected;
      // The test is on the declared listener type, not on the stored object. If that type is
      // neither Parcelable nor Serializable, this throws UnsupportedOperationException even when
      // the key is present.
      if (Parcelable.class.isAssignableFrom(TempleToolsListFragment.TempleToolBottomsheetListener.class) || Serializable.class.isAssignableFrom(TempleToolsListFragment.TempleToolBottomsheetListener.class)) {
        // The cast throws ClassCastException if the stored object is not a listener.
        onToolSelected = (TempleToolsListFragment.TempleToolBottomsheetListener) bundle.get("onToolSelected");
      } else {
        throw new UnsupportedOperationException(TempleToolsListFragment.TempleToolBottomsheetListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("onToolSelected", onToolSelected);
    } else {
      throw new IllegalArgumentException("Required argument \"onToolSelected\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("god_name")) {
      String godName;
      godName = bundle.getString("god_name");
      __result.arguments.put("god_name", godName);
    } else {
      throw new IllegalArgumentException("Required argument \"god_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("god_type")) {
      String godType;
      godType = bundle.getString("god_type");
      __result.arguments.put("god_type", godType);
    } else {
      throw new IllegalArgumentException("Required argument \"god_type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("god_avatar_pos")) {
      String godAvatarPos;
      godAvatarPos = bundle.getString("god_avatar_pos");
      __result.arguments.put("god_avatar_pos", godAvatarPos);
    } else {
      throw new IllegalArgumentException("Required argument \"god_avatar_pos\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("god_pos")) {
      String godPos;
      godPos = bundle.getString("god_pos");
      __result.arguments.put("god_pos", godPos);
    } else {
      throw new IllegalArgumentException("Required argument \"god_pos\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("category")) {
      String category;
      category = bundle.getString("category");
      __result.arguments.put("category", category);
    } else {
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("button_position")) {
      int buttonPosition;
      // getInt returns 0 when the value has another type, so after containsKey has passed, a 0
      // here can be a real 0 or a mistyped entry.
      buttonPosition = bundle.getInt("button_position");
      __result.arguments.put("button_position", buttonPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"button_position\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("maxOfferingItems")) {
      int maxOfferingItems;
      maxOfferingItems = bundle.getInt("maxOfferingItems");
      __result.arguments.put("maxOfferingItems", maxOfferingItems);
    } else {
      throw new IllegalArgumentException("Required argument \"maxOfferingItems\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("maxFlowerShowerItems")) {
      int maxFlowerShowerItems;
      maxFlowerShowerItems = bundle.getInt("maxFlowerShowerItems");
      __result.arguments.put("maxFlowerShowerItems", maxFlowerShowerItems);
    } else {
      throw new IllegalArgumentException("Required argument \"maxFlowerShowerItems\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Uses the same keys, order and missing-key errors as fromBundle, but reads through
   * SavedStateHandle.get, so no class loader is set and the listener's declared type is not
   * checked.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static TempleToolsBottomSheetArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TempleToolsBottomSheetArgs __result = new TempleToolsBottomSheetArgs();
    if (savedStateHandle.contains("god_id")) {
      String godId;
      godId = savedStateHandle.get("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      throw new IllegalArgumentException("Required argument \"god_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("god_avatar_code")) {
      String godAvatarCode;
      godAvatarCode = savedStateHandle.get("god_avatar_code");
      __result.arguments.put("god_avatar_code", godAvatarCode);
    } else {
      throw new IllegalArgumentException("Required argument \"god_avatar_code\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("onToolSelected")) {
      TempleToolsListFragment.TempleToolBottomsheetListener onToolSelected;
      // The generic get is inferred as the listener type, so a stored value of another type fails
      // with ClassCastException at this assignment.
      onToolSelected = savedStateHandle.get("onToolSelected");
      __result.arguments.put("onToolSelected", onToolSelected);
    } else {
      throw new IllegalArgumentException("Required argument \"onToolSelected\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("god_name")) {
      String godName;
      godName = savedStateHandle.get("god_name");
      __result.arguments.put("god_name", godName);
    } else {
      throw new IllegalArgumentException("Required argument \"god_name\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("god_type")) {
      String godType;
      godType = savedStateHandle.get("god_type");
      __result.arguments.put("god_type", godType);
    } else {
      throw new IllegalArgumentException("Required argument \"god_type\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("god_avatar_pos")) {
      String godAvatarPos;
      godAvatarPos = savedStateHandle.get("god_avatar_pos");
      __result.arguments.put("god_avatar_pos", godAvatarPos);
    } else {
      throw new IllegalArgumentException("Required argument \"god_avatar_pos\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("god_pos")) {
      String godPos;
      godPos = savedStateHandle.get("god_pos");
      __result.arguments.put("god_pos", godPos);
    } else {
      throw new IllegalArgumentException("Required argument \"god_pos\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("category")) {
      String category;
      category = savedStateHandle.get("category");
      __result.arguments.put("category", category);
    } else {
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("button_position")) {
      int buttonPosition;
      // get yields a boxed Integer that is unboxed into int here, so a key present with a null
      // value throws NullPointerException rather than IllegalArgumentException.
      buttonPosition = savedStateHandle.get("button_position");
      __result.arguments.put("button_position", buttonPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"button_position\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("maxOfferingItems")) {
      int maxOfferingItems;
      maxOfferingItems = savedStateHandle.get("maxOfferingItems");
      __result.arguments.put("maxOfferingItems", maxOfferingItems);
    } else {
      throw new IllegalArgumentException("Required argument \"maxOfferingItems\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("maxFlowerShowerItems")) {
      int maxFlowerShowerItems;
      maxFlowerShowerItems = savedStateHandle.get("maxFlowerShowerItems");
      __result.arguments.put("maxFlowerShowerItems", maxFlowerShowerItems);
    } else {
      throw new IllegalArgumentException("Required argument \"maxFlowerShowerItems\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The String and listener getters return null only when null was stored, because every instance
   * holds all eleven keys.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getGodId() {
    return (String) arguments.get("god_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGodAvatarCode() {
    return (String) arguments.get("god_avatar_code");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public TempleToolsListFragment.TempleToolBottomsheetListener getOnToolSelected() {
    return (TempleToolsListFragment.TempleToolBottomsheetListener) arguments.get("onToolSelected");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGodName() {
    return (String) arguments.get("god_name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGodType() {
    return (String) arguments.get("god_type");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGodAvatarPos() {
    return (String) arguments.get("god_avatar_pos");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGodPos() {
    return (String) arguments.get("god_pos");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCategory() {
    return (String) arguments.get("category");
  }

  /**
   * The stored Integer is never null: getInt cannot return null, fromSavedStateHandle fails before
   * storing a null int, and the Builder takes primitive ints. So this unboxing cannot throw.
   */
  @SuppressWarnings("unchecked")
  public int getButtonPosition() {
    return (int) arguments.get("button_position");
  }

  @SuppressWarnings("unchecked")
  public int getMaxOfferingItems() {
    return (int) arguments.get("maxOfferingItems");
  }

  @SuppressWarnings("unchecked")
  public int getMaxFlowerShowerItems() {
    return (int) arguments.get("maxFlowerShowerItems");
  }

  /**
   * Writes under the same keys and types that fromBundle reads. Every containsKey test passes for
   * instances created in this class, so all eleven keys are written.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.putString("god_id", godId);
    }
    if (arguments.containsKey("god_avatar_code")) {
      String godAvatarCode = (String) arguments.get("god_avatar_code");
      __result.putString("god_avatar_code", godAvatarCode);
    }
    if (arguments.containsKey("onToolSelected")) {
      TempleToolsListFragment.TempleToolBottomsheetListener onToolSelected = (TempleToolsListFragment.TempleToolBottomsheetListener) arguments.get("onToolSelected");
      // A null listener takes the Parcelable branch, because Parcelable.class.cast(null) returns
      // null and putParcelable accepts it. A non-null listener goes to putSerializable only when
      // its type is Serializable but not Parcelable.
      if (Parcelable.class.isAssignableFrom(TempleToolsListFragment.TempleToolBottomsheetListener.class) || onToolSelected == null) {
        __result.putParcelable("onToolSelected", Parcelable.class.cast(onToolSelected));
      } else if (Serializable.class.isAssignableFrom(TempleToolsListFragment.TempleToolBottomsheetListener.class)) {
        __result.putSerializable("onToolSelected", Serializable.class.cast(onToolSelected));
      } else {
        throw new UnsupportedOperationException(TempleToolsListFragment.TempleToolBottomsheetListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("god_name")) {
      String godName = (String) arguments.get("god_name");
      __result.putString("god_name", godName);
    }
    if (arguments.containsKey("god_type")) {
      String godType = (String) arguments.get("god_type");
      __result.putString("god_type", godType);
    }
    if (arguments.containsKey("god_avatar_pos")) {
      String godAvatarPos = (String) arguments.get("god_avatar_pos");
      __result.putString("god_avatar_pos", godAvatarPos);
    }
    if (arguments.containsKey("god_pos")) {
      String godPos = (String) arguments.get("god_pos");
      __result.putString("god_pos", godPos);
    }
    if (arguments.containsKey("category")) {
      String category = (String) arguments.get("category");
      __result.putString("category", category);
    }
    if (arguments.containsKey("button_position")) {
      int buttonPosition = (int) arguments.get("button_position");
      __result.putInt("button_position", buttonPosition);
    }
    if (arguments.containsKey("maxOfferingItems")) {
      int maxOfferingItems = (int) arguments.get("maxOfferingItems");
      __result.putInt("maxOfferingItems", maxOfferingItems);
    }
    if (arguments.containsKey("maxFlowerShowerItems")) {
      int maxFlowerShowerItems = (int) arguments.get("maxFlowerShowerItems");
      __result.putInt("maxFlowerShowerItems", maxFlowerShowerItems);
    }
    return __result;
  }

  /**
   * Fills a new SavedStateHandle with the same keys as toBundle. The two casts on the listener
   * only check its type, because the same object is passed to set in either branch.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.set("god_id", godId);
    }
    if (arguments.containsKey("god_avatar_code")) {
      String godAvatarCode = (String) arguments.get("god_avatar_code");
      __result.set("god_avatar_code", godAvatarCode);
    }
    if (arguments.containsKey("onToolSelected")) {
      TempleToolsListFragment.TempleToolBottomsheetListener onToolSelected = (TempleToolsListFragment.TempleToolBottomsheetListener) arguments.get("onToolSelected");
      if (Parcelable.class.isAssignableFrom(TempleToolsListFragment.TempleToolBottomsheetListener.class) || onToolSelected == null) {
        __result.set("onToolSelected", Parcelable.class.cast(onToolSelected));
      } else if (Serializable.class.isAssignableFrom(TempleToolsListFragment.TempleToolBottomsheetListener.class)) {
        __result.set("onToolSelected", Serializable.class.cast(onToolSelected));
      } else {
        throw new UnsupportedOperationException(TempleToolsListFragment.TempleToolBottomsheetListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("god_name")) {
      String godName = (String) arguments.get("god_name");
      __result.set("god_name", godName);
    }
    if (arguments.containsKey("god_type")) {
      String godType = (String) arguments.get("god_type");
      __result.set("god_type", godType);
    }
    if (arguments.containsKey("god_avatar_pos")) {
      String godAvatarPos = (String) arguments.get("god_avatar_pos");
      __result.set("god_avatar_pos", godAvatarPos);
    }
    if (arguments.containsKey("god_pos")) {
      String godPos = (String) arguments.get("god_pos");
      __result.set("god_pos", godPos);
    }
    if (arguments.containsKey("category")) {
      String category = (String) arguments.get("category");
      __result.set("category", category);
    }
    if (arguments.containsKey("button_position")) {
      int buttonPosition = (int) arguments.get("button_position");
      __result.set("button_position", buttonPosition);
    }
    if (arguments.containsKey("maxOfferingItems")) {
      int maxOfferingItems = (int) arguments.get("maxOfferingItems");
      __result.set("maxOfferingItems", maxOfferingItems);
    }
    if (arguments.containsKey("maxFlowerShowerItems")) {
      int maxFlowerShowerItems = (int) arguments.get("maxFlowerShowerItems");
      __result.set("maxFlowerShowerItems", maxFlowerShowerItems);
    }
    return __result;
  }

  /**
   * Compares key presence and then value for each argument in field order, returning false at the
   * first difference. Strings and the listener use equals, with two nulls counting as equal, and
   * ints compare by value.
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
    // The getClass check above guarantees this cast succeeds; an instance of a subclass has
    // already returned false.
    TempleToolsBottomSheetArgs that = (TempleToolsBottomSheetArgs) object;
    if (arguments.containsKey("god_id") != that.arguments.containsKey("god_id")) {
      return false;
    }
    if (getGodId() != null ? !getGodId().equals(that.getGodId()) : that.getGodId() != null) {
      return false;
    }
    if (arguments.containsKey("god_avatar_code") != that.arguments.containsKey("god_avatar_code")) {
      return false;
    }
    if (getGodAvatarCode() != null ? !getGodAvatarCode().equals(that.getGodAvatarCode()) : that.getGodAvatarCode() != null) {
      return false;
    }
    if (arguments.containsKey("onToolSelected") != that.arguments.containsKey("onToolSelected")) {
      return false;
    }
    // The listener is compared with its own equals, so if its class does not override equals, two
    // distinct listener objects make the args unequal.
    if (getOnToolSelected() != null ? !getOnToolSelected().equals(that.getOnToolSelected()) : that.getOnToolSelected() != null) {
      return false;
    }
    if (arguments.containsKey("god_name") != that.arguments.containsKey("god_name")) {
      return false;
    }
    if (getGodName() != null ? !getGodName().equals(that.getGodName()) : that.getGodName() != null) {
      return false;
    }
    if (arguments.containsKey("god_type") != that.arguments.containsKey("god_type")) {
      return false;
    }
    if (getGodType() != null ? !getGodType().equals(that.getGodType()) : that.getGodType() != null) {
      return false;
    }
    if (arguments.containsKey("god_avatar_pos") != that.arguments.containsKey("god_avatar_pos")) {
      return false;
    }
    if (getGodAvatarPos() != null ? !getGodAvatarPos().equals(that.getGodAvatarPos()) : that.getGodAvatarPos() != null) {
      return false;
    }
    if (arguments.containsKey("god_pos") != that.arguments.containsKey("god_pos")) {
      return false;
    }
    if (getGodPos() != null ? !getGodPos().equals(that.getGodPos()) : that.getGodPos() != null) {
      return false;
    }
    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    if (arguments.containsKey("button_position") != that.arguments.containsKey("button_position")) {
      return false;
    }
    if (getButtonPosition() != that.getButtonPosition()) {
      return false;
    }
    if (arguments.containsKey("maxOfferingItems") != that.arguments.containsKey("maxOfferingItems")) {
      return false;
    }
    if (getMaxOfferingItems() != that.getMaxOfferingItems()) {
      return false;
    }
    if (arguments.containsKey("maxFlowerShowerItems") != that.arguments.containsKey("maxFlowerShowerItems")) {
      return false;
    }
    if (getMaxFlowerShowerItems() != that.getMaxFlowerShowerItems()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the fields with multiplier 31 in the same order as equals, with null counting as 0, and
   * int overflow wraps. Changing only buttonPosition from 0 to 1 raises the result by 961 (31
   * times 31), because two more fields follow it and each multiplies by 31.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getGodId() != null ? getGodId().hashCode() : 0);
    result = 31 * result + (getGodAvatarCode() != null ? getGodAvatarCode().hashCode() : 0);
    result = 31 * result + (getOnToolSelected() != null ? getOnToolSelected().hashCode() : 0);
    result = 31 * result + (getGodName() != null ? getGodName().hashCode() : 0);
    result = 31 * result + (getGodType() != null ? getGodType().hashCode() : 0);
    result = 31 * result + (getGodAvatarPos() != null ? getGodAvatarPos().hashCode() : 0);
    result = 31 * result + (getGodPos() != null ? getGodPos().hashCode() : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + getButtonPosition();
    result = 31 * result + getMaxOfferingItems();
    result = 31 * result + getMaxFlowerShowerItems();
    return result;
  }

  /**
   * Reads through the getters, so null values print as the word null and the listener prints
   * through its own toString.
   */
  @Override
  public String toString() {
    return "TempleToolsBottomSheetArgs{"
        + "godId=" + getGodId()
        + ", godAvatarCode=" + getGodAvatarCode()
        + ", onToolSelected=" + getOnToolSelected()
        + ", godName=" + getGodName()
        + ", godType=" + getGodType()
        + ", godAvatarPos=" + getGodAvatarPos()
        + ", godPos=" + getGodPos()
        + ", category=" + getCategory()
        + ", buttonPosition=" + getButtonPosition()
        + ", maxOfferingItems=" + getMaxOfferingItems()
        + ", maxFlowerShowerItems=" + getMaxFlowerShowerItems()
        + "}";
  }

  /**
   * Mutable staging map for a new instance. Both constructors fill all eleven keys, so the
   * Builder's int getters can unbox them and build() always yields a complete instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters here leave original unchanged, while the strings and
     * the listener stay shared references.
     */
    @SuppressWarnings("unchecked")
    public Builder(TempleToolsBottomSheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Arguments are matched by position, so callers must follow this parameter order. Nothing is
     * checked for null: null strings or a null listener are stored and later returned by the
     * getters.
     */
    @SuppressWarnings("unchecked")
    public Builder(String godId, String godAvatarCode,
        TempleToolsListFragment.TempleToolBottomsheetListener onToolSelected,
        String godName, String godType, String godAvatarPos,
        String godPos, String category, int buttonPosition, int maxOfferingItems,
        int maxFlowerShowerItems) {
      this.arguments.put("god_id", godId);
      this.arguments.put("god_avatar_code", godAvatarCode);
      this.arguments.put("onToolSelected", onToolSelected);
      this.arguments.put("god_name", godName);
      this.arguments.put("god_type", godType);
      this.arguments.put("god_avatar_pos", godAvatarPos);
      this.arguments.put("god_pos", godPos);
      this.arguments.put("category", category);
      this.arguments.put("button_position", buttonPosition);
      this.arguments.put("maxOfferingItems", maxOfferingItems);
      this.arguments.put("maxFlowerShowerItems", maxFlowerShowerItems);
    }

    /**
     * Each call returns an independent instance because the constructor copies the map, so the
     * Builder can be changed and built again without altering earlier results.
     */
    @NonNull
    public TempleToolsBottomSheetArgs build() {
      TempleToolsBottomSheetArgs result = new TempleToolsBottomSheetArgs(arguments);
      return result;
    }

    /**
     * Each setter overwrites one key and returns this for chaining; null is stored as given.
     */
    @NonNull
    public Builder setGodId(String godId) {
      this.arguments.put("god_id", godId);
      return this;
    }

    @NonNull
    public Builder setGodAvatarCode(String godAvatarCode) {
      this.arguments.put("god_avatar_code", godAvatarCode);
      return this;
    }

    @NonNull
    public Builder setOnToolSelected(
        TempleToolsListFragment.TempleToolBottomsheetListener onToolSelected) {
      this.arguments.put("onToolSelected", onToolSelected);
      return this;
    }

    @NonNull
    public Builder setGodName(String godName) {
      this.arguments.put("god_name", godName);
      return this;
    }

    @NonNull
    public Builder setGodType(String godType) {
      this.arguments.put("god_type", godType);
      return this;
    }

    @NonNull
    public Builder setGodAvatarPos(String godAvatarPos) {
      this.arguments.put("god_avatar_pos", godAvatarPos);
      return this;
    }

    @NonNull
    public Builder setGodPos(String godPos) {
      this.arguments.put("god_pos", godPos);
      return this;
    }

    @NonNull
    public Builder setCategory(String category) {
      this.arguments.put("category", category);
      return this;
    }

    @NonNull
    public Builder setButtonPosition(int buttonPosition) {
      this.arguments.put("button_position", buttonPosition);
      return this;
    }

    @NonNull
    public Builder setMaxOfferingItems(int maxOfferingItems) {
      this.arguments.put("maxOfferingItems", maxOfferingItems);
      return this;
    }

    @NonNull
    public Builder setMaxFlowerShowerItems(int maxFlowerShowerItems) {
      this.arguments.put("maxFlowerShowerItems", maxFlowerShowerItems);
      return this;
    }

    /**
     * These read the Builder's current map, so they reflect every setter call made since
     * construction.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getGodId() {
      return (String) arguments.get("god_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGodAvatarCode() {
      return (String) arguments.get("god_avatar_code");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TempleToolsListFragment.TempleToolBottomsheetListener getOnToolSelected() {
      return (TempleToolsListFragment.TempleToolBottomsheetListener) arguments.get("onToolSelected");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGodName() {
      return (String) arguments.get("god_name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGodType() {
      return (String) arguments.get("god_type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGodAvatarPos() {
      return (String) arguments.get("god_avatar_pos");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGodPos() {
      return (String) arguments.get("god_pos");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategory() {
      return (String) arguments.get("category");
    }

    /**
     * The key is filled by both constructors and setButtonPosition takes only an int, so no null
     * reaches this unboxing.
     */
    @SuppressWarnings("unchecked")
    public int getButtonPosition() {
      return (int) arguments.get("button_position");
    }

    @SuppressWarnings("unchecked")
    public int getMaxOfferingItems() {
      return (int) arguments.get("maxOfferingItems");
    }

    @SuppressWarnings("unchecked")
    public int getMaxFlowerShowerItems() {
      return (int) arguments.get("maxFlowerShowerItems");
    }
  }
}
