package com.fennevia.v2.hora.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fennevia.v2.hora.fragment.TodayHoraFragment
import com.fennevia.v2.hora.fragment.TomorrowHoraFragment

/**
 * The hora screen's two pages: today (0) and tomorrow (1), as HoraFragment's radio buttons select them.
 */
class HoraVPAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) TodayHoraFragment.newInstance() else TomorrowHoraFragment.newInstance()
}
