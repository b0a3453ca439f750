/*
 * Implements one `(Any?) -> Any?` function whose behaviour is fixed by `kind` when the object is
 * built. Each call casts its single argument to the type its branch expects and returns a value
 * built from it. Branch 0 draws a rule along the bottom of a `DrawScope` and returns Unit.
 * Branches 1 to 3 run fixed SELECT queries on a `SQLiteConnection` and map each row into a list of
 * `Alarm` or `SavedSong`. Branches 4 and 6 capitalise a string, 5 and 7 format a `MuhuratTiming`
 * as a time range, and the rest return one property of a `Typography`.
 */
package app.mandir2

import app.alarm.Alarm
import app.calendar2.CalendarEventMapper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.sqlite.SQLiteConnection
import app.music.model.SavedSong
import lanvomex.network.MuhuratTiming
import ui.typography.Typography

/**
 * `kind` is the only state and never changes, so one instance always runs the same branch and can
 * be called any number of times; any value not listed from 0 to 28, negatives included, falls to
 * the `else` branch.
 */
class DispatchFunction1(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every branch ends in its own return, so no code runs after the `when`. The cast at the top
     * of each branch is the only check on `p1`: a null or wrongly typed argument throws there,
     * before any drawing or query work starts.
     */
    override fun invoke(
        p1: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val drawScope = p1 as DrawScope

                // The one `strokeWidth` value serves both as the stroke and as the offset used to
                // place the line, so whatever `j0` returns sets both.
                val strokeWidth = drawScope.j0(1)
                // Moving up by half the stroke keeps the whole stroke inside the bounds. For
                // example, with a height of 48 and a stroke of 2, y is 47 and the stroke covers 46
                // to 48; without the shift, half of it would fall below the bottom edge.
                val yPos = drawScope.size.height - strokeWidth / 2f

                // Start and end share the same y and run from x 0 to the full width, so the result
                // is a horizontal rule across the bottom. Drawing produces no value, so the branch
                // returns Unit.
                drawScope.drawLine(
                    OfferingsComponents.ColorSurfaceTint,
                    start = Offset(0f, yPos),
                    end = Offset(drawScope.size.width, yPos),
                    strokeWidth = strokeWidth,
                )
                return Unit
            }
            1 -> {
                // Only rows stored with `isEnabled = 1` are read. The query has no ORDER BY, so
                // the list follows whatever order SQLite steps the rows in.
                val db = p1 as SQLiteConnection
                val stmt = db.prepare("SELECT * FROM alarms WHERE isEnabled = 1")

                // An empty table or no enabled alarms gives an empty list, never null.
                val result = ArrayList<Alarm>()

                // The lookups and the row loop sit inside `try`, so the statement is closed in
                // `finally` even when a lookup or a read throws; the exception still reaches the
                // caller.
                try {
                    // Column positions are looked up by name once, before the loop. Each result is
                    // then passed as the index to `getLong`, `isNull` and `k0` on every row, so
                    // the reads do not depend on the column order of `SELECT *`.
                    val columnIndexOfId = na0.g.u(stmt, "id")
                    val columnIndexOfSongId = na0.g.u(stmt, "songId")
                    val columnIndexOfSongTitle = na0.g.u(stmt, "songTitle")
                    val columnIndexOfSongSinger = na0.g.u(stmt, "songSinger")
                    val columnIndexOfSongThumbnailUrl =
                        na0.g.u(stmt, "songThumbnailUrl")
                    val columnIndexOfSongAudioUrl = na0.g.u(stmt, "songAudioUrl")
                    val columnIndexOfSongLocalFilePath =
                        na0.g.u(stmt, "songLocalFilePath")
                    val columnIndexOfHour = na0.g.u(stmt, "hour")
                    val columnIndexOfMinute = na0.g.u(stmt, "minute")
                    val columnIndexOfIsAm = na0.g.u(stmt, "isAm")
                    val columnIndexOfRepeatDays = na0.g.u(stmt, "repeatDays")
                    val columnIndexOfIsEnabled = na0.g.u(stmt, "isEnabled")
                    val columnIndexOfCreatedAt = na0.g.u(stmt, "createdAt")

                    // `step()` moves one row per pass and returns false after the last row, which
                    // ends the loop; rows are added to `result` in the order they are stepped.
                    while (stmt.step()) {
                        // `id`, `hour` and `minute` are read as Long and narrowed with `toInt()`.
                        // `isAm` and `isEnabled` are true for any nonzero value, so 1 or 2 give
                        // true and 0 gives false. The four optional song fields are checked with
                        // `isNull` first and become null in the `Alarm`, while `songId`,
                        // `songTitle` and `repeatDays` are read with no such check.
                        val temp = Alarm(
                            id = stmt.getLong(columnIndexOfId).toInt(),
                            songId = stmt.k0(columnIndexOfSongId),
                            songTitle = stmt.k0(columnIndexOfSongTitle),
                            songSinger = if (stmt.isNull(columnIndexOfSongSinger)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongSinger)
                            },
                            songThumbnailUrl = if (stmt.isNull(columnIndexOfSongThumbnailUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongThumbnailUrl)
                            },
                            songAudioUrl = if (stmt.isNull(columnIndexOfSongAudioUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongAudioUrl)
                            },
                            songLocalFilePath = if (stmt.isNull(columnIndexOfSongLocalFilePath)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongLocalFilePath)
                            },
                            hour = stmt.getLong(columnIndexOfHour).toInt(),
                            minute = stmt.getLong(columnIndexOfMinute).toInt(),
                            isAm = stmt.getLong(columnIndexOfIsAm).toInt() != 0,
                            repeatDays = stmt.k0(columnIndexOfRepeatDays),
                            isEnabled = stmt.getLong(columnIndexOfIsEnabled).toInt() != 0,
                            createdAt = stmt.getLong(columnIndexOfCreatedAt),
                        )
                        result.add(temp)
                    }
                } finally {
                    // `close()` runs on both normal and exceptional exit, so the prepared
                    // statement is released before `result` is returned or the error propagates.
                    stmt.close()
                }

                return result
            }
            2 -> {
                val db = p1 as SQLiteConnection
                // Uses the same row mapping as branch 1, but over every alarm whether enabled or
                // not, newest `createdAt` first. The query fixes no order among rows with equal
                // `createdAt`.
                val stmt = db.prepare("SELECT * FROM alarms ORDER BY createdAt DESC")

                val result = ArrayList<Alarm>()

                try {
                    val columnIndexOfId = na0.g.u(stmt, "id")
                    val columnIndexOfSongId = na0.g.u(stmt, "songId")
                    val columnIndexOfSongTitle = na0.g.u(stmt, "songTitle")
                    val columnIndexOfSongSinger = na0.g.u(stmt, "songSinger")
                    val columnIndexOfSongThumbnailUrl =
                        na0.g.u(stmt, "songThumbnailUrl")
                    val columnIndexOfSongAudioUrl = na0.g.u(stmt, "songAudioUrl")
                    val columnIndexOfSongLocalFilePath =
                        na0.g.u(stmt, "songLocalFilePath")
                    val columnIndexOfHour = na0.g.u(stmt, "hour")
                    val columnIndexOfMinute = na0.g.u(stmt, "minute")
                    val columnIndexOfIsAm = na0.g.u(stmt, "isAm")
                    val columnIndexOfRepeatDays = na0.g.u(stmt, "repeatDays")
                    val columnIndexOfIsEnabled = na0.g.u(stmt, "isEnabled")
                    val columnIndexOfCreatedAt = na0.g.u(stmt, "createdAt")

                    // Each row becomes one `Alarm` built exactly as in branch 1, so a change to
                    // the `Alarm` columns has to be made in both loops.
                    while (stmt.step()) {
                        val temp = Alarm(
                            id = stmt.getLong(columnIndexOfId).toInt(),
                            songId = stmt.k0(columnIndexOfSongId),
                            songTitle = stmt.k0(columnIndexOfSongTitle),
                            songSinger = if (stmt.isNull(columnIndexOfSongSinger)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongSinger)
                            },
                            songThumbnailUrl = if (stmt.isNull(columnIndexOfSongThumbnailUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongThumbnailUrl)
                            },
                            songAudioUrl = if (stmt.isNull(columnIndexOfSongAudioUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongAudioUrl)
                            },
                            songLocalFilePath = if (stmt.isNull(columnIndexOfSongLocalFilePath)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSongLocalFilePath)
                            },
                            hour = stmt.getLong(columnIndexOfHour).toInt(),
                            minute = stmt.getLong(columnIndexOfMinute).toInt(),
                            isAm = stmt.getLong(columnIndexOfIsAm).toInt() != 0,
                            repeatDays = stmt.k0(columnIndexOfRepeatDays),
                            isEnabled = stmt.getLong(columnIndexOfIsEnabled).toInt() != 0,
                            createdAt = stmt.getLong(columnIndexOfCreatedAt),
                        )
                        result.add(temp)
                    }
                } finally {
                    stmt.close()
                }

                return result
            }
            3 -> {
                val db = p1 as SQLiteConnection
                // Reads every saved song, most recently saved first by `savedAt`; an empty table
                // gives an empty list.
                val stmt = db.prepare("SELECT * FROM saved_songs ORDER BY savedAt DESC")

                val result = ArrayList<SavedSong>()

                try {
                    // As in the alarm queries, indices are looked up once before the loop.
                    // `songId` and `title` are read directly, `savedAt` stays a Long, and the six
                    // other fields each turn a NULL column into null.
                    val columnIndexOfSongId = na0.g.u(stmt, "songId")
                    val columnIndexOfTitle = na0.g.u(stmt, "title")
                    val columnIndexOfSinger = na0.g.u(stmt, "singer")
                    val columnIndexOfThumbnailUrl = na0.g.u(stmt, "thumbnailUrl")
                    val columnIndexOfAudioUrl = na0.g.u(stmt, "audioUrl")
                    val columnIndexOfLocalFilePath = na0.g.u(stmt, "localFilePath")
                    val columnIndexOfSavedAt = na0.g.u(stmt, "savedAt")
                    val columnIndexOfLyricsUrl = na0.g.u(stmt, "lyricsUrl")
                    val columnIndexOfVideoPreviewUrl =
                        na0.g.u(stmt, "videoPreviewUrl")

                    while (stmt.step()) {
                        val temp = SavedSong(
                            songId = stmt.k0(columnIndexOfSongId),
                            title = stmt.k0(columnIndexOfTitle),
                            singer = if (stmt.isNull(columnIndexOfSinger)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfSinger)
                            },
                            thumbnailUrl = if (stmt.isNull(columnIndexOfThumbnailUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfThumbnailUrl)
                            },
                            audioUrl = if (stmt.isNull(columnIndexOfAudioUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfAudioUrl)
                            },
                            localFilePath = if (stmt.isNull(columnIndexOfLocalFilePath)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfLocalFilePath)
                            },
                            savedAt = stmt.getLong(columnIndexOfSavedAt),
                            lyricsUrl = if (stmt.isNull(columnIndexOfLyricsUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfLyricsUrl)
                            },
                            videoPreviewUrl = if (stmt.isNull(columnIndexOfVideoPreviewUrl)) {
                                null
                            } else {
                                stmt.k0(columnIndexOfVideoPreviewUrl)
                            },
                        )
                        result.add(temp)
                    }
                } finally {
                    // Releases the statement whether the loop finished or threw.
                    stmt.close()
                }

                return result
            }
            4 -> {
                // Only the first character is changed and the rest is kept as it is: "aarti"
                // becomes "Aarti" and "hELLO" becomes "HELLO". The empty check is needed because
                // `s[0]` would throw on an empty string, which is returned unchanged. Since
                // `uppercase()` works on a one-character string, a letter whose upper form is
                // longer, such as ß, becomes two characters.
                var s = p1 as String
                s = if (s.isNotEmpty()) {
                    s[0].toString().uppercase() + s.substring(1)
                } else {
                    s
                }
                return s
            }
            5 -> {
                val timing = p1 as MuhuratTiming
                // Both ends go through `CalendarEventMapper.formatTime` and are joined by a spaced
                // en dash, giving text of the form "start – end".
                return "${CalendarEventMapper.formatTime(timing.startTime)} – ${CalendarEventMapper.formatTime(timing.endTime)}"
            }
            6 -> {
                // Gives exactly the same result as branch 4 for the same input.
                var s = p1 as String
                s = if (s.isNotEmpty()) {
                    s[0].toString().uppercase() + s.substring(1)
                } else {
                    s
                }
                return s
            }
            7 -> {
                // Gives exactly the same result as branch 5 for the same input.
                val timing = p1 as MuhuratTiming
                return "${CalendarEventMapper.formatTime(timing.startTime)} – ${CalendarEventMapper.formatTime(timing.endTime)}"
            }
            8 -> {
                // From here on, each branch returns one property of the `Typography` passed in,
                // and several kinds share a property: 8, 10, 11 and 18 to 21 all give
                // `size14Weight1`.
                val typography = p1 as Typography
                return typography.size14Weight1
            }
            9 -> {
                val typography = p1 as Typography
                // Kinds 9 and 17 both return `size12Weight3`.
                return typography.size12Weight3
            }
            10 -> {
                val typography = p1 as Typography
                return typography.size14Weight1
            }
            11 -> {
                val typography = p1 as Typography
                return typography.size14Weight1
            }
            12 -> {
                val typography = p1 as Typography
                return typography.size12Weight2
            }
            13 -> {
                val typography = p1 as Typography
                return typography.size12Weight4
            }
            14 -> {
                val typography = p1 as Typography
                return typography.size12Weight1
            }
            15 -> {
                val typography = p1 as Typography
                // Kinds 15, 24, 25 and 28 all return `size16Weight1`.
                return typography.size16Weight1
            }
            16 -> {
                val typography = p1 as Typography
                return typography.size14Weight4
            }
            17 -> {
                val typography = p1 as Typography
                return typography.size12Weight3
            }
            18 -> {
                val typography = p1 as Typography
                return typography.size14Weight1
            }
            19 -> {
                val typography = p1 as Typography
                return typography.size14Weight1
            }
            20 -> {
                val typography = p1 as Typography
                return typography.size14Weight1
            }
            21 -> {
                val typography = p1 as Typography
                return typography.size14Weight1
            }
            22 -> {
                val typography = p1 as Typography
                return typography.size14Weight4
            }
            23 -> {
                val typography = p1 as Typography
                return typography.size14Weight4
            }
            24 -> {
                val typography = p1 as Typography
                return typography.size16Weight1
            }
            25 -> {
                val typography = p1 as Typography
                return typography.size16Weight1
            }
            26 -> {
                val typography = p1 as Typography
                // Kind 26 is the only one that returns `size18Weight1`.
                return typography.size18Weight1
            }
            27 -> {
                val typography = p1 as Typography
                return typography.size14Weight4
            }
            28 -> {
                val typography = p1 as Typography
                return typography.size16Weight1
            }
            else -> {
                // Any kind not matched above, such as 29 or a negative value, returns
                // `size14Weight4`, the same property as kinds 16, 22, 23 and 27.
                val typography = p1 as Typography
                return typography.size14Weight4
            }
        }
    }
}
