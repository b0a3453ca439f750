package services

// Registered as a Koin single by favorites.FavoritesModule (decompiled body com/fennevia/common/navigation/NavigationCallbacks.kt case 10);
// its definition body stands nowhere and nothing resolves it, so it has only the no-argument constructor.
class CoreService
