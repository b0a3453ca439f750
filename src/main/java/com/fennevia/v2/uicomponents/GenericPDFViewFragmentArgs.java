package com.fennevia.v2.uicomponents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the generic PDF screen, written from its reader (GenericPDFViewFragment: source,
 * pdfUrl and title) with the keys its caller writes (PassbookInfoFragmentDirections: pdfUrl, title
 * and an optional source, "library" when unset, as that action sends it).
 */
public class GenericPDFViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GenericPDFViewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GenericPDFViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GenericPDFViewFragmentArgs __result = new GenericPDFViewFragmentArgs();
    bundle.setClassLoader(GenericPDFViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pdfUrl")) {
      __result.arguments.put("pdfUrl", bundle.getString("pdfUrl"));
    } else {
      throw new IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("title", bundle.getString("title"));
    __result.arguments.put("source", bundle.containsKey("source") ? bundle.getString("source") : "library");
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPdfUrl() {
    return (String) arguments.get("pdfUrl");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }
}
