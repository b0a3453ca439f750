/*
 * A ViewPager subclass that only forwards the XML-inflation constructor and changes no behaviour.
 */
package com.fennevia.helper

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

class ForceSwipableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs)
