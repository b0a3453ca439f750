package app.navigation3

import com.fennevia.common.navigation.Screen

/**
 * Forwards the five payment fields unchanged into the payment gateway screen.
 */
class PujaPaymentLauncher(val navigator: ga.e0_2) : Function5<String, String, String, String, String, Unit> {
    override operator fun invoke(metaDataJson: String, price: String, pujaName: String, templeName: String, location: String) {
        val gateway = Screen.PujaPaymentGateway(
            metaDataJson = metaDataJson,
            price = price,
            pujaName = pujaName,
            templeName = templeName,
            location = location
        )
        ga.p_2.g(navigator, gateway)
    }
}
