/*
 * Immutable pair of a BillingInfo and a CampaignEvaluator, both set once in the constructor and
 * read through public final fields.
 */
package app.reels.ui;

import j8.CampaignEvaluator;

public final class ScreenState {
    public final BillingInfo screen;
    public final CampaignEvaluator config;

    public ScreenState(BillingInfo billingInfo, CampaignEvaluator campaignEvaluator) {
        this.screen = billingInfo;
        this.config = campaignEvaluator;
    }
}
