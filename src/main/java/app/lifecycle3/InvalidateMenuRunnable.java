/*
 * Runnable that acts on an AddressViewModel in one of two ways, chosen by the code fixed at
 * construction: 0 invalidates its menu, and any other value runs its deferred action.
 */
package app.lifecycle3;

public final class InvalidateMenuRunnable implements Runnable {
    public final int switching;
    public final AddressViewModel owner;

    public InvalidateMenuRunnable(AddressViewModel addressViewModel, int i) {
        this.switching = i;
        this.owner = addressViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching) {
            case 0:
                this.owner.invalidateMenu();
                return;
            default:
                AddressViewModel.runDeferredAction(this.owner);
                return;
        }
    }
}
