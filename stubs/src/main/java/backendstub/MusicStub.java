// Stand-in for the app's own backend (not part of the app): the music endpoints
// (app/flow5/MusicApiClient, the playlist page) answered from seed.json's "music_songs" and
// "music_playlists" and from what each user posts (favourites, song alarms), kept in StubState.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * handle matches the route (the path after v1/) against the music endpoints in a fixed order and
 * builds a Result. Song lists are Gson deep copies of the seed songs, so fields added for one
 * answer (user_liked, deeplink) never reach the seed. Per-user favourites and song alarms live on
 * StubState.User, and each change to them calls state.save(). Pages are 1-based and sized by the
 * seed's page_size. Trending orders songs by how many users keep them as favourites. Routes under
 * music/songs/user, music/favourite/ and music/alarm/ (other than music/alarm/songs) need a user
 * and answer 401 without one.
 */
final class MusicStub {

    /** One answer: data in the success envelope, or an HTTP error. */
    static final class Result {
        JsonElement data;
        boolean isLastPage = true;
        int status = 200;
        String code;
        String error;

        static Result ok(JsonElement data, boolean isLastPage) {
            Result r = new Result();
            r.data = data;
            r.isLastPage = isLastPage;
            return r;
        }

        static Result fail(int status, String code, String message) {
            Result r = new Result();
            r.status = status;
            r.code = code;
            r.error = message;
            return r;
        }
    }

    private MusicStub() {
    }

