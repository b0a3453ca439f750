package app.defaults2;

import app.payment.web.LazyValueFactory;

import v70.n_2;
import v70.x_2;

public abstract class DefaultsHolder {
    /**
     * Created once when the class initializes and shared by all users.
     */
    public static final x_2 DEFAULT = n_2.b(new LazyValueFactory(11));
}
