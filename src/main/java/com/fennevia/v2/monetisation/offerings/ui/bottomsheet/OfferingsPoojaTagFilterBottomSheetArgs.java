/*
 * Holds the two values a tag-filter bottom sheet receives through androidx Navigation: a tag array
 * and a selected position. Both are kept in one untyped map, keyed by the same names used in
 * Bundle and SavedStateHandle. fromBundle and fromSavedStateHandle read that map in, and toBundle
 * and toSavedStateHandle write it out. Builder fills the same kind of map, either from scratch or
 * from an existing instance, and build copies it into a new instance. equals and hashCode compare
 * the array by its elements rather than by its reference.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class OfferingsPoojaTagFilterBottomSheetArgs implements NavArgs {
  /**
   * Values are a String[], which may be null, and a boxed Integer. Every instance holds both keys:
   * the two factories throw when either key is missing, and a Builder map has both keys before
   * build.
   */
  private final HashMap arguments = new HashMap();

  private OfferingsPoojaTagFilterBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  private OfferingsPoojaTagFilterBottomSheetArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setter calls on the Builder do not change this instance.
    // The String[] reference is shared, though, so changes to the array's elements are visible
    // through both.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OfferingsPoojaTagFilterBottomSheetArgs fromBundle(Bundle bundle) {
    OfferingsPoojaTagFilterBottomSheetArgs __result = new OfferingsPoojaTagFilterBottomSheetArgs();
    // The class loader is set before any read so that values are unparcelled with this app's
    // loader.
    bundle.setClassLoader(OfferingsPoojaTagFilterBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("tagList")) {
      String[] tagList;
      // getStringArray returns null when the key holds a value of another type, so tagList can be
      // null from here on.
      tagList = bundle.getStringArray("tagList");
      __result.arguments.put("tagList", tagList);
    } else {
      throw new IllegalArgumentException("Required argument \"tagList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedItemPosition")) {
      int selectedItemPosition;
      // getInt returns 0 when the key holds a value that is not an int.
      selectedItemPosition = bundle.getInt("selectedItemPosition");
      __result.arguments.put("selectedItemPosition", selectedItemPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedItemPosition\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OfferingsPoojaTagFilterBottomSheetArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OfferingsPoojaTagFilterBottomSheetArgs __result = new OfferingsPoojaTagFilterBottomSheetArgs();
    if (savedStateHandle.contains("tagList")) {
      String[] tagList;
      // get is generic and unchecked, so a stored value of another type fails here with a
      // ClassCastException.
      tagList = savedStateHandle.get("tagList");
      __result.arguments.put("tagList", tagList);
    } else {
      throw new IllegalArgumentException("Required argument \"tagList\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedItemPosition")) {
      int selectedItemPosition;
      // The boxed result is unboxed on assignment, so a null stored under this key throws a
      // NullPointerException.
      selectedItemPosition = savedStateHandle.get("selectedItemPosition");
      __result.arguments.put("selectedItemPosition", selectedItemPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedItemPosition\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String[] getTagList() {
    return (String[]) arguments.get("tagList");
  }

  @SuppressWarnings("unchecked")
  public int getSelectedItemPosition() {
    // The value is never null, because every way of building an instance stores a real int.
    return (int) arguments.get("selectedItemPosition");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These presence checks always pass for instances of this class; a null tagList is written as
    // a null entry.
    if (arguments.containsKey("tagList")) {
      String[] tagList = (String[]) arguments.get("tagList");
      __result.putStringArray("tagList", tagList);
    }
    if (arguments.containsKey("selectedItemPosition")) {
      int selectedItemPosition = (int) arguments.get("selectedItemPosition");
      __result.putInt("selectedItemPosition", selectedItemPosition);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // The same key names are used here so that fromSavedStateHandle can read the handle back
    // unchanged.
    if (arguments.containsKey("tagList")) {
      String[] tagList = (String[]) arguments.get("tagList");
      __result.set("tagList", tagList);
    }
    if (arguments.containsKey("selectedItemPosition")) {
      int selectedItemPosition = (int) arguments.get("selectedItemPosition");
      __result.set("selectedItemPosition", selectedItemPosition);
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
    OfferingsPoojaTagFilterBottomSheetArgs that = (OfferingsPoojaTagFilterBottomSheetArgs) object;
    // Key presence is compared before the values, so a missing key and a null value are treated as
    // different.
    if (arguments.containsKey("tagList") != that.arguments.containsKey("tagList")) {
      return false;
    }
    // Arrays are compared by content, matching hashCode's Arrays.hashCode.
    if (!Arrays.equals(getTagList(), that.getTagList())) {
      return false;
    }
    if (arguments.containsKey("selectedItemPosition") != that.arguments.containsKey("selectedItemPosition")) {
      return false;
    }
    if (getSelectedItemPosition() != that.getSelectedItemPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode of null is 0. For example, {"a"} with position 2 gives 31+97=128, then
    // 31+128=159, then 31*159+2=4931.
    result = 31 * result + Arrays.hashCode(getTagList());
    result = 31 * result + getSelectedItemPosition();
    return result;
  }

  @Override
  public String toString() {
    return "OfferingsPoojaTagFilterBottomSheetArgs{"
        + "tagList=" + getTagList()
        + ", selectedItemPosition=" + getSelectedItemPosition()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(OfferingsPoojaTagFilterBottomSheetArgs original) {
      // This copies the existing map, so tweaking the copy with the setters leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String[] tagList, int selectedItemPosition) {
      // The int is autoboxed, so the getter below always finds a non-null Integer.
      this.arguments.put("tagList", tagList);
      this.arguments.put("selectedItemPosition", selectedItemPosition);
    }

    public OfferingsPoojaTagFilterBottomSheetArgs build() {
      // Each call to build makes a separate snapshot of the map, so one Builder can produce
      // several instances.
      OfferingsPoojaTagFilterBottomSheetArgs result = new OfferingsPoojaTagFilterBottomSheetArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setTagList(String[] tagList) {
      this.arguments.put("tagList", tagList);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setSelectedItemPosition(int selectedItemPosition) {
      this.arguments.put("selectedItemPosition", selectedItemPosition);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String[] getTagList() {
      return (String[]) arguments.get("tagList");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getSelectedItemPosition() {
      return (int) arguments.get("selectedItemPosition");
    }
  }
}
