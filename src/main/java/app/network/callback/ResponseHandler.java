/*
 * Extends l_2 with one handle method that takes a source, a request and a continuation.
 */
package app.network.callback;

import app.pointer.d_2;

import app.state5.c_2;

import g4.l_2;
import g4.r1_2;

public interface ResponseHandler  extends l_2 {
    Object handle(r1_2 source, d_2 request, c_2 continuation);
}
