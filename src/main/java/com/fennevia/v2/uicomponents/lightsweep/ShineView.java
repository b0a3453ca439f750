package com.fennevia.v2.uicomponents.lightsweep;

/**
 * A view that the light sweep draws its shine over, as ShineCallback.setShineView takes it. No caller
 * in the tree calls a member of it.
 */
public interface ShineView {
}
