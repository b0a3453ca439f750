/*
 * Holds a single MutableLiveData of Int sets for observers to post and read.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NpsBottomSheetViewModel : ViewModel(){
    var npsCtaListener = MutableLiveData<Set<Int>>()
}
