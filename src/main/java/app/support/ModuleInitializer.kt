/*
 * Builds one object on demand, chosen by type. Types 0 and 1 produce Gson instances from a fresh
 * builder on each call. Types 2 through 10 pass serializers or a class name to helpers in y90 and
 * r2, and types 11 through 28, plus every other value, return a Screen route serializer.
 */
package app.support

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fennevia.common.navigation.MainGraph
import com.fennevia.common.navigation.Screen
import java.util.Objects
import app.membership.MembershipCancelStepSerializer
import app.navigation2.ScreenElement

class ModuleInitializer(val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val builder = GsonBuilder()
                builder.j = false
                val setting = com.google.gson.c_2.e
                Objects.requireNonNull(setting)
                builder.k = setting
                builder.create()
            }
            1 -> {
                // Type 1 copies settings from the Gson in ClickCallback.gson and then sets g on
                // the copy, leaving the shared instance unchanged.
                val gson = ClickCallback.gson.value as Gson
                val builder = GsonBuilder(gson)
                builder.g = true
                builder.create()
            }
            2 -> y90.d_2(MembershipCancelStepSerializer, 0)
            3 -> y90.d_2(ScreenElement.serializer(), 0)
            // Types 4 and 8 make the same call with identical arguments.
            4 -> y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1)
            5 -> y90.g0_2(y90.s1_2.a, y90.g.a, 1)
            6 -> y90.d_2(y90.s1_2.a, 0)
            7 -> r2.i_2.y(null)
            8 -> y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1)
            9 -> y90.g0_2(y90.s1_2.a, z90.q_2.a, 1)
            10 -> y90.a0_2("com.fennevia.common.navigation.MainGraph", MainGraph, arrayOf<Annotation>())
            11 -> Screen.Bhajan.createSerializer()
            12 -> Screen.Bhakti.createSerializer()
            13 -> Screen.BrowseMusicForAlarm.createSerializer()
            14 -> Screen.Calendar.createSerializer()
            15 -> Screen.Teltaza.createSerializer()
            16 -> Screen.TeltazaHome.createSerializer()
            17 -> Screen.CitySearch.createSerializer()
            18 -> Screen.DeleteAccount.createSerializer()
            19 -> Screen.EditProfile.createSerializer()
            20 -> Screen.EmailLogin.createSerializer()
            21 -> Screen.FullScreenBannerViewer.createSerializer()
            22 -> Screen.HelpCenter.createSerializer()
            23 -> Screen.LanguageSettings.createSerializer()
            24 -> Screen.Login.createSerializer()
            25 -> Screen.LoginChoice.createSerializer()
            26 -> Screen.Mandir.createSerializer()
            27 -> Screen.MusicHome.createSerializer()
            // Any type outside 0 to 28, including negative ones, falls through to the
            // Notifications serializer below.
            28 -> Screen.MusicSavedSongs.createSerializer()
            else -> Screen.Notifications.createSerializer()
        }
    }
}
