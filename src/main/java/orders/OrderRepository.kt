package orders

// Registered as a Koin single by history.HistoryModule (decompiled body puja/form/LanvomexContent.kt case 19, singleOf(::OrderRepository));
// nothing in the build resolves it and no constructor is named anywhere, so it has only the no-argument constructor.
// Its only other caller, the decompiled app/dispatch2/ResumableTask (out), reads api.getOrderStatus(orderId).
class OrderRepository
