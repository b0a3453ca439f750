/*
 * ViewModel holding one observable MutableLiveData, which keeps its value for as long as the
 * ViewModel lives.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WebViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}
