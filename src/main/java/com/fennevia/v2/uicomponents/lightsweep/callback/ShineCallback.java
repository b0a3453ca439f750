/*
 * Hooks a sweep-light animation calls back: per-frame fraction updates, the end event, attaching
 * its view and setting up the light.
 */
package com.fennevia.v2.uicomponents.lightsweep.callback;

import com.fennevia.v2.uicomponents.lightsweep.ShineView;

public interface ShineCallback {

    void onAnimationEnd();

    //Animator update callback;
    void onAnimationUpdate(float fraction);

    void setShineView(ShineView shineView);

    void initSweepLight();

}
