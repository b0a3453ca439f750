// Stand-in for the app's own backend (not part of the app): the reels' video files (seed.json "reels"
// media.url, {base}/media/reels/<reel_id>.mp4; the stories and the live event point at them too),
// played by the app's video players (app.stories.storyVideoPlayer, the live stream's ExoPlayer).
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

final class ReelVideoStub {
    private static final int MBS_WIDE = 9, MBS_HIGH = 16; // 144x256, the reels' 9:16

    private ReelVideoStub() {
    }

    /**
     * media/reels/{file}: the reel whose media url ends with that file, as an MP4 (H.264 baseline)
     * of one still frame in a colour taken from the reel id, as long as the reel's seed duration_ms
     * (30 s when it has none). Null when no reel names the file.
     */
    static byte[] video(JsonObject seed, String route) {
        String file = route.substring("media/reels/".length());
        for (JsonElement e : seed.getAsJsonArray("reels")) {
            JsonObject reel = e.getAsJsonObject();
            JsonObject media = reel.has("media") ? reel.getAsJsonObject("media") : null;
            if (media != null && media.has("url") && media.get("url").getAsString().endsWith("/media/reels/" + file)) {
                int ms = media.has("duration_ms") ? media.get("duration_ms").getAsInt() : 30000;
                int hash = reel.get("reel_id").getAsString().hashCode();
                return mp4(Math.max(1, ms), 40 + Math.floorMod(hash, 200), 40 + Math.floorMod(hash >> 8, 200), 40 + Math.floorMod(hash >> 16, 200));
            }
        }
        return null;
    }

    // ── H.264: one IDR frame of I_PCM macroblocks ───────────────────────────

    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;

