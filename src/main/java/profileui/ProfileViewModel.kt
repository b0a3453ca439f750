package profileui

// Registered as a Koin factory by startKoin's profile module (analytics2/DeferredActionLambda, mode 1; decompiled body
// puja/form/LanvomexContent.kt case 20, factoryOf(::ProfileViewModel)); nothing in the build resolves it and no constructor is named
// anywhere, so it has only the no-argument constructor. Not the app's own profile classes: profile.ProfileModule
// (app/dralarix/SwitchFunction 10) registers those, and a second definition of them here would be replaced there.
class ProfileViewModel
