package com.fennevia.v2.uicomponents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the library's PDF screen, written from its reader (PDFViewFragment: source and id)
 * and its caller (LibraryTabListingFragmentDirections, which passes only the item's id); an unset
 * source is "library", as the PDF actions send it.
 */
public class PDFViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PDFViewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PDFViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PDFViewFragmentArgs __result = new PDFViewFragmentArgs();
    bundle.setClassLoader(PDFViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      __result.arguments.put("id", bundle.getString("id"));
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("source", bundle.containsKey("source") ? bundle.getString("source") : "library");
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
