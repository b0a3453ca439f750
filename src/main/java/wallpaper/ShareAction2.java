/*
 * Runs when the share control is clicked: it ignores the click while a share is loading, logs a
 * share click, works out a subtitle and an optional link, and launches a ShareWallpaper coroutine
 * in the given scope. That coroutine receives the holders for loading, share type, title, subtitle
 * and link, plus the navigator, helpers, logger and callback.
 */
package wallpaper;

import java.util.List;

import app.analytics5.AnalyticsTracker;
import app.analytics5.WallpaperAnalyticsInfo;
import api.WallpaperItem;
import app.compose3.PaymentEvent;
import app.compose4.MutableState2;
import app.membership.CampaignManager;

import navigation.ScreenNavigator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import share.ShareLogger;

import tabs.Callback;
import app.ui6.ShareHelper;

import async.CoroutineLauncher;

public final class ShareAction2 implements Function0 {
    /**
     * Read at index to find the wallpaper whose description becomes the share subtitle.
     */
    public final List items;
    public final int index;
    public final AnalyticsTracker analytics;
    public final String title;
    public final boolean isLoading;
    public final boolean linkDisabled;
    public final boolean linkEnabled;
    public final WallpaperItem linkItem;
    public final CoroutineScope scope;
    public final MutableState2 loadingState;
    public final WallpaperItem wallpaperItem;
    public final String contentId;
    public final CampaignManager campaignManager;
    public final MutableState2 shareTypeState;
    public final MutableState2 shareTitleState;
    public final MutableState2 shareSubtitleState;
    public final ScreenNavigator navigator;
    public final MutableState2 linkState;
    public final String errorMessage;
    public final Callback callback;
    public final ShareLogger logger;
    public final ShareHelper shareHelper;
    public final PaymentEvent paymentEvent;

    public ShareAction2(List items, int index, AnalyticsTracker analytics, String title, boolean isLoading,
                 boolean linkDisabled, boolean linkEnabled, WallpaperItem linkItem,
                 CoroutineScope scope, MutableState2 loadingState, WallpaperItem wallpaperItem,
                 String contentId, CampaignManager campaignManager, MutableState2 shareTypeState,
                 MutableState2 shareTitleState, MutableState2 shareSubtitleState, ScreenNavigator navigator,
                 MutableState2 linkState, String errorMessage, Callback callback,
                 ShareLogger logger, ShareHelper shareHelper, PaymentEvent paymentEvent) {
        this.items = items;
        this.index = index;
        this.analytics = analytics;
        this.title = title;
        this.isLoading = isLoading;
        this.linkDisabled = linkDisabled;
        this.linkEnabled = linkEnabled;
        this.linkItem = linkItem;
        this.scope = scope;
        this.loadingState = loadingState;
        this.wallpaperItem = wallpaperItem;
        this.contentId = contentId;
        this.campaignManager = campaignManager;
        this.shareTypeState = shareTypeState;
        this.shareTitleState = shareTitleState;
        this.shareSubtitleState = shareSubtitleState;
        this.navigator = navigator;
        this.linkState = linkState;
        this.errorMessage = errorMessage;
        this.callback = callback;
        this.logger = logger;
        this.shareHelper = shareHelper;
        this.paymentEvent = paymentEvent;
    }

    @Override
    public final Object invoke() {
        // The loading state must hold a non-null Boolean because it is unboxed directly; while it
        // is true the click does nothing, so a second tap cannot start a second share.
        if ((Boolean) loadingState.getValue()) return Unit.INSTANCE;
        // A null from CollectionsKt.Y(index, items) is treated as no item, and the subtitle then
        // falls back to an empty string, as it does when the item has no description.
        WallpaperItem item = (WallpaperItem) CollectionsKt.Y(index, items);
        String subtitle = item != null ? item.description : null;
        if (subtitle == null) subtitle = "";

        // The analytics record is built from contentId, wallpaperItem and title, not from the item
        // found at index, so the logged wallpaper and the shared description can come from
        // different items.
        WallpaperAnalyticsInfo wallpaper = WallpaperScreensKt.buildWallpaper(contentId, wallpaperItem, title);
        analytics.trackWallpaperClick(wallpaper, "Share", 2, "share");

        // The link is only shared when enabled and not blank
        String linkUrl = !linkDisabled && linkEnabled
                && linkItem != null
                && linkItem.shareUrl != null
                && !StringsKt.T(linkItem.shareUrl)
                ? linkItem.shareUrl
                : null;

        // linkUrl is null unless every condition holds, e.g. linkDisabled true gives null whatever
        // linkEnabled says, and ShareWallpaper then receives null.
        CoroutineScope s = scope;
        // The captured isLoading boolean goes to ShareWallpaper as it was at construction,
        // separate from loadingState, the live holder read at the start; the trailing null and 3
        // pass through as given.
        CoroutineLauncher.start(s, null, null,
                new ShareWallpaper(
                        title, linkUrl, subtitle, isLoading, loadingState,
                        campaignManager, shareTypeState, shareTitleState,
                        shareSubtitleState, navigator, linkState,
                        errorMessage, callback, logger, shareHelper,
                        paymentEvent, null), 3);
        return Unit.INSTANCE;
    }
}
