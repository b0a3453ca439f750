/*
 * Shows a dialog that lists the alarm times passed in the "alarms" string-list argument as
 * tappable rows, with each time shown in 12-hour form. Tapping a row schedules an alarm through
 * AlarmCreator with a fixed request code, saves that time under AppPreferences.prefAlarmTime and
 * pops the parent fragment manager's back stack. The close icon pops the back stack without
 * scheduling anything. Analytics records a screen view, an impression and time spent when the view
 * is created, and an exit event on each pause. The host must be MainActivity, because both
 * onResume and onViewCreated cast the context to it.
 */
package com.fennevia.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import styling.WindowStyler
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.ScreenView
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.v2.main.MainActivity
import app.preferences.AppPreferences
import fn.GodSelectionStore
import org.json.JSONObject
import org.koin.android.ext.android.inject

class AlarmTimeFragment() : DialogFragment() {


    /**
     * Koin resolves Analytics only on the first read of analyticsInstance, so the lookup happens
     * after the fragment is attached.
     */
    val analyticsLazy = inject<Analytics>()
    val analyticsInstance: Analytics
        get() = analyticsLazy.value



    val preferencesLazy = inject<AppPreferences>()
    val godSelectionLazy = inject<GodSelectionStore>()

    /**
     * Every row passes this same code to createAlarm, whichever time was picked.
     */
    val alarmRequestCode:Int = 2987

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_alarm_time, container, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // This runs on every pause, including when the app goes to the background, not only when
        // the dialog closes.
        analyticsInstance.logEvent(
            event ="calendar_rozBheje_popup_exit",
            eventType ="app",
            source ="internal"

        )
    }

    override fun onResume() {
        super.onResume()
        // The dialog is sized to 92% of the device width, so a 1080-pixel-wide device gives 993
        // (993.6 truncated). This must run after the dialog window exists, which is why it is in
        // onResume.
        val screenWidth = (DeviceDetails.getDeviceWidth(context as MainActivity) * 0.92).toInt()
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.let { WindowStyler.setBackgroundColor(0, it) }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScreenView.recordScreenView(context as MainActivity, "set_alarm", analyticsInstance )


        // If there are no arguments or no "alarms" list, no rows are added and only the close icon
        // remains.
        val params = arguments


        params?.getStringArrayList("alarms").toString()

        //Add all alarms into the dialog
        params?.getStringArrayList("alarms")?.forEach { alarmTime ->

            val oneAlarm = layoutInflater.inflate(
                R.layout.alarm_textview, requireView().findViewById<LinearLayout>(
                    R.id.all_alarms), false)

            // Each row is inflated with the all_alarms container for its layout params but not
            // attached, so it is added only once, below, after its listener and text are set.
            val timeTextView = oneAlarm.findViewById<TextView>(
                R.id.time)
            oneAlarm.setOnClickListener {

                val myAlarm = AlarmCreator()
                // The alarm is scheduled before the time is saved, so if createAlarm throws, the
                // preference keeps its old value.
                myAlarm.createAlarm(requireContext(),alarmTime,this.alarmRequestCode)

                preferencesLazy.value.setString(AppPreferences.prefAlarmTime,alarmTime)
                getParentFragmentManager().popBackStack()

            }


            // Hours 0 through 11 are labelled AM and later hours PM, shown on a 12-hour clock with
            // 0 and 12 as 12, so "18:30" reads "6.30 PM" and "12:15" reads "12.15 PM".
            // Only the text before and after the first colon is used, and an hour that is not a
            // number throws.
            timeTextView.text =
                if (alarmTime.split(":")[0].toInt() < 12) {
                    "${(alarmTime.split(":")[0].toInt() + 11) % 12 + 1}.${alarmTime.split(":")[1]} AM"
                } else {
                    "${(alarmTime.split(":")[0].toInt() + 11) % 12 + 1}.${alarmTime.split(":")[1]} PM"
                }


            // The container is looked up again for each row, and rows appear in list order.
            requireView().findViewById<LinearLayout>(
                R.id.all_alarms)
                .addView(oneAlarm)
        }



        view.findViewById<ImageView>(R.id.close)
            .setOnClickListener {
            // This pops the parent back stack without scheduling anything or changing the saved
            // time.
            getParentFragmentManager().popBackStack()
        }

        // The observer is bound to the view lifecycle, so each recreated view registers a new one.
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                eventName = "calendar_rozBheje_popup_timespent",
                source = "calendar",
                analyticsInstance = analyticsInstance
            )
        )
        analyticsInstance.logEvent(
            event = "calendar_rozBheje_popup_impression",
            eventType = "user",
            subType = "impression",
            source = "calendar_rozBheje_popup",
            location = "calendar_rozBheje",
            isMixpanelEvent = true,
            mixpanel = JSONObject(hashMapOf(
                "source_location" to "calendar_rozBheje"
            ) as Map<*, *>)
        )

    }



}
