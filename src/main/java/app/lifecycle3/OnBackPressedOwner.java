/*
 * Lifecycle owner that also exposes its back-press dispatcher widget.
 */
package app.lifecycle3;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {
    GenericMediaWidgetV0 getOnBackPressedDispatcher();
}
