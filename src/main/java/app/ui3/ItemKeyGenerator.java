/*
 * Turns a list index into a key for an item of a paged list of screen elements. The variant chosen
 * at construction picks one of six branches, and two of those branches are identical. Most
 * branches combine the position with an id, so keys stay distinct even when two items share an id.
 * When the element is absent they fall back to the index or a prefixed string. Song widgets
 * contribute their song's id instead of their own getId value. Variant 4 returns the element's
 * Kotlin class rather than a string.
 */
package app.ui3;

import animation.ComposeHelpers;
import app.dispatch6.MusicSongWidget;
import paging.DarshanList;
import util.Helpers;
import app.navigation2.BaseWidget;
import app.navigation2.ScreenElement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ItemKeyGenerator implements Function1 {
    /**
     * Any value other than 0 to 4 selects the default branch.
     */
    public final int variant;
    public final DarshanList items;

    public ItemKeyGenerator(DarshanList items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int variant = this.variant;
        Integer index = (Integer) indexArg;
        // The boxed index is the fallback key. It is returned unchanged when the element is null
        // or when the joined string is null.
        Object key = index;
        switch (variant) {
            case 0:
                {
                    int position = index;
                    // Variants 0 and 1 are identical and read through get, while every other
                    // variant reads through peek.
                    ScreenElement element = (ScreenElement) items.get(position);
                    if (element != null) {
                        String joined = ComposeHelpers.concat(position,
                                element instanceof MusicSongWidget ? ((MusicSongWidget) element).song.id
                                        : element.getId(),
                                "_");
                        if (joined != null) {
                            key = joined;
                        }
                    }
                    return key;
                }
            case 1:
                {
                    int position = index;
                    ScreenElement element = (ScreenElement) items.get(position);
                    if (element != null) {
                        String joined = ComposeHelpers.concat(position,
                                element instanceof MusicSongWidget ? ((MusicSongWidget) element).song.id
                                        : element.getId(),
                                "_");
                        if (joined != null) {
                            key = joined;
                        }
                    }
                    return key;
                }
            case 2:
                {
                    int position = index;
                    ScreenElement element = (ScreenElement) items.peek(position);
                    String joined;
                    if (element != null) {
                        joined = ComposeHelpers.concat(position,
                                element instanceof MusicSongWidget ? ((MusicSongWidget) element).song.id
                                        : element.getId(),
                                "_");
                        if (joined != null) {
                            return joined;
                        }
                    }
                    // Unlike variants 0 and 1, a missing element here yields
                    // Helpers.prefixed(position, "item_") rather than the raw index.
                    joined = Helpers.prefixed(position, "item_");
                    return joined;
                }
            case 3:
                {
                    int position = index;
                    ScreenElement element = (ScreenElement) items.peek(position);
                    boolean isWidget = element instanceof BaseWidget;
                    String stableId = null;
                    ScreenElement widget;
                    if (isWidget) {
                        widget = (BaseWidget) element;
                    } else {
                        widget = null;
                    }
                    if (widget != null) {
                        String id = widget.getId();
                        // Only a BaseWidget with a non-blank id supplies a stable id. Anything
                        // else leaves it null, which becomes an empty middle segment.
                        if (id != null && !StringsKt.isBlank(id)) {
                            stableId = id;
                        }
                    }
                    String simpleName;
                    if (element == null
                            || (simpleName = Reflection.getOrCreateKotlinClass(element.getClass()).getSimpleName()) == null) {
                        simpleName = "null";
                    }
                    // Example: an element of class MusicSongWidget at position 4 with a blank id
                    // gives "MusicSongWidget--4", and a null element at position 4 gives
                    // "null--4".
                    return simpleName + "-" + (stableId == null ? "" : stableId) + "-" + position;
                }
            case 4:
                {
                    int position = index;
                    ScreenElement element = (ScreenElement) items.peek(position);
                    // Returns a class object rather than a string, or null for a null element, so
                    // callers must accept any Object.
                    return element != null ? Reflection.getOrCreateKotlinClass(element.getClass()) : null;
                }
            default:
                {
                    int position = index;
                    ScreenElement element = (ScreenElement) items.peek(position);
                    if (element != null) {
                        StringBuilder builder;
                        // This branch builds the key explicitly: position 3 with song id "abc"
                        // gives "3_abc".
                        if (element instanceof MusicSongWidget) {
                            String songId = ((MusicSongWidget) element).song.id;
                            builder = new StringBuilder();
                            builder.append(position);
                            builder.append("_");
                            builder.append(songId);
                        } else {
                            Object id = element.getId();
                            // A null id falls back to the boxed index, so a non-song element at
                            // position 3 with no id gives "3_3".
                            Object keyPart = id == null ? key : id;
                            builder = new StringBuilder();
                            builder.append(position);
                            builder.append("_");
                            builder.append(keyPart);
                        }
                        String joined = builder.toString();
                        if (joined != null) {
                            key = joined;
                        }
                    }
                    return key;
                }
        }
    }
}
