package attribution

import androidx.lifecycle.ViewModel
import app.task2.AttributionRepository

// Registered as a Koin factory by com.fennevia.appDefinitions (decompiled body app/di3/ServiceFactory 3);
// nothing in the build resolves it, so it has only the constructor the body calls.
class AttributionViewModel(private val attributionRepository: AttributionRepository) : ViewModel()
