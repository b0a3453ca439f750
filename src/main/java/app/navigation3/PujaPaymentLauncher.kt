/*
 * Implements a five-string callback that navigates to the puja payment gateway screen. It passes
 * the metadata JSON, price, puja name, temple name and location through by name, unchanged and
 * unchecked.
 */
package app.navigation3

import androidx.navigation.NavHostController
import com.fennevia.common.navigation.Screen

class PujaPaymentLauncher(val navigator: NavHostController) : Function5<String, String, String, String, String, Unit> {
    override operator fun invoke(metaDataJson: String, price: String, pujaName: String, templeName: String, location: String) {
        val gateway = Screen.PujaPaymentGateway(
            metaDataJson = metaDataJson,
            price = price,
            pujaName = pujaName,
            templeName = templeName,
            location = location
        )
        navigator.navigate(gateway)
    }
}
