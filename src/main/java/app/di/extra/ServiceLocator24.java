/*
 * Holds one static editor, built at class load from x_2.S(new SwitchLambda(24)).
 */
package app.di.extra;

import app.ui3.SwitchLambda;

import app.work2.x_2;

public abstract class ServiceLocator24 {

    public static final tc0.a_2 editor = x_2.S(new SwitchLambda(24));
}
