/*
 * Packs four unrelated callbacks into one Function1 whose private kind field, set by the chosen
 * public constructor, picks the branch in invoke. Each constructor stores its objects in the
 * untyped fields first to fourth and two Ints in firstNumber and secondNumber. invoke casts them
 * back, so each constructor's slot order must match the casts in its branch. Kinds 0 and 1 fill an
 * analytics event map as a trackScreen builder. Kinds 2 and 3 take an n1_2 argument and pass
 * placeables with computed offsets to q_2.b or n1_2.m.
 */
package app.analytics5

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty

import analytics4.EventAction

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import e4.n1_2
import e4.o1_2
import e4.w0
import e4.z0_2

import r1.e2_2
import r1.q_2
import r1.r_2
import r1.w_2

// One class for several callbacks; the constructor used decides which one invoke runs.
@Suppress("UNCHECKED_CAST")
internal class WallpaperEventLambda private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val firstNumber: Int,
    private val secondNumber: Int,
) : Function1<Any, Unit> {

    /**
     * Kind 0: first is elementName, second sectionName, third category and fourth tracker;
     * position goes to firstNumber and wallpaperCount to secondNumber.
     */
    constructor(elementName: String, position: Int, sectionName: String, tracker: AnalyticsTracker, category: String, wallpaperCount: Int) :
        this(0, elementName, sectionName, category, tracker, position, wallpaperCount)

    /**
     * Kind 1: sectionName, wallpaperType, wallpaper and tracker in that slot order, with position
     * and sectionPosition as the numbers.
     */
    constructor(wallpaper: WallpaperAnalyticsInfo, position: Int, sectionName: String, sectionPosition: Int, tracker: AnalyticsTracker, wallpaperType: String) :
        this(1, sectionName, wallpaperType, wallpaper, tracker, position, sectionPosition)

    constructor(placeable: o1_2, measurable: w0, scope: z0_2, width: Int, height: Int, policy: r_2) :
        this(2, placeable, measurable, scope, policy, width, height)

    constructor(placeables: Array<o1_2?>, policy: w_2, width: Int, lineOffset: Int, scope: z0_2, positions: IntArray) :
        this(3, placeables, policy, scope, positions, width, lineOffset)

    /**
     * arg must be a map for kinds 0 and 1 and an n1_2 for kinds 2 and 3; any other type throws
     * ClassCastException at the cast.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val elementName = first as String
                val sectionName = second as String
                val tracker = fourth as AnalyticsTracker
                val category = third as String
                val map = arg as MutableMap<Any, Any>
                map.put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                map.put(EventProperty.ELEMENT_TYPE, "Widget")
                map.put(EventProperty.ELEMENT_NAME, elementName)
                map.put(EventProperty.ELEMENT_POSITION, firstNumber)
                map.put(EventProperty.SECTION_NAME, sectionName)
                // Position fills both ELEMENT_POSITION and SECTION_POSITION; e.g. position 4 sends
                // "4" for each after trackScreen's conversion.
                map.put(EventProperty.SECTION_POSITION, firstNumber)
                tracker.addCategory(category, map)
                map.put(EventProperty.WALLPAPER_COUNT, secondNumber)
            }
            1 -> {
                val wallpaper = third as WallpaperAnalyticsInfo
                val sectionName = first as String
                val tracker = fourth as AnalyticsTracker
                val wallpaperType = second as String
                val map = arg as MutableMap<Any, Any>
                map.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                map.put(EventProperty.ELEMENT_TYPE, "Card")
                map.put(EventProperty.ELEMENT_NAME, wallpaper.name)
                map.put(EventProperty.ELEMENT_POSITION, firstNumber)
                val wallpaperId = wallpaper.id
                val category = wallpaper.category
                val likeCount = wallpaper.likeCount
                // Position goes into the JSON as a number and the counts as their strings, with
                // every field present even when blank. The map keys below skip a blank id and like
                // count.
                map.put(
                    EventProperty.ELEMENT_DETAILS,
                    buildJsonObject {
                        put("wallpaper_id", wallpaperId)
                        put("category", category)
                        put("position", firstNumber)
                        put("deity_name", wallpaper.deityName)
                        put("creative_url", wallpaper.creativeUrl)
                        put("set_count", wallpaper.setCount)
                        put("like_count", likeCount)
                        put("view_count", wallpaper.viewCount)
                    }.toString(),
                )
                map.put(EventProperty.SECTION_NAME, sectionName)
                map.put(EventProperty.SECTION_POSITION, secondNumber)
                tracker.addCategory(category, map)
                if (wallpaperId.isNotBlank()) {
                    map.put(EventProperty.WALLPAPER_ID, wallpaperId)
                }
                map.put(EventProperty.WALLPAPER_TYPE, wallpaperType)
                if (likeCount.isNotBlank()) {
                    map.put(EventProperty.LIKE_COUNT, likeCount)
                }
            }
            2 -> {
                val placeable = first as o1_2
                val measurable = second as w0
                val scope = third as z0_2
                val policy = fourth as r_2
                val placementScope = arg as n1_2
                val layoutDirection = scope.layoutDirection
                val alignment = policy.a
                // width and height come from firstNumber and secondNumber, and alignment from the
                // policy's a field.
                q_2.b(placementScope, placeable, measurable, layoutDirection, firstNumber, secondNumber, alignment)
            }
            else -> {
                val placeables = first as Array<o1_2?>
                val policy = second as w_2
                val scope = third as z0_2
                val positions = fourth as IntArray
                val placementScope = arg as n1_2
                // index follows the loop so each placeable is paired with positions[index].
                // positions therefore needs at least as many entries as placeables, and every
                // placeable must be non-null or the !! throws.
                var index = 0
                for (item in placeables) {
                    val next = index + 1
                    val placeable = item!!
                    val parentData = placeable.N() as? e2_2
                    val layoutDirection = scope.layoutDirection
                    val crossAxisAlignment = parentData?.c
                    val width = firstNumber
                    // When the placeable's parent data is an e2_2 with a non-null c, x comes from
                    // c.g using the width and lineOffset; otherwise it comes from policy.b.a.
                    val x = if (crossAxisAlignment != null) {
                        crossAxisAlignment.g(width, placeable.a, layoutDirection, placeable, secondNumber)
                    } else {
                        policy.b.a(placeable.a, width, layoutDirection)
                    }
                    n1_2.m(placementScope, placeable, x, positions[index])
                    index = next
                }
            }
        }
    }
}
