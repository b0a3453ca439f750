/*
 * Rebuilds a navigation destination's arguments from a Bundle. Because the constructor is private,
 * fromBundle is the only way to get an instance. It sets each field once, and after that the
 * getters only read them. Nothing writes a field after fromBundle returns, so an instance keeps
 * the values it was built with.
 */
package tn;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Arguments of the login bottom sheet, written from its only reader (LoginBottomSheet's
 * fromBundle(args).source/title/subtitle/logoUrl): four nullable strings under their own names.
 */
public class LoginBottomSheetArgs implements NavArgs {
  private String source;
  private String title;
  private String subtitle;
  private String logoUrl;

  private LoginBottomSheetArgs() {
  }

  @NonNull
  public static LoginBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    LoginBottomSheetArgs __result = new LoginBottomSheetArgs();
    // Sets the class loader before any read, so the bundle unparcels its contents with the app's
    // loader.
    bundle.setClassLoader(LoginBottomSheetArgs.class.getClassLoader());
    // A missing key gives null, which the nullable getters pass on unchanged; no default value is
    // filled in.
    __result.source = bundle.getString("source");
    __result.title = bundle.getString("title");
    __result.subtitle = bundle.getString("subtitle");
    __result.logoUrl = bundle.getString("logoUrl");
    return __result;
  }

  @Nullable
  public String getSource() {
    return source;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getLogoUrl() {
    return logoUrl;
  }
}
