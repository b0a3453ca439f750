/*
 * Gives a Rect for an Activity; Companion is ViewBoundsProviderCompanion.INSTANCE.
 */
package app.perf;

import android.app.Activity;
import android.graphics.Rect;

public interface ViewBoundsProvider {
	ViewBoundsProviderCompanion Companion = ViewBoundsProviderCompanion.INSTANCE;

	Rect getBounds(Activity activity);
}
