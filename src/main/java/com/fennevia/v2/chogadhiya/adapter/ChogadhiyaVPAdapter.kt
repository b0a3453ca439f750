package com.fennevia.v2.chogadhiya.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fennevia.v2.chogadhiya.fragment.TodayChogadhiyaFragment
import com.fennevia.v2.chogadhiya.fragment.TomorrowChogadhiyaFragment

/**
 * The chogadhiya screen's two pages: today (0) and tomorrow (1), as ChogadhiyaFragment's radio buttons select them.
 */
class ChogadhiyaVPAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) TodayChogadhiyaFragment() else TomorrowChogadhiyaFragment.newInstance()
}
