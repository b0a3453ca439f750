package com.fennevia.v2.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.events.EventEmitter
import app.messages.CoinRewardUpdate
import app.notification3.InAppNotification
import app.navigation3.AppNavGraph
import app.reward.ui.StateHolder
import app.reward.ui.showRewardSheet
import app.teltaza.dismissableBanner
import app.theme.DefaultAppTheme
import com.fennevia.R
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import net.norvilor.ProvideTheme
import org.koin.compose.koinInject

/**
 * MainActivity's content: the app theme around the navigation graph (splash, sign-in and the
 * tabbed home), as the app's other Compose screens wrap their content in ProvideTheme, and the
 * coin reward sheet and the in-app banner over whichever screen shows.
 */
@Composable
fun MainScreen() {
    ProvideTheme(DefaultAppTheme) {
        AppNavGraph()
        CoinRewardSheetHost()
        InAppBannerHost()
    }
}

/**
 * The latest in-app notification EventEmitter sends (a top_v1 coin reward or order update, a push
 * while the app is in front) shows as the banner until its autoDismissDuration passes or it is
 * dismissed; a tap clears it and follows its deeplink, if it has one.
 */
@Composable
private fun InAppBannerHost(
    emitter: EventEmitter = koinInject(),
    deeplinkHandler: DeeplinkHandler = koinInject(),
) {
    var current by remember { mutableStateOf<InAppNotification?>(null) }
    LaunchedEffect(emitter) { (emitter.sharedEvents as Flow<InAppNotification>).collect { current = it } }
    current?.let { shown -> LaunchedEffect(shown) { delay(shown.autoDismissDuration); current = null } }
    dismissableBanner(
        current,
        onDismiss = { current = null },
        onTap = { current = null; it.deeplink?.let { link -> deeplinkHandler.handleChain(url = link, debugOnly = false) } },
        modifier = Modifier,
    )
}

/**
 * A coin reward that RewardsController holds (an MQTT coin_reward of a layout other than top_v1)
 * shows as the reward sheet. Okay clears it and follows the streak's affirmative CTA link, if it
 * has one (the decompiled app/action/ActionRunner kind 9); a dismiss clears it (app/ui/AttachCallback
 * kind 10).
 */
@Composable
private fun CoinRewardSheetHost(
    holder: StateHolder = koinInject(),
    deeplinkHandler: DeeplinkHandler = koinInject(),
) {
    val held by holder.state.collectAsState()
    val reward = held as? CoinRewardUpdate ?: return
    showRewardSheet(
        reward,
        stringResource(R.string.okay),
        onOkay = {
            holder.mutableState.value = null
            reward.streakInfo?.ctaAffirmative?.deeplink?.let { deeplinkHandler.handleChain(url = it, debugOnly = false) }
        },
        onDismiss = { holder.mutableState.value = null },
    )
}