        void u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((v >> i) & 1);
                if (++n == 8) { out.write(cur); cur = 0; n = 0; }
            }
        }

        void ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            u(len - 1, 0);
            u(len, v + 1);
        }

        void align() { while (n != 0) u(1, 0); }

        /** rbsp_trailing_bits, then the NAL unit with its emulation-prevention bytes. */
        byte[] nal(int header) {
            u(1, 1);
            align();
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.write(header);
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros >= 2 && (b & 0xFF) <= 3) { nal.write(3); zeros = 0; }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66); b.u(8, 0xC0); b.u(8, 30);  // baseline, constraint_set0/1, level 3.0
        b.ue(0);                               // seq_parameter_set_id
        b.ue(0);                               // log2_max_frame_num_minus4
        b.ue(2);                               // pic_order_cnt_type
        b.ue(1);                               // max_num_ref_frames
        b.u(1, 0);                             // gaps_in_frame_num_value_allowed_flag
        b.ue(MBS_WIDE - 1); b.ue(MBS_HIGH - 1);
        b.u(1, 1); b.u(1, 1);                  // frame_mbs_only_flag, direct_8x8_inference_flag
        b.u(1, 0); b.u(1, 0);                  // frame_cropping_flag, vui_parameters_present_flag
        return b.nal(0x67);
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0); b.ue(0);                      // pic_parameter_set_id, seq_parameter_set_id
        b.u(1, 0); b.u(1, 0);                  // CAVLC, bottom_field_pic_order_in_frame_present_flag
        b.ue(0); b.ue(0); b.ue(0);             // num_slice_groups_minus1, num_ref_idx_l0/l1_default_active_minus1
        b.u(1, 0); b.u(2, 0);                  // weighted_pred_flag, weighted_bipred_idc
        b.ue(0); b.ue(0); b.ue(0);             // pic_init_qp/qs_minus26, chroma_qp_index_offset (se 0 = ue 0)
        b.u(1, 0); b.u(1, 0); b.u(1, 0);       // deblocking control, constrained_intra_pred, redundant_pic_cnt
        return b.nal(0x68);
    }

    private static byte[] idr(int r, int g, int bl) {
        int y = clip(16 + (66 * r + 129 * g + 25 * bl) / 256), cb = clip(128 + (-38 * r - 74 * g + 112 * bl) / 256), cr = clip(128 + (112 * r - 94 * g - 18 * bl) / 256);
        Bits b = new Bits();
        b.ue(0); b.ue(7); b.ue(0);             // first_mb_in_slice, slice_type I, pic_parameter_set_id
        b.u(4, 0); b.ue(0);                    // frame_num, idr_pic_id
        b.u(1, 0); b.u(1, 0);                  // no_output_of_prior_pics_flag, long_term_reference_flag
        b.ue(0);                               // slice_qp_delta
        for (int mb = 0; mb < MBS_WIDE * MBS_HIGH; mb++) {
            b.ue(25);                          // mb_type I_PCM
            b.align();
            for (int i = 0; i < 256; i++) b.u(8, y);
            for (int i = 0; i < 64; i++) b.u(8, cb);
            for (int i = 0; i < 64; i++) b.u(8, cr);
        }
        return b.nal(0x65);
    }

    private static int clip(int v) { return Math.max(1, Math.min(254, v)); }

    // ── MP4 ─────────────────────────────────────────────────────────────────

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] p : parts) size += p.length;
        ByteBuffer bb = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] p : parts) bb.put(p);
        return bb.array();
    }

    private static byte[] ints(int... v) {
        ByteBuffer bb = ByteBuffer.allocate(4 * v.length);
        for (int i : v) bb.putInt(i);
        return bb.array();
    }

    private static final int[] MATRIX = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    private static byte[] mp4(int ms, int r, int g, int bl) {
        int w = MBS_WIDE * 16, h = MBS_HIGH * 16;
        byte[] sps = sps(), pps = pps(), idr = idr(r, g, bl);
        byte[] sample = ByteBuffer.allocate(4 + idr.length).putInt(idr.length).put(idr).array();
        byte[] avcC = box("avcC", ByteBuffer.allocate(11 + sps.length + pps.length)
                .put((byte) 1).put(sps[1]).put(sps[2]).put(sps[3]).put((byte) 0xFF).put((byte) 0xE1)
                .putShort((short) sps.length).put(sps).put((byte) 1).putShort((short) pps.length).put(pps).array());
        byte[] avc1 = box("avc1", ByteBuffer.allocate(78).putShort(6, (short) 1)
                .putShort(24, (short) w).putShort(26, (short) h).putInt(28, 0x480000).putInt(32, 0x480000)
                .putShort(40, (short) 1).putShort(74, (short) 0x18).putShort(76, (short) -1).array(), avcC);
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(512), "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII));
        byte[] moov = null;
        for (int pass = 0; pass < 2; pass++) {
            int mdatOffset = ftyp.length + (moov == null ? 0 : moov.length) + 8;
            byte[] stbl = box("stbl",
                    box("stsd", ints(0, 1), avc1),
                    box("stts", ints(0, 1, 1, ms)),
                    box("stsc", ints(0, 1, 1, 1, 1)),
                    box("stsz", ints(0, 0, 1, sample.length)),
                    box("stco", ints(0, 1, mdatOffset)));
            byte[] minf = box("minf", box("vmhd", ints(1, 0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
            byte[] mdia = box("mdia",
                    box("mdhd", ints(0, 0, 0, 1000, ms, 0x55C40000)),
                    box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), ints(0, 0, 0), "VideoHandler\0".getBytes(StandardCharsets.US_ASCII)),
                    minf);
            byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, ms, 0, 0, 0, 0), ints(MATRIX), ints(w << 16, h << 16));
            byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, ms, 0x10000), ints(0x01000000, 0, 0), ints(MATRIX), ints(0, 0, 0, 0, 0, 0, 2));
            moov = box("moov", mvhd, box("trak", tkhd, mdia));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp);
        out.writeBytes(moov);
        out.writeBytes(box("mdat", sample));
        return out.toByteArray();
    }
}
