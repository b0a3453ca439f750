/*
 * A ViewPager that ignores all touch input and reports that it cannot scroll horizontally. Pages
 * then change only from code, such as setCurrentItem.
 */
package com.fennevia.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    override fun canScrollHorizontally(direction: Int): Boolean {
        return false;
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
