/*
 * Shows a dialog for managing the daily alarm with three actions: close, change the time, or stop
 * the daily alarm. Change opens AlarmTimeFragment on top of this dialog, which stays open
 * underneath. Stop cancels the alarm through AlarmService and then pops the parent back stack
 * twice. When the view is created, the fragment logs a screen view and an impression and registers
 * a time-spent observer; onResume widens the dialog to 92% of the device width. The host must be
 * MainActivity because of the context casts.
 */
package com.fennevia.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import styling.WindowStyler
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.ScreenView
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.v2.main.MainActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import services.AlarmService

class ChangeTimeFragment() : DialogFragment() {

    val analyticsLazy = inject<Analytics>()
    val analyticsInstance: Analytics
        get() = analyticsLazy.value

    /**
     * AlarmService is resolved lazily, and only the stop action uses it.
     */
    private val serviceLazy = inject<AlarmService>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_change_alarm, container, false)

        root.findViewById<ImageView>(R.id.close_dialog).setOnClickListener {
            getParentFragmentManager().popBackStack()

        }



        root.findViewById<TextView>(R.id.change_time).setOnClickListener {

            ///////////////// time selection dialog ///////////////////
            val fragment = AlarmTimeFragment()
            // getFragmentManager returns null when the fragment is not attached, in which case the
            // click does nothing.
            val fragmentManager = getFragmentManager()
            if (fragmentManager != null) {
                fragment.show(fragmentManager, "time")
            }

        }


        root.findViewById<TextView>(R.id.dont_show_daily).setOnClickListener {
            // The `!!` throws if the fragment has lost its activity by the time of the click.
            // Cancelling uses the application context.
            serviceLazy.value.cancelAlarm(activity?.applicationContext!!)
            // Each popBackStack call queues the removal of one entry, so these two calls together
            // remove the top two entries of the parent stack.
            getParentFragmentManager().popBackStack()

            getParentFragmentManager().popBackStack()

        }


        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The 0.92 factor matches AlarmTimeFragment, so 1080 pixels becomes 993.
        val screenWidth = (DeviceDetails.getDeviceWidth(context as MainActivity) * 0.92).toInt()
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.let { WindowStyler.setBackgroundColor(0, it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The MainActivity cast throws a ClassCastException under any other host.
        ScreenView.recordScreenView(context as MainActivity, "change_alarm", analyticsInstance )


        analyticsInstance.logEvent(
            event = "calendar_samayBadle_popup_impression",
            eventType = "user",
            subType = "impression",
            source = "calendar_samayBadle_popup",
            location = "calendar_samayBadle",
            isMixpanelEvent = true,
            mixpanel = JSONObject(hashMapOf(
                "source_location" to "calendar_samayBadle"
            ) as Map<*, *>)
        )

        // This observer belongs to the view lifecycle, so a recreated view adds a fresh one, and
        // the impression above is logged again.
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                eventName = "calendar_samayBadle_popup_timespent",
                source = "calendar",
                analyticsInstance = analyticsInstance
            )
        )
    }



}
