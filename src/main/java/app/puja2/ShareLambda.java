/*
 * Click handler for a PDF screen that logs an event when a tracker is present and then always runs
 * onDone. Kinds 0 and 1 log a back click, and any other kind logs an element click named "Share".
 * Each event carries the url and title as one formatted string.
 */
package app.puja2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.puja.PdfScreenTracker;

public final class ShareLambda implements Function0 {

    public final int kind;

    public final PdfScreenTracker sink;

    public final String url;

    public final String title;

    public final Function0 onDone;

    /**
     * kind is the last argument; url and title are stored in the order given.
     */
    public ShareLambda(PdfScreenTracker pdfScreenTracker, String str, String str2, Function0 function0, int i) {

        this.kind = i;

        this.sink = pdfScreenTracker;

        this.url = str;

        this.title = str2;

        this.onDone = function0;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PdfScreenTracker pdfScreenTracker = this.sink;
                // A null sink skips only the tracking, and onDone still runs. The payload is plain
                // concatenation with no escaping, so url a.pdf and title Guide give {url: a.pdf,
                // title: Guide}, and a null title appears as null.
                if (pdfScreenTracker != null) {
                    pdfScreenTracker.trackBackClick("{url: " + this.url + ", title: " + this.title + "}");
                }
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                PdfScreenTracker pdfScreenTracker2 = this.sink;
                if (pdfScreenTracker2 != null) {
                    pdfScreenTracker2.trackBackClick("{url: " + this.url + ", title: " + this.title + "}");
                }
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                PdfScreenTracker pdfScreenTracker3 = this.sink;
                if (pdfScreenTracker3 != null) {
                    pdfScreenTracker3.trackElementClick("Share", "{url: " + this.url + ", title: " + this.title + "}");
                }
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
