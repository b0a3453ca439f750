package app.state4

import app.navigation2.CtaComponent

/**
 * A dialog's result that carries the CTA to act on; written from its one caller
 * (app/status/AnalyticsEventAction kind 17, which hands the Lanvomex link on in one).
 */
class IDialogResult(val cta: CtaComponent)