    /** route is the path after v1/ ("music/..."); null when no music endpoint matches. */
    static Result handle(StubState state, String method, String route, Map<String, String> query, JsonObject body,
                         StubState.User user) {
        String[] seg = route.split("/");
        boolean post = !method.equals("GET");
        int pageSize = state.seed.get("page_size").getAsInt();
        if (route.equals("music/alarm/songs") && !post) {
            return songPage(songs(state), page(query, "page"), pageSize);
        }
        if (route.equals("music/playlists") && !post) {
            JsonArray playlists = new JsonArray();
            for (JsonElement e : state.seed.getAsJsonArray("music_playlists")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", p.get("id"));
                item.add("name", p.get("name"));
                List<JsonObject> songs = playlistSongs(state, p);
                item.add("thumbnail", songs.isEmpty() ? null : songs.get(0).get("thumbnail_image"));
                playlists.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("playlists", playlists);
            return Result.ok(d, true);
        }
        if (seg.length >= 3 && seg[1].equals("playlist") && !post) {
            JsonObject playlist = null;
            for (JsonElement p : state.seed.getAsJsonArray("music_playlists")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(seg[2])) playlist = p.getAsJsonObject();
            }
            if (playlist == null) return Result.fail(404, "NOT_FOUND", "No playlist " + seg[2]);
            List<JsonObject> all = playlistSongs(state, playlist);
            if (seg.length == 4 && seg[3].equals("categories")) return Result.ok(categories(state, playlist, all), true);
            if (seg.length != 3) return null;
            String type = query.get("audio_type");
            if (type != null && !type.isBlank()) all.removeIf(s -> !ofAudioType(s, type));
            int page = page(query, "page_no");
            JsonArray cards = new JsonArray();
            if (page == 1) {
                JsonObject header = new JsonObject();
                header.addProperty("type", "TEXT");
                JsonObject title = new JsonObject();
                title.addProperty("title", playlist.get("name").getAsString());
                header.add("header", title);
                cards.add(header);
            }
            for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) cards.add(all.get(i));
            JsonObject d = new JsonObject();
            d.add("cards", cards);
            boolean last = page * pageSize >= all.size();
            d.addProperty("is_last_page", last);
            return Result.ok(d, last);
        }
        if (route.equals("music/trending") && !post) {
            // Trending = the seed songs ordered by how many users keep them as favourites (most first).
            List<JsonObject> all = songs(state);
            Map<String, Integer> likes = new java.util.HashMap<>();
            for (StubState.User u : state.data.users.values()) {
                for (String id : u.favouriteSongs) likes.merge(id, 1, Integer::sum);
            }
            String type = query.get("audio_type");
            if (type != null && !type.isBlank()) all.removeIf(s -> !ofAudioType(s, type));
            all.sort((a, b) -> likes.getOrDefault(b.get("id").getAsString(), 0) - likes.getOrDefault(a.get("id").getAsString(), 0));
            int page = query.containsKey("page_no") ? page(query, "page_no") : page(query, "page");
            JsonArray cards = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) cards.add(all.get(i));
            JsonObject d = new JsonObject();
            d.add("cards", cards);
            boolean last = page * pageSize >= all.size();
            d.addProperty("is_last_page", last);
            return Result.ok(d, last);
        }
        if (seg.length == 3 && seg[1].equals("song") && !post) {
            JsonObject song = song(state, seg[2]);
            if (song == null) return Result.fail(404, "NOT_FOUND", "No song " + seg[2]);
            song.addProperty("user_liked", user != null && user.favouriteSongs.contains(seg[2]));
            return Result.ok(song, true);
        }
        if (!route.startsWith("music/songs/user") && !route.startsWith("music/favourite/") && !route.startsWith("music/alarm/")) {
            return null;
        }
        if (user == null) return Result.fail(401, "UNAUTHORIZED", "Sign in first");
        if (route.equals("music/songs/user") && !post) {
            List<JsonObject> liked = new ArrayList<>();
            for (int i = user.favouriteSongs.size() - 1; i >= 0; i--) {
                JsonObject song = song(state, user.favouriteSongs.get(i));
                if (song != null) {
                    song.addProperty("user_liked", true);
                    liked.add(song);
                }
            }
            return songPage(liked, page(query, "page"), pageSize);
        }
        if (seg.length == 4 && seg[1].equals("favourite") && post) {
            if (song(state, seg[3]) == null) return Result.fail(404, "NOT_FOUND", "No song " + seg[3]);
            boolean add = seg[2].equals("add");
            user.favouriteSongs.remove(seg[3]);
            if (add) user.favouriteSongs.add(seg[3]);
            state.save();
            JsonObject toast = new JsonObject();
            toast.addProperty("message", add ? "Added to your favourite songs" : "Removed from your favourite songs");
            JsonObject d = new JsonObject();
            d.add("toast_message", toast);
            return Result.ok(d, true);
        }
        if (route.equals("music/alarm/edit") && post) {
            JsonArray alarms = body.has("alarms") && body.get("alarms").isJsonArray() ? body.getAsJsonArray("alarms") : null;
            if (alarms == null) return Result.fail(400, "BAD_REQUEST", "alarms is required");
            for (JsonElement a : alarms) {
                JsonObject alarm = a.getAsJsonObject();
                if (!alarm.has("alarmId") || !alarm.has("songId") || !alarm.has("alarmTime")) {
                    return Result.fail(400, "BAD_REQUEST", "alarmId, songId and alarmTime are required");
                }
                user.songAlarms.put(alarm.get("alarmId").getAsString(), alarm);
            }
            state.save();
            JsonObject d = new JsonObject();
            d.addProperty("success", true);
            d.addProperty("message", "Alarm saved");
            d.addProperty("userId", user.userId);
            JsonArray saved = new JsonArray();
            user.songAlarms.values().forEach(saved::add);
            d.add("alarms", saved);
            return Result.ok(d, true);
        }
        if (route.equals("music/alarm/config") && !post) {
            JsonObject d = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.addProperty("title", "Wake up to a bhajan");
            meta.addProperty("subtitle", "Pick a song and a time");
            d.add("metadata", meta);
            JsonArray defaults = new JsonArray();
            for (JsonObject alarm : user.songAlarms.values()) {
                JsonObject song = song(state, alarm.get("songId").getAsString());
                if (song == null || alarm.has("status") && alarm.get("status").getAsInt() == 0) continue;
                JsonObject item = new JsonObject();
                item.add("alarm_time", alarm.get("alarmTime"));
                item.add("alarm_days", alarm.has("alarmDays") ? alarm.get("alarmDays") : new JsonArray());
                item.add("song_detail", song);
                defaults.add(item);
            }
            d.add("default_alarms", defaults);
            return Result.ok(d, true);
        }
        return null;
    }

    private static int page(Map<String, String> query, String key) {
        try {
            return Math.max(1, Integer.parseInt(query.getOrDefault(key, "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** UserPlaylistData {current_page, total_pages, songs} for one page of songs. */
    private static Result songPage(List<JsonObject> all, int page, int pageSize) {
        JsonArray songs = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) songs.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("current_page", page);
        d.addProperty("total_pages", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        d.add("songs", songs);
        return Result.ok(d, page * pageSize >= all.size());
    }

    private static List<JsonObject> songs(StubState state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : state.seed.getAsJsonArray("music_songs")) out.add(s.getAsJsonObject().deepCopy());
        return out;
    }

    private static JsonObject song(StubState state, String id) {
        for (JsonObject s : songs(state)) {
            if (s.get("id").getAsString().equals(id)) return s;
        }
        return null;
    }

    /** A song is of an audio type when its god_id is that type, its title names it, or one of its audio_types holds it. */
    private static boolean ofAudioType(JsonObject song, String type) {
        if (song.has("god_id") && song.get("god_id").getAsString().equalsIgnoreCase(type)) return true;
        if (song.get("title").getAsString().toLowerCase().contains(type.toLowerCase())) return true;
        if (song.has("audio_types") && song.get("audio_types").isJsonArray()) {
            for (JsonElement t : song.getAsJsonArray("audio_types")) {
                if (t.toString().toLowerCase().contains("\"" + type.toLowerCase() + "\"")) return true;
            }
        }
        return false;
    }

    /** A playlist's songs; each one's share link (deeplink) names the playlist it was listed in, unless the seed gives one. */
    private static List<JsonObject> playlistSongs(StubState state, JsonObject playlist) {
        List<JsonObject> out = new ArrayList<>();
        String name = playlist.get("name").getAsString();
        for (JsonElement id : playlist.getAsJsonArray("song_ids")) {
            JsonObject s = song(state, id.getAsString());
            if (s == null) continue;
            if (!s.has("deeplink")) {
                s.addProperty("deeplink", "shrineapp://open/music/player?song_id=" + enc(id.getAsString())
                    + "&title=" + enc(name) + "&playlist_id=" + enc(playlist.get("id").getAsString()));
            }
            out.add(s);
        }
        return out;
    }

    /** SongCategoriesData: one category a god of the playlist's songs (type = god_id, text = the seed god's name), in song order. */
    private static JsonObject categories(StubState state, JsonObject playlist, List<JsonObject> songs) {
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject s : songs) {
            if (!s.has("god_id") || !seen.add(s.get("god_id").getAsString())) continue;
            String godId = s.get("god_id").getAsString();
            JsonObject c = new JsonObject();
            c.addProperty("type", godId);
            c.addProperty("text", godId);
            c.addProperty("icon_url", "");
            for (JsonElement g : state.seed.getAsJsonArray("gods")) {
                JsonObject god = g.getAsJsonObject();
                if (!god.get("id").getAsString().equals(godId)) continue;
                c.add("text", god.get("name"));
                if (god.has("nav_media")) c.add("icon_url", god.getAsJsonObject("nav_media").get("url"));
            }
            list.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("song_categories", list);
        d.add("title", playlist.get("name"));
        return d;
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
    }
}
