package cart

// Registered as a Koin single by history.HistoryModule (decompiled body puja/form/LanvomexContent.kt case 19, singleOf(::CartPriceCalculator));
// nothing in the build resolves it and no constructor is named anywhere, so it has only the no-argument constructor.
class CartPriceCalculator
