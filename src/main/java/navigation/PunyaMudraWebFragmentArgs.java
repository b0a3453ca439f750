package navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the rewards web page, written from its only reader (PunyaMudraWebFragment's
 * navArgs().screenType): 1 opens levels, 2 passbook, any other value (0 when absent) the base page.
 */
public class PunyaMudraWebFragmentArgs implements NavArgs {
  private int screenType;

  private PunyaMudraWebFragmentArgs() {
  }

  @NonNull
  public static PunyaMudraWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PunyaMudraWebFragmentArgs __result = new PunyaMudraWebFragmentArgs();
    bundle.setClassLoader(PunyaMudraWebFragmentArgs.class.getClassLoader());
    __result.screenType = bundle.getInt("screenType", 0);
    return __result;
  }

  public int getScreenType() {
    return screenType;
  }
}
