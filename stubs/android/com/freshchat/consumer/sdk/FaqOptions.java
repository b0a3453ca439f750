// Stand-in for the Freshchat SDK's FaqOptions (com.freshchat.consumer.sdk, served on JitPack only, not here).
// Only the members this app calls: it keeps the FAQ screen's options for showFAQs.
package com.freshchat.consumer.sdk;

import java.util.List;

public class FaqOptions {

    private boolean showContactUsOnFaqScreens;
    private boolean showFaqCategoriesAsGrid;
    private List<String> contactUsTags;
    private String contactUsTitle;

    public FaqOptions showContactUsOnFaqScreens(boolean show) {
        this.showContactUsOnFaqScreens = show;
        return this;
    }

    public FaqOptions showFaqCategoriesAsGrid(boolean asGrid) {
        this.showFaqCategoriesAsGrid = asGrid;
        return this;
    }

    public FaqOptions filterContactUsByTags(List<String> tags, String title) {
        this.contactUsTags = tags;
        this.contactUsTitle = title;
        return this;
    }

    public boolean shouldShowContactUsOnFaqNotHelpful() {
        return showContactUsOnFaqScreens;
    }
}
