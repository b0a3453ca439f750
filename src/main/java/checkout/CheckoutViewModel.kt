package checkout

// Registered as a Koin factory by history.HistoryModule (decompiled body puja/form/LanvomexContent.kt case 19, factoryOf(::CheckoutViewModel));
// nothing in the build resolves it and no constructor is named anywhere, so it has only the no-argument constructor.
// Not app.checkout.CheckoutViewModel: that one takes the store id and name as parameters (app/actions/SwitchLambda 28),
// and the decompiled caller app/dispatch2/ResumableTask (out) reads a toastMessage it does not have.
class CheckoutViewModel
