package app.viewmodel2;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.k0_2;

/**
 * View model whose only member is a state holder created together with it.
 */
public final class WebViewModel extends i1_2 {
    public final k0_2 state = new k0_2();
}
