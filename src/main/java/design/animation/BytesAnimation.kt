package design.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** How an animation fills its bounds. */
enum class AnimationScale(val contentScale: ContentScale) {
    FIT(ContentScale.Fit),
    COVER(ContentScale.Crop),
    FILL(ContentScale.FillBounds),
}

/** Plays a Lottie animation given as its JSON bytes, once, scaled by [scale]. */
@Composable
fun BytesAnimation(modifier: Modifier, bytes: ByteArray, scale: AnimationScale = AnimationScale.FIT) {
    val json = remember(bytes) { bytes.decodeToString() }
    val composition = rememberLottieComposition(LottieCompositionSpec.JsonString(json))
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        contentScale = scale.contentScale,
    )
}
