// Stands in for ReadMoreTextView (com.borjabravo:readmoretextview), a TextView that trims long text
// behind a "see more" label, which the registry doesn't serve. This one keeps the labels it is given
// and shows the whole text, untrimmed.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {
  private CharSequence trimCollapsedText;
  private CharSequence trimExpandedText;
  private com.fennevia.v2.home.rashifalcard.interfaceClass.OnShowMoreTouchListener listener;

  public ReadMoreTextView(Context context) {
    super(context);
  }

  public ReadMoreTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The label shown after trimmed text ("see more"). */
  public void setTrimCollapsedText(CharSequence trimCollapsedText) {
    this.trimCollapsedText = trimCollapsedText;
  }

  /** The label shown after the whole text ("see less"). */
  public void setTrimExpandedText(CharSequence trimExpandedText) {
    this.trimExpandedText = trimExpandedText;
  }

  /**
   * The app's copy of the view also tells a listener when its label is tapped; this one shows the
   * whole text with no label, so the listener is told only by expandText.
   */
  public void setListener(com.fennevia.v2.home.rashifalcard.interfaceClass.OnShowMoreTouchListener listener) {
    this.listener = listener;
  }

  /**
   * The app's copy expands the trimmed text and tells the listener; the whole text already shows
   * here, so this only tells the listener that the text is expanded.
   */
  public void expandText() {
    if (listener != null) {
      listener.onShowMoreClick(true);
    }
  }
}
