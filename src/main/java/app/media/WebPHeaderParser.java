/*
 * Holds one enabled flag that both hd.f_2 methods return, set directly or derived from a packet.
 * The packet constructor accepts only types 6 or 3, walks up to four leading bytes with p9.f_2,
 * and throws p_2 when header flags a, b or c are set, or d is clear.
 */
package app.media;

import java.nio.ByteBuffer;

import r7.p_2;
import r7.q_2;
import r7.r_2;

public final class WebPHeaderParser implements hd.f_2 {
    public boolean enabled;

    @Override // hd.f_2
    public boolean a(cd.i_2 source) {
        return this.enabled;
    }

    @Override // hd.f_2
    public boolean b() {
        return this.enabled;
    }

    public void setEnabled(boolean z) {
        if (this.enabled == z) {
            return;
        }
        this.enabled = z;
    }

    public WebPHeaderParser(boolean enabled) {
        this.enabled = enabled;
    }

    public WebPHeaderParser() {
    }

    public WebPHeaderParser(r_2 header, q_2 packet) throws p_2 {
        int type = packet.a;
        boolean readFlag = true;
        ByteBuffer byteBuffer = packet.b;
        yi.r_2.g(type == 6 || type == 3);
        // Caps the copy at four bytes, so two remaining bytes give a two-byte array; reading
        // through a read-only duplicate leaves packet.b's position unchanged.
        int min = Math.min(4, byteBuffer.remaining());
        byte[] bArr = new byte[min];
        byteBuffer.asReadOnlyBuffer().get(bArr);
        p9.f_2 bits = new p9.f_2(min, bArr);
        if (header.a) {
            throw new p_2();
        }
        if (bits.f()) {
            this.enabled = false;
            return;
        }
        int kind = bits.g(2);
        boolean flag = bits.f();
        if (header.b) {
            throw new p_2();
        }
        if (!flag) {
            this.enabled = true;
            return;
        }
        // readFlag stays true for kinds 0 and 3, so the o(3) step below runs only for kind 1 with
        // readFlag false.
        if (!(kind == 3 || kind == 0)) {
            readFlag = bits.f();
        }
        bits.n();
        if (!header.d) {
            throw new p_2();
        }
        if (bits.f()) {
            // Header flag e is required only on this branch.
            if (!header.e) {
                throw new p_2();
            }
            bits.n();
        }
        if (header.c) {
            throw new p_2();
        }
        if (kind != 3) {
            bits.n();
        }
        bits.o(header.f);
        if (!(kind == 2 || kind == 0 || readFlag)) {
            bits.o(3);
        }
        // Kinds 0 and 3 give 255, so enabled is true; any other kind is enabled only when
        // bits.g(8) is nonzero.
        this.enabled = (kind == 3 || kind == 0 ? 255 : bits.g(8)) != 0;
    }
}
