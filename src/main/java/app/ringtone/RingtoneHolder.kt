/*
 * Holds a RingtoneApi instance and has no behavior of its own.
 */
package app.ringtone

import app.api2.RingtoneApi

class RingtoneHolder(val ringtoneApi: RingtoneApi)
