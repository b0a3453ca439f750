/*
 * Prompts the user, on one particular app-open count only, to let the app keep running in the
 * background so push notifications can arrive. askToEnableNotifications picks a path by device
 * manufacturer. Three manufacturers get a dialog that opens their own autostart settings screen,
 * and one of them needs a system property check to pass as well. Every other device goes to the
 * stock battery-optimization request. Both paths first call getOpenCount, which bumps a counter
 * kept in SharedPreferences across launches, and they continue only when the new value is exactly
 * 3.
 */
package com.fennevia.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException

class NotificationsHelper(val context: Context){

    /**
     * Each branch reaches exactly one getOpenCount call, so each invocation moves the counter
     * forward by one. Any exception from the checks, the dialog or the settings launch is
     * swallowed, and nothing is shown.
     */
    fun askToEnableNotifications() {
        try {
            val manufacturer = Build.MANUFACTURER

            if (manufacturer.equals("Xiaomi", ignoreCase = true) && isMiUi()) {
                displayNotificationAutoStartDialog("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity")
            } else if (manufacturer.equals("oppo", ignoreCase = true)) {
                displayNotificationAutoStartDialog("com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity")
            } else if (manufacturer.equals("vivo", ignoreCase = true)) {
                displayNotificationAutoStartDialog("com.iqoo.secure",
                        "com.iqoo.secure.MainGuideActivity")
            } else {
                askBatteryOptStock()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Acts only on API 23 and above, and only if the app is not already exempt. It then launches
     * the system request to ignore battery optimizations for this package. NEW_TASK is set because
     * context need not be an Activity.
     */
    fun askBatteryOptStock(){
        // The counter moves forward here too, so calling this method directly also uses up a
        // count.
        if (getOpenCount() != 3) {
            return
        }
        val intent: Intent
        val pm: PowerManager
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageName = context.packageName;
            pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent = Intent();
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                // The request screen needs the app's own package as a "package:" URI to know which
                // app to exempt.
                intent.data = Uri.parse("package:" + packageName);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Shows a dialog whose Ok button starts the given component by explicit name. If that
     * component doesn't exist on the device, startActivity throws, the exception is swallowed, and
     * the tap only closes the dialog.
     */
    private fun displayNotificationAutoStartDialog(packageName: String, packageActivity: String) {
        if (getOpenCount() != 3) {
            return
        }
        val appName = "Please turn on Auto-start to receive push notifications"
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage(appName)
        dialogBuilder.setTitle("Enable Notifications")
        dialogBuilder.setPositiveButton("Ok") { dialog, which ->
            try {
                val intent = Intent()
                intent.component = ComponentName(packageName, packageActivity)
                context.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }

        dialogBuilder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }

        val dialog = dialogBuilder.create()
        // With setCancelable(false), back presses and outside taps don't dismiss it, so the user
        // has to choose Ok or Cancel.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences update at once, so an
     * immediate getOpenCount sees the new value.
     */
    private fun setOpenCount(openCount: Int) {
        val tinyDB = context.getSharedPreferences("APP_OPEN_COUNT", Context.MODE_PRIVATE)
        val editor = tinyDB.edit()
        editor.putInt("open_count", openCount)
        editor.apply()
    }

    // Each call increments and stores the open count before returning it
    private fun getOpenCount(): Int {
        val tinyDB = context.getSharedPreferences("APP_OPEN_COUNT", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the very first call returns 1. Example: stored 2, read 2,
        // store and return 3, and the prompt shows. The next call returns 4, and since the count
        // only rises, it never equals 3 again.
        var num = tinyDB.getInt("open_count", 0)
        num++
        setOpenCount(num)
        return num
    }

    /**
     * Returns true when getprop prints a non-empty value for the property. A null result from a
     * failed read also counts as empty.
     */
    private fun isMiUi(): Boolean {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    /**
     * Runs the getprop shell command as a separate process and returns the first line of its
     * output, or null if starting the process or reading throws IOException.
     */
    private fun getSystemProperty(propName: String): String? {
        var input: BufferedReader? = null
        return try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            val line: String = input.readLine()
            input.close()
            line
        } catch (ex: IOException) {
            null
        } finally {
            // Closing again after the close in the try block has no effect on an already closed
            // BufferedReader.
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Looks up the current user's serial number by reflection, through Process.myUserHandle and
     * the user service's getSerialNumberForUser. It falls back to an empty string if the service
     * is missing or any of the four caught reflection exceptions occurs.
     */
    private fun getUserSerial(): String {
        //noinspection ResourceType
        val userManager = context.getSystemService(Context.USER_SERVICE) ?: return ""
        try {
            val myUserHandleMethod = android.os.Process::class.java.getMethod("myUserHandle", *arrayOfNulls<Class<*>?>(1))
            val myUserHandle = myUserHandleMethod.invoke(android.os.Process::class.java, *arrayOfNulls<Any?>(1))
            val getSerialNumberForUser = userManager.javaClass.getMethod("getSerialNumberForUser", myUserHandle.javaClass)
            val userSerial = getSerialNumberForUser.invoke(userManager, myUserHandle) as Long
            return userSerial.toString()
        } catch (ignored: NoSuchMethodException) {
        } catch (ignored: IllegalArgumentException) {
        } catch (ignored: InvocationTargetException) {
        } catch (ignored: IllegalAccessException) {
        }
        return ""
    }


    /**
     * Returns true when at least one activity resolves the intent with MATCH_DEFAULT_ONLY, that
     * is, one that accepts the default category used for implicit starts.
     */
    private fun isCallable(intent: Intent): Boolean {
        val packageManager = context.packageManager
        val list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }
}
