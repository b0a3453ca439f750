package caches

// Registered as a Koin single by navigation.RouterHolder (decompiled body com/fennevia/common/navigation/NavigationCallbacks.kt case 16);
// its definition body stands nowhere and nothing resolves it, so it has only the no-argument constructor.
class FeatureCache
