/*
 * Binds a zero-argument action to one DarshanList, with labelIndex picking what invoke does to it.
 * Labels 0, 8 and any unmatched label call refresh and return Unit, and label 1 returns the
 * refresh part of the load state. Label 2 turns the snapshot's music widgets into songs, and
 * labels 3 and 6 report whether the first item is edge to edge. Labels 4 and 5 return the item
 * count with a floor of 1, and label 7 maps item ids to absolute positions.
 */
package app.status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.music.model.MusicSong;
import app.dispatch6.MusicSongWidget;
import app.listing.DarshanList;
import app.navigation2.CtaComponent;
import app.navigation2.ScreenElement;
import app.snapshot.EventBatch;
import app.ui.customwidget.CustomWidgetHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DataSourceThunk implements Function0 {
    public final DarshanList source;
    // Selects which of the merged lambda bodies this instance runs.
    public final int labelIndex;

    @Override
    public final Object invoke() {
        boolean edgeToEdge;
        boolean edgeToEdge2;
        switch (this.labelIndex) {
            case 0:
                this.source.refresh();
                return Unit.INSTANCE;
            case 1:
                return this.source.getLoadState().refresh;
            case 2:
                // Only MusicSongWidget entries survive, in snapshot order; other widget types are
                // dropped, so a snapshot that is empty or has no songs gives an empty list.
                ArrayList widgets = this.source.getSnapshot().items;
                ArrayList arrayList = new ArrayList();
                Iterator it = widgets.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof MusicSongWidget) {
                        arrayList.add(next);
                    }
                }
                // Sized to the filtered list, since the mapping produces exactly one song per
                // widget.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    MusicSongWidget musicSongWidget = (MusicSongWidget) it2.next();
                    MusicSong song = musicSongWidget.song;
                    CtaComponent cta = musicSongWidget.cta;
                    String deeplink = song.deeplink;
                    // A null or whitespace-only song deeplink triggers the fallback; a non-blank
                    // one keeps the song untouched even if a CTA exists.
                    if (deeplink == null || StringsKt.isBlank(deeplink)) {
                        if (cta != null) {
                            deeplink = cta.deeplink;
                        } else {
                            deeplink = null;
                        }
                        // Fall back to the call-to-action deeplink when the song has none.
                        if (deeplink != null && !StringsKt.isBlank(deeplink)) {
                            // If the CTA deeplink is also null or blank, the original song is
                            // added unchanged. Example: a song whose deeplink is only spaces,
                            // paired with a CTA that has a link, becomes a copy carrying the CTA
                            // link.
                            song = MusicSong.copy(song, cta != null ? cta.deeplink : null, null, null, null, false, false, 4194175);
                        }
                    }
                    arrayList2.add(song);
                }
                return arrayList2;
            case 3:
                DarshanList darshanList = this.source;
                int itemCount = darshanList.getItemCount();
                // An empty list answers false without calling peek.
                if (itemCount <= 0) {
                    edgeToEdge = false;
                } else {
                    Object firstItem = darshanList.peek(0);
                    // Only the first item is consulted; if it is not a CustomWidgetHolder the
                    // answer is false.
                    CustomWidgetHolder customWidgetHolder = firstItem instanceof CustomWidgetHolder ? (CustomWidgetHolder) firstItem : null;
                    edgeToEdge = customWidgetHolder != null ? customWidgetHolder.edgeToEdge : false;
                }
                return Boolean.valueOf(edgeToEdge);
            case 4:
                int count = this.source.getItemCount();
                // Never below 1: 0 items gives 1, and 7 items gives 7.
                return count < 1 ? 1 : count;
            case 5:
                int count2 = this.source.getItemCount();
                return count2 < 1 ? 1 : count2;
            case 6:
                DarshanList darshanList2 = this.source;
                int itemCount2 = darshanList2.getItemCount();
                if (itemCount2 <= 0) {
                    edgeToEdge2 = false;
                } else {
                    Object firstItem2 = darshanList2.peek(0);
                    CustomWidgetHolder customWidgetHolder2 = firstItem2 instanceof CustomWidgetHolder ? (CustomWidgetHolder) firstItem2 : null;
                    edgeToEdge2 = customWidgetHolder2 != null ? customWidgetHolder2.edgeToEdge : false;
                }
                return Boolean.valueOf(edgeToEdge2);
            case 7:
                EventBatch gifListState = this.source.getSnapshot();
                HashMap hashMap = new HashMap();
                Iterator<ScreenElement> it3 = gifListState.items.iterator();
                int index = 0;
                while (it3.hasNext()) {
                    int nextIndex = index + 1;
                    // index goes negative only after int overflow, and then throwIndexOverflow
                    // throws, so the throw null after it is not reached.
                    if (index >= 0) {
                        String id = it3.next().getId();
                        // Null ids are skipped, and the first position of a repeated id wins
                        // because later copies find a value already present. Positions are shifted
                        // by the snapshot offset: offset 20 and index 3 store 23.
                        if (id != null && hashMap.get(id) == null) {
                            hashMap.put(id, gifListState.offset + index);
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return hashMap;
            case 8:
                this.source.refresh();
                return Unit.INSTANCE;
            default:
                this.source.refresh();
                return Unit.INSTANCE;
        }
    }

    public DataSourceThunk(DarshanList source, int labelIndex) {
        this.labelIndex = labelIndex;
        this.source = source;
    }
}
