package checkout

// Registered as a Koin factory by history.HistoryModule (decompiled body puja/form/LanvomexContent.kt case 19, factoryOf(::OrderSummaryViewModel));
// nothing in the build resolves it and no constructor is named anywhere, so it has only the no-argument constructor.
class OrderSummaryViewModel
