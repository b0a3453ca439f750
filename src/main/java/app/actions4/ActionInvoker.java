/*
 * Stores the arguments of one of two composable calls and replays them when Compose invokes it
 * with a Composer and a changed value. Each constructor fixes kind and fills the shared slots
 * first through ninth plus flag. invoke switches on kind, casts each slot back to the type its
 * constructor stored, and forwards everything to StoryDetailsBuilder.build for kind 0 or to
 * FlowUtils.render otherwise. The incoming changed value is only cast, while the flags handed on
 * are rebuilt from constants.
 */
package app.actions4;

import alarm.ui.AddressViewModel;
import analytics4.AnalyticsTracker;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.music.model.MusicSong;
import app.music.util.FlowUtils;
import app.ui6.ShareHelper;
import app.ui6.VideoDownloader;
import com.fennevia.common.navigation.DeeplinkHandler;
import navigator.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import story.StoryDetailsBuilder;
import storyview.StoryViewState;
import sharing.ShareLauncher;

public final class ActionInvoker implements Function2 {
    /**
     * Selects the branch in invoke: 0 comes from the navigator constructor and 1 from the song
     * constructor; any value other than 0 goes to the song branch.
     */
    public final int kind;
    /**
     * The slots first to ninth hold different types per kind, so invoke must cast them in the same
     * order the matching constructor filled them; a mismatch fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    

    /**
     * Kind 0 constructor; the trailing int is dropped and never stored.
     */
    public ActionInvoker(Navigator navigator, String text, boolean flag, String label, StoryViewState viewState, DeeplinkHandler deeplinkHandler,
                         ShareHelper shareHelper, ShareLauncher shareLauncher, VideoDownloader downloader, AnalyticsTracker tracker, int unused) {

        kind = 0;
        first = navigator;
        second = text;
        this.flag = flag;
        third = label;
        fourth = viewState;
        fifth = deeplinkHandler;
        sixth = shareHelper;
        seventh = shareLauncher;
        eighth = downloader;
        ninth = tracker;
    }
    /**
     * Kind 1 constructor: the song goes to first, the view model to second and the seven callbacks
     * fill third to ninth in order.
     */
    public ActionInvoker(MusicSong song, boolean flag, AddressViewModel addressViewModel, Function0 firstCallback, Function0 secondCallback,
                         Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, Function0 sixthCallback, Function0 seventhCallback, int unused) {
        kind = 1;
        first = song;
        this.flag = flag;
        second = addressViewModel;
        third = firstCallback;
        fourth = secondCallback;
        fifth = thirdCallback;
        sixth = fourthCallback;
        seventh = fifthCallback;
        eighth = sixthCallback;
        ninth = seventhCallback;
    }
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0 :{
               Navigator navigator = (Navigator)first;
               String text = (String) second;
               String label = (String) third;
               StoryViewState viewState = (StoryViewState) fourth;
               DeeplinkHandler deeplinkHandler = (DeeplinkHandler)fifth;
               ShareHelper shareHelper = (ShareHelper)sixth;
               ShareLauncher shareLauncher = (ShareLauncher)seventh;
               VideoDownloader vd = (VideoDownloader) eighth;
               AnalyticsTracker st = (AnalyticsTracker)ninth;
               Composer c = (Composer) composer;
               ((Integer)changedArg).getClass();
               // The cast above throws if changedArg is null or not an Integer; otherwise its
               // value is unused and the flags come from the constant 1.
               int flags = ComposeUtils.updateChangedFlags(1);
               StoryDetailsBuilder.build(navigator, text, flag, label, viewState, deeplinkHandler, shareHelper, shareLauncher, vd, st, c, flags);
               return Unit.INSTANCE;
            }
            default: {
               MusicSong ms = (MusicSong) first;
               AddressViewModel avm = (AddressViewModel) second;
               Function0 firstCallback = (Function0) third;
               Function0 secondCallback = (Function0) fourth;
               Function0 thirdCallback = (Function0) fifth;
               Function0 fourthCallback = (Function0) sixth;
               Function0 fifthCallback = (Function0) seventh;
               Function0 fn = (Function0) eighth;
               Function0 sl = (Function0) ninth;
               
               Composer cp = (Composer) composer;
               ((Integer)changedArg).getClass();
               
               // 3072 | 9 evaluates to 3081, which is passed on here whatever changedArg held.
               int flags = ComposeUtils.updateChangedFlags(3072 | 9);
               FlowUtils.render(ms, flag, avm, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, fn, sl, cp, flags);
               return Unit.INSTANCE;
            }
       }
   }
}
