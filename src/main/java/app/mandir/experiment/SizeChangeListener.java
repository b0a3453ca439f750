/*
 * Seek listener that acts only when tracking stops, writing the final value into the static field
 * TransactionActivity.e, which every instance shares. The other callbacks do nothing.
 */
package app.mandir.experiment;

import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity;

import seek.SeekListener;

public final class SizeChangeListener implements SeekListener {
    @Override
    public final void onValueChange(float value, int fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(int value) {
    }

    @Override
    public final void onStopTrackingTouch(int value) {
        TransactionActivity.e = value;
    }
}
