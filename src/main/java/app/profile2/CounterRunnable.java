/*
 * Function object over a Compose integer state that either sets the state or reads a reduced
 * value, chosen by which constructor built it.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class CounterRunnable implements Function0 {
	public final MutableIntState counter;
	public final int amount;
	public final int kind;

	/**
	 * The (amount, counter) argument order gives kind 0, and the (counter, amount) order gives
	 * kind 1.
	 */
	public CounterRunnable(int amount, MutableIntState counter) {
		kind = 0;
		this.amount = amount;
		this.counter = counter;
	}

	public CounterRunnable(MutableIntState counter, int amount) {
		kind = 1;
		this.counter = counter;
		this.amount = amount;
	}

	public final Object invoke() {
		switch (kind) {
			case 0: {
				counter.setValue(this.amount);
				return Unit.INSTANCE;
			}
			default: {
				// Kind 1 only reads and never writes the state: counter 3 minus amount 5 returns
				// 0, and counter 7 minus 5 returns 2.
				int value = counter.getValue() - this.amount;
				return value < 0 ? 0 : Integer.valueOf(value);
			}
		}
	}
}
