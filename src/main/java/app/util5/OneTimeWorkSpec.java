/*
 * Final i0_2 subtype that passes its UUID, p_2 and tag set unchanged to the superclass
 * constructor.
 */
package app.util5;

import app.music.util.p_2;

import java.util.Set;
import java.util.UUID;

import app.util5.i0_2;

public final class OneTimeWorkSpec extends i0_2 {

    public OneTimeWorkSpec(UUID uuid, p_2 workSpec, Set tags) {
        super(uuid, workSpec, tags);
    }
}
