// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), which the registry does not serve: the
// rating bar of BaseRatingBar (it draws no scale animation).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
