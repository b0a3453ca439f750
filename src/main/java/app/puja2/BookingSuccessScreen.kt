package app.puja2

import analytics4.AnalyticsTracker
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.debouncedClickable as safeClickable
import booking.BookingDetailsCard
import booking.loadBookingSuccessAnimation
import text.AppText
import design.animation.AnimationScale
import design.animation.BytesAnimation
import kotlinx.coroutines.delay
import org.koin.compose.koinInject
import app.theme.LocalAppTheme
import theme.colors.BrandColors
import theme.colors.TextColors

@Composable
fun BookingSuccessScreen(
    orderId: String,
    bookingId: String?,
    price: String?,
    pujaName: String?,
    templeName: String?,
    location: String?,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
    ctaDeeplink: String?,
    storeId: String?,
    storeName: String?,
    transactionId: String?,
    paymentGateway: String?,
    paymentMethod: String?,
    tracker: AnalyticsTracker = koinInject(),
) {
    val animationBytes = remember { mutableStateOf<ByteArray?>(null) }
    LaunchedEffect(Unit) {
        animationBytes.value = loadBookingSuccessAnimation()
    }
    // Keyed on orderId, so one success event is sent per order.
    LaunchedEffect(orderId) {
        // The route carries no product, currency or coupon, so those are left out.
        tracker.trackBookingSuccess(
            storeId, null, price ?: "", null, orderId, bookingId ?: "", paymentMethod, null,
        )
    }
    // The target goes from 0 to 1 and the fill animates linearly over 5000 ms.
    val sweepTarget = remember { mutableFloatStateOf(0.0f) }
    val sweepFraction by animateFloatAsState(
        sweepTarget.floatValue,
        tween(durationMillis = 5000, easing = LinearEasing),
        label = "ctaSweep",
    )
    // Fills the CTA over five seconds, then continues on its own.
    LaunchedEffect(orderId) {
        sweepTarget.floatValue = 1f
        // The delay matches the 5000 ms tween, so the CTA fires as the fill completes. A tap calls
        // it directly.
        delay(5000)
        onCtaClick()
    }
    val colors = LocalAppTheme.current.colors
    Column(modifier = modifier.fillMaxSize().testTag("puja_booking_success_screen")) {
        val bytes = animationBytes.value
        // The spacer keeps the same 35% height while the animation bytes load, so the content does
        // not jump.
        if (bytes != null) {
            BytesAnimation(
                Modifier.fillMaxWidth().fillMaxHeight(0.35f).testTag("puja_booking_success_screen_animation"),
                bytes,
                AnimationScale.COVER,
            )
        } else {
            Spacer(Modifier.fillMaxHeight(0.35f))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
                .background(Color.White)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            AppText(
                text = "Booking Confirmed!",
                style = { it.headlineSmall },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .testTag("puja_booking_success_screen_booking_confirmed"),
                color = colors.heading,
                textAlign = TextAlign.Center,
            )
            if (!pujaName.isNullOrBlank()) {
                Spacer(Modifier.height(12.dp))
                AppText(
                    text = pujaName,
                    style = { it.titleLarge },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .testTag("puja_booking_success_screen_puja_name"),
                    color = colors.heading,
                    textAlign = TextAlign.Center,
                )
            }
            // The block and its spacing appear only if the temple name or the location is present.
            if (!(templeName.isNullOrBlank() && location.isNullOrBlank())) {
                Spacer(Modifier.height(8.dp))
                if (!templeName.isNullOrBlank()) {
                    AppText(
                        text = templeName,
                        style = { it.bodyMedium },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .testTag("puja_booking_success_screen_temple_name"),
                        color = TextColors.secondary,
                        textAlign = TextAlign.Center,
                    )
                }
                if (!location.isNullOrBlank()) {
                    Spacer(Modifier.height(2.dp))
                    AppText(
                        text = location,
                        style = { it.bodyMedium },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .testTag("puja_booking_success_screen_location"),
                        color = TextColors.secondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            BookingDetailsCard(price ?: "", bookingId ?: "", Modifier.fillMaxWidth().padding(horizontal = 20.dp))
            Spacer(Modifier.height(36.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(BrandColors.primary)
                    .safeClickable(onClick = { onCtaClick() }),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(sweepFraction)
                        .align(Alignment.CenterStart)
                        .background(BrandColors.primaryDark),
                )
                AppText(
                    text = "View Details",
                    style = { it.labelLarge },
                    modifier = Modifier.testTag("puja_booking_success_screen_view_details"),
                    color = Color.White,
                )
            }
            Spacer(Modifier.height(10.dp))
        }
    }
}
