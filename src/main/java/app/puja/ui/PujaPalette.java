/*
 * Builds one shared gradient brush at class load from IconColors.iconAccent followed by
 * IconColors.iconPrimary.
 */
package app.puja.ui;

import app.theme.IconColors;
import lk.BrushFactory;
import m3.k0_2;
import m3.w_2;

public abstract class PujaPalette {
    public static final k0_2 brush = BrushFactory.gradientBrush(kotlin.collections.c0_2.k(new w_2[] {new w_2(IconColors.iconAccent), new w_2(IconColors.iconPrimary)}), 0.0f, 0.0f, 14);
}
