package screens

// Registered as a Koin factory by navigation.RouterHolder (decompiled body com/fennevia/common/navigation/NavigationCallbacks.kt case 16);
// its definition body stands nowhere and nothing resolves it, so it has only the no-argument constructor.
class FeatureScreenModel
