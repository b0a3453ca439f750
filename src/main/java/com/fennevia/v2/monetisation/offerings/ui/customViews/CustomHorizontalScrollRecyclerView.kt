package com.fennevia.v2.monetisation.offerings.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The horizontal media strips of the puja store cards (rv_info_media, pooja_video_slide). Its
 * callers use it only as the RecyclerView it is.
 */
class CustomHorizontalScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
