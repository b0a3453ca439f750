package cart

// Registered as a Koin single by history.HistoryModule (decompiled body puja/form/LanvomexContent.kt case 19, singleOf(::CartRepository));
// nothing in the build resolves it and no constructor is named anywhere, so it has only the no-argument constructor.
// The decompiled app/components/DispatchFunction 24 also labels a single cart.CartRepository, but builds it as
// app.cart.CartApi (payments.PaymentsModule registers that as CartApi).
class CartRepository
