package viewmodel

import androidx.lifecycle.ViewModel

/** SelectGodSetGodsFragment's own view model; the fragment calls none of its members. */
class GodSelectionViewModel2 : ViewModel()
