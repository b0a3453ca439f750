/*
 * Composes the music home screen body: a full-size box holding a lazy column of the home content.
 * When there are songs, the box also holds an overlay column that fades in and out over the list.
 * The box and the overlay column are emitted as layout nodes by hand. Each node is created on
 * first insertion or reused afterwards, then given its measure policy, composition locals, key
 * hash and modifier. The lazy column's content lambda is cached in the composer's remembered slot
 * and rebuilt only when an input has changed. Scrolling is reported through scrollConnection, and
 * listState carries the list's scroll state between compositions.
 */
package app.ui3;

import androidx.room.LazyLists;

import androidx.compose.animation.AnimatedVisibilityKt;
import animation.ComposeHelpers;
import animation.EnterExit;
import animationspec.AnimationSpecs;
import app.ui6.CtaClickHandler;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.BoxLayout;
import layout.BoxScopeImpl;
import layout.ColumnLayout;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import layout.Paddings;
import layout.ScreenModifiers;
import layout.Sizes;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.MeasurePolicy;
import app.analytics8.VideoPlayer;
import app.music.model.MusicBanner;
import nestedscroll.NestedScrolling;
import node.ComposeNode;
import node.NodeCallback;
import node.NodeCallbacks;
import node.NodeFactory;
import node.NodeSetter;
import overlay.OverlayContent;
import paging.DarshanList;
import platform.TestTags;
import app.music.player.MusicPlaybackState;
import app.music.player.PlaybackController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import runtime.SnapshotHolder;
import androidx.compose.runtime.State;
import runtime.Updater;
import settings.AppSettings;
import app.flow4.BottomSheetTracker;
import app.flow4.MusicFilterContext;
import androidx.compose.ui.Alignment;
import ui.Alignments;
import ui.ComposedModifier;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import unit.Dp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MusicHomeListContent implements Function2 {
    public final MusicPlaybackState playbackState;
    public final ListScrollConnection scrollConnection;
    public final LazyListState listState;
    public final MusicBanner banner;
    public final List songs;
    public final String source;
    public final BottomSheetTracker bottomSheetTracker;
    public final DarshanList pagingItems;
    public final VideoPlayer firstPlayer;
    public final VideoPlayer secondPlayer;
    public final ArrayList sections;
    public final PlaybackController playbackController;
    public final Function1 onSongClick;
    public final CoroutineScope scope;
    public final AppSettings settings;
    public final CtaClickHandler ctaClickHandler;
    public final MusicFilterContext filterContext;
    /**
     * Its Dp value is read on each composition and becomes the top content padding of the list.
     */
    public final State topPadding;
    public final MutableState selectedState;
    /**
     * Drives the overlay's visibility. The overlay is composed at all only when the song list is
     * non-empty, whatever this holds.
     */
    public final MutableState overlayVisible;
    public final SnapshotHolder overlayState;
    public final MutableIntState overlayIndex;
    public final Function1 onOverlayEvent;

    public MusicHomeListContent(MusicPlaybackState playbackState, ListScrollConnection scrollConnection, LazyListState listState,
            MusicBanner banner, List songs, String source, BottomSheetTracker bottomSheetTracker, DarshanList pagingItems,
            VideoPlayer firstPlayer, VideoPlayer secondPlayer, ArrayList sections, PlaybackController playbackController,
            Function1 onSongClick, CoroutineScope scope, AppSettings settings, CtaClickHandler ctaClickHandler,
            MusicFilterContext filterContext, State topPadding, MutableState selectedState, MutableState overlayVisible,
            SnapshotHolder overlayState, MutableIntState overlayIndex, Function1 onOverlayEvent) {
        this.playbackState = playbackState;
        this.scrollConnection = scrollConnection;
        this.listState = listState;
        this.banner = banner;
        this.songs = songs;
        this.source = source;
        this.bottomSheetTracker = bottomSheetTracker;
        this.pagingItems = pagingItems;
        this.firstPlayer = firstPlayer;
        this.secondPlayer = secondPlayer;
        this.sections = sections;
        this.playbackController = playbackController;
        this.onSongClick = onSongClick;
        this.scope = scope;
        this.settings = settings;
        this.ctaClickHandler = ctaClickHandler;
        this.filterContext = filterContext;
        this.topPadding = topPadding;
        this.selectedState = selectedState;
        this.overlayVisible = overlayVisible;
        this.overlayState = overlayState;
        this.overlayIndex = overlayIndex;
        this.onOverlayEvent = onOverlayEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldRun is false only when the low two bits of changed equal 2. Together with bit 0,
        // it lets impl.shouldExecute choose between composing and skipping to the group end at the
        // bottom.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(flags, shouldRun)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier boxModifier = ScreenModifiers.base(emptyModifier);
            Alignment boxAlignment = Alignments.BOX_ALIGNMENT;
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(boxAlignment, false);
            // The key hash, locals and materialized modifier are gathered first and applied to the
            // node once it exists.
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap locals = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(boxModifier, impl);
            ComposeNode.COMPANION.getClass();
            NodeFactory constructor = NodeCallbacks.CONSTRUCTOR;
            // On first insertion a new node is created from the constructor. On recomposition the
            // existing node is reused, and the setters below apply to it.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeCallbacks.SET_MEASURE_POLICY;
            // The same four setters are later applied to the overlay column, with the key hash and
            // the deferred step folded into one helper call.
            Updater.set(boxPolicy, setMeasurePolicy, impl);
            NodeSetter setLocals = NodeCallbacks.SET_LOCALS;
            Updater.set(locals, setLocals, impl);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeCallbacks.SET_KEY_HASH;
            Updater.setKeyHash(impl, keyHashValue, setKeyHash);
            NodeCallback applyDeferred = NodeCallbacks.APPLY_DEFERRED;
            Updater.applyDeferred(impl, applyDeferred);
            NodeSetter setModifier = NodeCallbacks.SET_MODIFIER;
            Updater.set(materialized, setModifier, impl);
            MusicPlaybackState playbackState = this.playbackState;
            // Leaves room for the mini player while a song is loaded.
            float bottomPadding = playbackState.currentSong != null ? 90 : 16;
            // The list fills the box, routes nested scroll to scrollConnection and carries the
            // "music_home_list" test tag.
            Modifier listModifier = TestTags.testTag(
                    NestedScrolling.nestedScroll(Sizes.fillMaxSize(emptyModifier, 1.0F), scrollConnection, null),
                    "music_home_list");
            // Only top and bottom padding are set: the top comes from the topPadding state's Dp
            // value, and the bottom is the 90 or 16 chosen above.
            PaddingValues contentPadding = Paddings.paddingValues(0.0F, ((Dp) topPadding.getValue()).value, 0.0F,
                    bottomPadding, 5);
            MusicBanner banner = this.banner;
            // Every input captured by LazyColumnContent is checked, and the results are ORed so
            // that any single change marks the cached lambda stale. Banner, songs, source,
            // onSongClick and filterContext use changedInstance; the others use changed.
            boolean invalid = impl.changedInstance(banner);
            List songs = this.songs;
            invalid |= impl.changedInstance(songs);
            String source = this.source;
            invalid |= impl.changedInstance(source);
            BottomSheetTracker bottomSheetTracker = this.bottomSheetTracker;
            invalid |= impl.changed(bottomSheetTracker);
            DarshanList pagingItems = this.pagingItems;
            invalid |= impl.changed(pagingItems) | impl.changed(playbackState);
            VideoPlayer firstPlayer = this.firstPlayer;
            invalid |= impl.changed(firstPlayer);
            VideoPlayer secondPlayer = this.secondPlayer;
            invalid |= impl.changed(secondPlayer);
            ArrayList sections = this.sections;
            invalid |= impl.changed(sections);
            PlaybackController playbackController = this.playbackController;
            invalid |= impl.changed(playbackController);
            Function1 onSongClick = this.onSongClick;
            invalid |= impl.changedInstance(onSongClick);
            CoroutineScope scope = this.scope;
            invalid |= impl.changed(scope);
            AppSettings settings = this.settings;
            invalid |= impl.changed(settings);
            CtaClickHandler ctaClickHandler = this.ctaClickHandler;
            invalid |= impl.changed(ctaClickHandler);
            MusicFilterContext filterContext = this.filterContext;
            invalid |= impl.changedInstance(filterContext) | impl.changed(selectedState);
            // The list content lambda is rebuilt only when one of its inputs changed.
            Object remembered = impl.rememberedValue();
            Collection songItems;
            // The Empty sentinel means nothing has been remembered yet, so the first composition
            // always builds the lambda even when invalid is false.
            if (!invalid && remembered != Composer.Companion.getEmpty()) {
                songItems = songs;
            } else {
                remembered = new LazyColumnContent(banner, pagingItems, songs, source, bottomSheetTracker, playbackState,
                        selectedState, firstPlayer, secondPlayer, sections, playbackController, onSongClick, scope,
                        settings, ctaClickHandler, filterContext);
                // songItems is the songs list on both paths, and it feeds the emptiness check and
                // the overlay below.
                songItems = songs;
                impl.updateRememberedValue(remembered);
            }
            Function1 content = (Function1) remembered;
            // The same listState is passed on every composition, so the list keeps its scroll
            // state while the content lambda is swapped.
            LazyLists.lazyColumn(listModifier, this.listState, contentPadding, null, null, null, false, null, content, impl,
                    0, 504);
            // The two branches open replace groups with different keys, so switching between an
            // empty and a non-empty song list replaces the overlay group instead of reusing it.
            if (!songItems.isEmpty()) {
                impl.startReplaceGroup(930539081);
                Modifier overlayModifier = Sizes.fillMaxWidth(emptyModifier, 1.0F);
                // The overlay spans the full width and uses the same alignment as the box itself.
                Modifier alignedModifier = BoxScopeImpl.INSTANCE.align(overlayModifier, boxAlignment);
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.VERTICAL,
                        Alignments.COLUMN_ALIGNMENT, impl, 0);
                int columnKeyHash = Long.hashCode(impl.compoundKeyHash);
                CompositionLocalMap columnLocals = impl.currentCompositionLocalMap();
                Modifier columnModifier = ComposedModifier.materialize(alignedModifier, impl);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                Updater.set(columnPolicy, setMeasurePolicy, impl);
                Updater.set(columnLocals, setLocals, impl);
                ComposeHelpers.updateKeyHash(columnKeyHash, impl, setKeyHash, impl, applyDeferred);
                Updater.set(columnModifier, setModifier, impl);
                // Visibility follows overlayVisible, and the fade in and fade out are each built
                // from a tween of 200. A new OverlayContent is built on each composition and
                // passed through composableLambda under a fixed key.
                AnimatedVisibilityKt.animatedVisibility((Boolean) overlayVisible.getValue(), null,
                        EnterExit.fadeIn(AnimationSpecs.tween(200, 6, null), 14),
                        EnterExit.fadeOut(AnimationSpecs.tween(200, 6, null), 14), null,
                        ComposableLambdas.composableLambda(-2033779067,
                                new OverlayContent(overlayState, songItems, source, bottomSheetTracker, overlayIndex,
                                        onOverlayEvent, 2),
                                impl),
                        impl, 1600518, 18);
                // The first endGroup closes the column node, and the second closes the replace
                // group opened for the non-empty case.
                impl.endGroup(true);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(936300276);
                impl.endGroup(false);
            }
            // Closes the box node started above, after the list and any overlay have been emitted
            // inside it.
            impl.endGroup(true);
        } else {
            // When skipped, nothing in the box is read or emitted here.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
