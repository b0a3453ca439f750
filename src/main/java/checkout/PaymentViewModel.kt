package checkout

// Registered as a Koin factory by history.HistoryModule (decompiled body puja/form/LanvomexContent.kt case 19, factoryOf(::PaymentViewModel));
// nothing in the build resolves it and no constructor is named anywhere, so it has only the no-argument constructor.
// Not app.checkout.PaymentViewModel: that one is a viewModel of app/localities/di/ServiceDefinition; a factory of it here
// would replace that definition in the container.
class PaymentViewModel
