// Stand-in for shts' StoriesProgressView (jp.shts.android.storiesprogressview), which the registry does not serve.
// Only the members this app calls: one horizontal bar per story, the current one filled over the story's duration;
// when it fills the next starts (onNext), after the last onComplete; skip and reverse end the current story at once
// (onNext / onPrev); pause and resume hold and go on with the filling; destroy stops it.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final java.util.List<ProgressBar> bars = new java.util.ArrayList<>();
    private long duration = 2000L;
    private int current = -1;
    private ValueAnimator animator;
    private StoriesListener listener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        bars.clear();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            bar.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            bars.add(bar);
            addView(bar);
        }
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the duration, which play reads as each story starts, so it holds whenever it is
     * set; in the library it is handed to the bars that setStoriesCount already made, so it has to
     * be called after setStoriesCount.
     */
    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    public void startStories() {
        startStories(0);
    }

    /** Starts at story [from]: the stories before it show filled. */
    public void startStories(int from) {
        for (int i = 0; i < bars.size(); i++) bars.get(i).setProgress(i < from ? 1000 : 0);
        play(from);
    }

    private void play(int index) {
        stopAnimator();
        if (index < 0 || index >= bars.size()) return;
        current = index;
        final ProgressBar bar = bars.get(index);
        animator = ValueAnimator.ofInt(0, 1000);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> bar.setProgress((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) next();
            }
        });
        animator.start();
    }

    private void next() {
        if (current < 0) return;
        bars.get(current).setProgress(1000);
        if (current + 1 < bars.size()) {
            if (listener != null) listener.onNext();
            play(current + 1);
        } else {
            stopAnimator();
            if (listener != null) listener.onComplete();
        }
    }

    public void skip() {
        if (current < 0) return;
        stopAnimator();
        next();
    }

    public void reverse() {
        if (current < 0) return;
        stopAnimator();
        bars.get(current).setProgress(0);
        int previous = Math.max(current - 1, 0);
        bars.get(previous).setProgress(0);
        if (listener != null) listener.onPrev();
        play(previous);
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    public void resume() {
        if (animator != null) animator.resume();
    }

    public void destroy() {
        stopAnimator();
        current = -1;
    }

    private void stopAnimator() {
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.cancel();
        }
    }
}
