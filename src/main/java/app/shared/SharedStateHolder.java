/*
 * Holds one static value, created at class initialization by x_2.S from a DispatchFunction1(13).
 */
package app.shared;

import app.mandir.DispatchFunction1;

import app.work2.x_2;

import tc0.a_2;

public abstract class SharedStateHolder {

    public static final a_2 sharedState = x_2.S(new DispatchFunction1(13));
}
