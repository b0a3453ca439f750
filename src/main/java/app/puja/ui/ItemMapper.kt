package app.puja.ui

import androidx.compose.material.Typography

// Picks the h4 style from the typography.
internal object ItemMapper : Function1<Typography, Any?> {
    /**
     * Always returns h4, ignoring any other style in the typography.
     */
    override fun invoke(it: Typography): Any? {
        return it.h4
    }
}
