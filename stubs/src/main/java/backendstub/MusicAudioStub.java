// Stand-in for the app's own backend (not part of the app): the songs' audio files (seed.json
// "music_songs" audio_url, {base}/media/music/<file>), played by the app's music player
// (app.music.player.PlaybackController -> MusicMediaSessionService's ExoPlayer), and their lyrics
// (lyrics_url, {base}/media/lyrics/<file>, text from seed.json "music_lyrics").
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class MusicAudioStub {
    private static final int RATE = 8000;

    private MusicAudioStub() {
    }

    /**
     * media/music/{file}: the song whose audio_url ends with that file, as a WAV tone (8 kHz, 8-bit
     * mono) as long as the song's seed duration (seconds; 30 when it has none), its pitch taken from
     * the song id. Null when no song names the file.
     */
    static byte[] audio(JsonObject seed, String route) {
        String file = route.substring("media/music/".length());
        for (JsonElement e : seed.getAsJsonArray("music_songs")) {
            JsonObject song = e.getAsJsonObject();
            if (song.has("audio_url") && song.get("audio_url").getAsString().endsWith("/media/music/" + file)) {
                int seconds = song.has("duration") ? song.get("duration").getAsInt() : 30;
                double hz = 220 + Math.floorMod(song.get("id").getAsString().hashCode(), 440);
                return wav(seconds, hz);
            }
        }
        return null;
    }

    /**
     * media/lyrics/{file}: the lyrics text (seed "music_lyrics", by song id) of the song whose lyrics_url ends with
     * that file, fetched by the app's lyrics client (app.flow5.MusicApiClient.getLyrics). Null when no song names it.
     */
    static byte[] lyrics(JsonObject seed, String route) {
        String file = route.substring("media/lyrics/".length());
        for (JsonElement e : seed.getAsJsonArray("music_songs")) {
            JsonObject song = e.getAsJsonObject();
            String id = song.get("id").getAsString();
            if (song.has("lyrics_url") && song.get("lyrics_url").getAsString().endsWith("/media/lyrics/" + file)
                    && seed.has("music_lyrics") && seed.getAsJsonObject("music_lyrics").has(id)) {
                return seed.getAsJsonObject("music_lyrics").get(id).getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] wav(int seconds, double hz) {
        int samples = RATE * Math.max(1, seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + Math.round(60 * Math.sin(2 * Math.PI * hz * i / RATE))));
        }
        return b.array();
    }
}
