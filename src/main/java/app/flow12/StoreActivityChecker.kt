package app.flow12

// Registered as a Koin single by com.fennevia.appDefinitions (decompiled body app/di7/IntegerArgs 15);
// nothing in the build resolves it, so it has only the constructor the body calls.
class StoreActivityChecker(private val repository: PagedRepository)
