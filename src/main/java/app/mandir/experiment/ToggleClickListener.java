/*
 * Click listener that sets the target's expanded state. Mode 0 expands it on each click and any
 * other mode collapses it, so repeated clicks leave the state unchanged instead of toggling it.
 */
package app.mandir.experiment;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
        public final int mode;
        public final LifecycleObserverHost target;

        public ToggleClickListener(LifecycleObserverHost target, int mode) {
            this.mode = mode;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            switch (mode) {
                case 0: {
                    this.target.setExpanded(true);
                    break;
                }
                default: {
                    this.target.setExpanded(false);
                }
            }
        }
    }
