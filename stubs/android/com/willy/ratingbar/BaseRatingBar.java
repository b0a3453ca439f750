// Stand-in for the rating bar of the SimpleRatingBar library (com.willy.ratingbar, ome450901), which the registry does
// not serve. Only the members this app calls: a row of star cells (plain views, no star art); a tap on the n-th cell
// sets the rating to n; each change of the rating is reported to the listener, as the library does.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating = 0f;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < numStars; i++) {
            final int stars = i + 1;
            View star = new View(context);
            star.setLayoutParams(new LayoutParams(0, (int) (32 * context.getResources().getDisplayMetrics().density), 1f));
            star.setOnClickListener(v -> setRating(stars, true));
            addView(star);
        }
    }

    public int getNumStars() {
        return numStars;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0f, Math.min(rating, numStars));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < this.rating);
        }
        if (listener != null) {
            listener.onRatingChange(this, this.rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
