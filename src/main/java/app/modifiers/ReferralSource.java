/*
 * A focus-capable node that records whether it has been remeasured and answers bounds requests for
 * other layout coordinates. process runs the request work inside a scoped coroutine.
 * resolveIntermediateResult supplies the rectangle, shifted into this node's coordinate space,
 * only once the node is attached and has been remeasured.
 */
package app.modifiers;

import app.compose.lambdas.Measurable2;
import app.coroutine2.CoroutineLauncher;
import app.gesture2.ErrorType;
import app.network.callback.ResponseHandler;
import app.pointer.ReferralRepository;
import app.profile2.DispatchingAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.status.TrackingSuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import geometry.FloatRect;

import kotlin.Unit;

import modifier.FocusNodeBase;

import node.InstallSource;
import node.LayoutAwareNode;
import node.LayoutNodeAccess;

public final class ReferralSource extends FocusNodeBase implements ResponseHandler, LayoutAwareNode {
    /**
     * Set true by onRemeasured; while it is false, resolveIntermediateResult returns null.
     */
    public boolean pendingUpdate;
    public ErrorType modifierNode;

    /**
     * Returns null unless this node is attached, pendingUpdate is set, the given coordinates' node
     * is attached and the provider yields a rectangle. Otherwise it shifts that rectangle by the
     * origin of the coordinates' bounds as seen from this node.
     */
    public static final FloatRect resolveIntermediateResult(ReferralSource referralSource, InstallSource coordinates, ReferralRepository boundsProvider) {
        FloatRect bounds;
        if (referralSource.attached && referralSource.pendingUpdate) {
            InstallSource ownCoordinates = LayoutNodeAccess.coordinatesOf(referralSource);
            if (!coordinates.getNode().attached) {
                coordinates = null;
            }
            if (coordinates != null && (bounds = (FloatRect) boundsProvider.invoke()) != null) {
                return bounds.offsetBy(ownCoordinates.boundsOf(coordinates, false).origin());
            }
        }
        return null;
    }

    @Override
    public final void onRemeasured(Measurable2 measurable) {
        this.pendingUpdate = true;
    }

    @Override
    public final Object process(InstallSource coordinates, ReferralRepository boundsProvider, Continuation continuation2) {
        DispatchingAction action = new DispatchingAction(this, coordinates, boundsProvider, 1);
        // Follows the Kotlin suspend convention: COROUTINE_SUSPENDED is passed up unchanged so the
        // caller suspends, and a completed outcome is reported as Unit.
        Object outcome = CoroutineLauncher.runScoped(new TrackingSuspendLambda(this, coordinates, boundsProvider, action, null, 12), continuation2);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }
}
