/*
 * Holds one static editor, built at class load from x_2.S(new SwitchLambda(23)).
 */
package app.di;

import app.ui3.SwitchLambda;

import app.work2.x_2;

public abstract class ServiceLocator23 {

    public static final tc0.a_2 editor = x_2.S(new SwitchLambda(23));
}
