package com.fennevia.v2.mandirHome.mandirinfo.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The mandir strip's feedback sheet (its submit and "no" answers are StripFeedbackSubmitCallback and
 * StripFeedbackNoCallback); its callers read only its host activity.
 */
class MandirStripFeedbackBS : BottomSheetDialogFragment()
