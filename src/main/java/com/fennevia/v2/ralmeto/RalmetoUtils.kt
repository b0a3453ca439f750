/*
 * Provides a time-window check and three helpers tied to localized sign names. getRalmetoSignList
 * builds the twelve icon-and-name pairs in zodiac order. getSignData and getSignImage map such a
 * name back to its data entry or its icon by comparing it against the same string resources.
 * Nothing is cached, so each call reads the resources again.
 */
package com.fennevia.v2.ralmeto

import android.content.Context
import com.fennevia.R
import com.fennevia.v2.ralmeto.model.Data
import com.fennevia.v2.ralmeto.model.SignData
import java.text.SimpleDateFormat

class RalmetoUtils {
    companion object {
        /**
         * Parses all three strings with the pattern h:mm a, so each becomes a time on the same
         * epoch day, then checks that the current time lies strictly between start and end. For
         * example, 10:30 AM against 9:00 AM and 11:00 AM is true, while 9:00 AM against the same
         * window is false because both comparisons are strict. A window whose end is earlier than
         * its start, such as 11:00 PM to 1:00 AM, never matches. Any parse failure, including a
         * null bound, prints the trace and returns false.
         */
        fun getCurrentTime(currenTime: String, startTime: String?, endTime: String?): Boolean {
            val pattern = "h:mm a"
            // Uses the device's default locale, so the AM/PM text in the inputs must match that
            // locale's markers.
            val simpleDateFormat = SimpleDateFormat(pattern)

            return try {
                val date1 = simpleDateFormat.parse(currenTime)
                val date2 = simpleDateFormat.parse(startTime)
                val date3 = simpleDateFormat.parse(endTime)
                date1.after(date2) && date1.before(date3)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Returns twelve entries in zodiac order, starting with Aries, and the sheet's grid shows
         * them in this order. Each call builds new objects from the given context's strings.
         */
        fun getRalmetoSignList(context: Context): List<RalmetoSign> {
            return mutableListOf(
                RalmetoSign(R.drawable.ic_sign_selector_aries, context.getString(R.string.aries)),
                RalmetoSign(
                    R.drawable.ic_sign_selector_taurus,
                    context.getString(R.string.taurus)
                ),
                RalmetoSign(
                    R.drawable.ic_sign_selector_gemini,
                    context.getString(R.string.gemini)
                ),
                RalmetoSign(
                    R.drawable.ic_sign_selector_cancer,
                    context.getString(R.string.cancer)
                ),
                RalmetoSign(R.drawable.ic_sign_selector_leo, context.getString(R.string.leo)),
                RalmetoSign(
                    R.drawable.ic_sign_selector_virgo,
                    context.getString(R.string.virgo)
                ),
                RalmetoSign(
                    R.drawable.ic_sign_selector_libra,
                    context.getString(R.string.libra)
                ),
                RalmetoSign(
                    R.drawable.ic_sign_selector_scorpio,
                    context.getString(R.string.scorpio)
                ),
                RalmetoSign(
                    R.drawable.ic_sign_selector_sagittarius,
                    context.getString(R.string.sagittarius)
                ),
                RalmetoSign(
                    R.drawable.ic_sign_selector_capricon,
                    context.getString(R.string.capricon)
                ),
                RalmetoSign(
                    R.drawable.ic_sign_selector_aquarius,
                    context.getString(R.string.aquarius)
                ),
                RalmetoSign(R.drawable.ic_sign_selector_pisces, context.getString(R.string.pisces)),

                )
        }

        /**
         * Matches against localized names, so ralmetoSign must come from the same locale's
         * strings, as produced by getRalmetoSignList. An unknown name yields null.
         */
        fun getSignData(data: Data, ralmetoSign: String, context: Context): SignData? {
            // Assigned only after the list access succeeds, so it stays null when no branch
            // matches or when the access throws.
            var signData: SignData? = null
            try {
                // The branch values are compared with equals in order, and the first resource
                // string equal to ralmetoSign wins.
                when (ralmetoSign) {
                    context.getString(R.string.aries) -> {
                        signData =
                            data.aries[0]

                    }
                    context.getString(R.string.taurus) -> {
                        signData =
                            data.taurus[0]


                    }
                    context.getString(R.string.gemini) -> {
                        signData =
                            data.gemini[0]

                    }
                    context.getString(R.string.cancer) -> {
                        signData =
                            data.cancer[0]

                    }
                    context.getString(R.string.leo) -> {
                        signData =
                            data.leo[0]

                    }
                    context.getString(R.string.virgo) -> {
                        signData =
                            data.virgo[0]

                    }
                    context.getString(R.string.libra) -> {
                        signData =
                            data.libra[0]

                    }
                    context.getString(R.string.scorpio) -> {
                        signData =
                            data.scorpio[0]

                    }
                    context.getString(R.string.sagittarius) -> {
                        signData =
                            data.sagittarius[0]

                    }
                    // The capricon resource name maps to the capricorn field of Data.
                    context.getString(R.string.capricon) -> {
                        signData =
                            data.capricorn[0]

                    }
                    context.getString(R.string.aquarius) -> {
                        signData =
                            data.aquarius[0]

                    }
                    context.getString(R.string.pisces) -> {
                        signData =
                            data.pisces[0]

                    }
                }
            } catch (e: Exception) {
                // Any exception, such as an empty list for the matched sign, is thrown before the
                // assignment, so this returns null.
                return signData
            }
            return signData
        }

        /**
         * Uses the same icons as getRalmetoSignList, so a name taken from that list gets back the
         * drawable it was shown with. A string that matches no sign resource yields null.
         */
        fun getSignImage(ralmetoSign: String, context: Context): Int? {
            return when (ralmetoSign) {
                context.getString(R.string.aries) -> {
                    R.drawable.ic_sign_selector_aries
                }
                context.getString(R.string.taurus) -> {
                    R.drawable.ic_sign_selector_taurus
                }
                context.getString(R.string.gemini) -> {
                    R.drawable.ic_sign_selector_gemini
                }
                context.getString(R.string.cancer) -> {
                    R.drawable.ic_sign_selector_cancer
                }
                context.getString(R.string.leo) -> {
                    R.drawable.ic_sign_selector_leo
                }
                context.getString(R.string.virgo) -> {
                    R.drawable.ic_sign_selector_virgo
                }
                context.getString(R.string.libra) -> {
                    R.drawable.ic_sign_selector_libra
                }
                context.getString(R.string.scorpio) -> {
                    R.drawable.ic_sign_selector_scorpio
                }
                context.getString(R.string.sagittarius) -> {
                    R.drawable.ic_sign_selector_sagittarius
                }
                context.getString(R.string.capricon) -> {
                    R.drawable.ic_sign_selector_capricon
                }
                context.getString(R.string.aquarius) -> {
                    R.drawable.ic_sign_selector_aquarius
                }
                context.getString(R.string.pisces) -> {
                    R.drawable.ic_sign_selector_pisces
                }
                else -> {
                    null
                }
            }
        }
    }
}
