/*
 * Reads a library tag collection screen's id and source out of its navigation Bundle into a
 * private map. fromBundle is the only way to build an instance, and getId and getSource then cast
 * the values back. Both keys must be present, or fromBundle throws. A key that is present but
 * holds null is accepted, and its getter returns null.
 */
package com.fennevia.v2.library.ui.screen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of a library tag's collection screen, written from its reader
 * (LibraryTabListingFragment: id and source), with the keys the tag action
 * (directions.LibraryTagAction) writes.
 */
public class LibraryTabListingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LibraryTabListingFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LibraryTabListingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LibraryTabListingFragmentArgs __result = new LibraryTabListingFragmentArgs();
    // The class loader is set before any read, so parcelled values unparcel with the app's
    // classes.
    bundle.setClassLoader(LibraryTabListingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      __result.arguments.put("id", id);
    } else {
      // A missing id throws before source is checked, so a bundle that lacks both reports id.
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }
}
