/*
 * Layout direction scope that can also subcompose content under a slot id and return the resulting
 * list.
 */
package app.compose.lambdas;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface LayoutScope extends LayoutDirectionScope {
   List subcompose(Object slotId, Function2 content);
}
