package formdomain

// Registered as a Koin factory by history.HistoryModule (decompiled body puja/form/LanvomexContent.kt case 19, factoryOf(::ValidateFormUseCase));
// nothing in the build resolves it and no constructor is named anywhere, so it has only the no-argument constructor.
class ValidateFormUseCase
