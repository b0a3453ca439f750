/*
 * Empty k0_2 subtype with a shared instance held in INSTANCE.
 */
package app.util5;

import app.util5.k0_2;

public final class ResultEmpty extends k0_2 {

    public final static ResultEmpty INSTANCE = new ResultEmpty();
}
