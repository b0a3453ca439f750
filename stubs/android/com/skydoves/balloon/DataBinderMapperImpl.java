// Stand-in for the binder mapper of Balloon (com.skydoves.balloon), which the app's mapper lists among its
// dependencies: no served Balloon (1.3.3, 1.3.4, 1.4.0, 1.4.7, 1.5.2, 1.6.4, 1.6.13 on Maven Central) ships one,
// their layouts use view binding only. It maps no layouts, so every lookup falls through to the other mappers.
package com.skydoves.balloon;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
