package v4

import androidx.compose.ui.text.font.FontWeight

/**
 * The four weights of the app typography, in the order of its WeightN styles: Weight1 is bold,
 * Weight2 semi-bold, Weight3 medium and Weight4 regular (as WeightStyleMapper picks
 * size16Weight1/2/3 for "bold"/"semibold"/other).
 */
object FontWeightHolder {
    val plain: FontWeight = FontWeight.Bold
    val amiri: FontWeight = FontWeight.SemiBold
    val palanquin: FontWeight = FontWeight.Medium
    val regular: FontWeight = FontWeight.Normal
}
