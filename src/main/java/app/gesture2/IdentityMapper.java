/*
 * ScopeWrapper that returns every input unchanged.
 */
package app.gesture2;

public final class IdentityMapper implements ScopeWrapper {
    @Override
    public final float map(float value) {
        return value;
    }
}
