package onboarding

import app.components.DispatchFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): generic pages and nudges: GenericScreenApi, PagedPageRepository, NudgeViewModel (name chosen by elimination).
// Its definitions are the decompiled module body app/components/DispatchFunction.kt case 25.
object OnboardingModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = DispatchFunction(25) as Module.() -> Unit)
}
