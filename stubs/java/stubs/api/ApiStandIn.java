/*
 * Stand-in for the app's API server (the endpoints of app.api.MartExpressApi). It serves a seed
 * catalogue (/stubs/api/catalogue.json on the class path), keeps what the app changes (users, likes,
 * follows, playlists, listens) in memory per instance, and serves placeholder PNG images and short
 * WAV tones. It binds 127.0.0.1 only. JSON field names are those of the app's Kotlin models.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every request goes through one HttpServer context into handle, which routes under the instance
 * lock. So although a cached pool serves requests, the maps below are only ever touched by one
 * thread at a time.
 */
public final class ApiStandIn {

    /**
     * Gson fills this from the seed JSON. The constructor then indexes the record lists by id,
     * while appculture and languages are passed through as raw JSON. homeSections lists the
     * section ids that sectionsbyrole serves, in order.
     */
    static final class Catalogue {
        List<JsonObject> appculture, languages;
        List<ArtistRec> artists;
        List<AlbumRec> albums;
        List<TrackRec> tracks;
        List<PlaylistRec> playlists;
        List<SectionRec> sections;
        List<GroupRec> groups;
        List<Integer> homeSections;
    }

    /**
     * followers is the seed count; the served count adds the current follows on top.
     */
    static final class ArtistRec { int id, followers; String name, brief; }

    static final class AlbumRec { int id, year; String title; List<Integer> artists; }

    /**
     * album is an album id, and seconds is the length. listens grows with each listen request, and
     * fav is a seed count to which current likes are added when served.
     */
    static final class TrackRec { int id, album, seconds, listens, fav; boolean video; String title; List<Integer> artists; }

    /**
     * tracks starts empty so a new user playlist has none. owner is the user id that created it.
     */
    static final class PlaylistRec { int id; String title, owner; List<Integer> tracks = new ArrayList<>(); }

    /**
     * type says what items refer to, as used by select and homeSectionJson: 2 tracks, 3 albums, 6
     * system playlists, 9 artists.
     */
    static final class SectionRec { int id, type; String title, url; List<Integer> items; }

    static final class GroupRec { int roleId; boolean visible; String title; List<Integer> sections; }

    /**
     * A route that returns null instead of a Reply becomes a 404. The three-argument form adds no
     * extra headers.
     */
    private record Reply(int code, String type, byte[] body, Map<String, String> headers) {
        Reply(int code, String type, byte[] body) { this(code, type, body, Map.of()); }
    }

    /**
     * This is the default page size, and also the cap on items shown per home section.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Mono 16-bit samples at this rate make 44100 data bytes per second of tone.
     */
    private static final int SAMPLE_RATE = 22050;

    private final Gson gson = new Gson();
    private final Catalogue cat;
    private final Map<Integer, ArtistRec> artists = new LinkedHashMap<>();
    private final Map<Integer, AlbumRec> albums = new LinkedHashMap<>();
    private final Map<Integer, TrackRec> tracks = new LinkedHashMap<>();
    private final Map<Integer, PlaylistRec> systemPlaylists = new LinkedHashMap<>();
    private final Map<Integer, PlaylistRec> userPlaylists = new LinkedHashMap<>();
    private final Map<Integer, SectionRec> sections = new LinkedHashMap<>();
    /**
     * Keyed by userId; each value is that user's JSON after all logins are merged into it.
     */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /**
     * Maps a user id, or "" for none, to liked track ids. Insertion order is kept, so liked tracks
     * page in the order they were liked.
     */
    private final Map<String, LinkedHashSet<Integer>> likes = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> follows = new HashMap<>();
    /**
     * Caches generated PNG and WAV bytes by file name, so each file is built only once per
     * instance.
     */
    private final Map<String, byte[]> media = new HashMap<>();
    /**
     * Queued forced failures as (lower-case path fragment, HTTP code), used first-match-first and
     * removed on use.
     */
    private final List<Map.Entry<String, Integer>> failures = new ArrayList<>();
    /**
     * Only ever increments, so a deleted playlist's id is never handed out again.
     */
    private int nextPlaylistId = 1001;
    private HttpServer server;
    private ExecutorService pool;

    /**
     * A missing resource fails at once with IllegalStateException. The maps keep the seed order,
     * and a duplicate id keeps the later record.
     */
    private ApiStandIn() {
        InputStream in = ApiStandIn.class.getResourceAsStream("/stubs/api/catalogue.json");
        if (in == null) throw new IllegalStateException("catalogue /stubs/api/catalogue.json not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            cat = gson.fromJson(r, Catalogue.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cat.artists.forEach(a -> artists.put(a.id, a));
        cat.albums.forEach(a -> albums.put(a.id, a));
        cat.tracks.forEach(t -> tracks.put(t.id, t));
        cat.playlists.forEach(p -> systemPlaylists.put(p.id, p));
        cat.sections.forEach(s -> sections.put(s.id, s));
    }

    /**
     * Port 0 lets the system pick a free port; rootUrl reads the bound port back, so start(0)
     * works.
     */
    public static ApiStandIn start(int port) {
        ApiStandIn api = new ApiStandIn();
        try {
            api.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        // Daemon threads do not keep the JVM alive, which is why main has to block on its own.
        api.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        api.server.setExecutor(api.pool);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return rootUrl() + "api/";
    }

    /**
     * Stops without waiting for open exchanges, then interrupts any handler threads still running.
     */
    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The next request whose path contains pathFragment (case-insensitive) is answered with httpCode. */
    public synchronized void failNext(String pathFragment, int httpCode) {
        // Several failures queued for the same fragment are used one per request, oldest first.
        failures.add(Map.entry(pathFragment.toLowerCase(Locale.ROOT), httpCode));
    }

    /** Offers one more language, given as the JSON the languages endpoint serves. */
    public synchronized void addLanguage(String json) {
        // The list Gson built is mutable, so the new entry is served after the seeded ones, with
        // selected forced to false like them.
        cat.languages.add(gson.fromJson(json, JsonObject.class));
    }

    public static void main(String[] args) throws InterruptedException {
        ApiStandIn api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + api.baseUrl());
        // The latch is never counted down, so main blocks forever and keeps the daemon server
        // threads serving.
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> seg = new ArrayList<>();
            // Each segment is decoded after splitting the raw path, so an encoded slash stays
            // inside one segment.
            for (String s : rawPath.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            // Dropping a leading "api" in any case lets /api/tracks and /tracks reach the same
            // route.
            if (!seg.isEmpty() && seg.get(0).equalsIgnoreCase("api")) seg.remove(0);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The userid query key wins in any case, since query lowercases keys; otherwise the
            // userId header is used. With neither, the user becomes "".
            String user = q.getOrDefault("userid", ex.getRequestHeaders().getFirst("userId"));
            // Failure matching and routing share the instance lock, so no two requests ever change
            // the in-memory state at once.
            synchronized (this) {
                // The match text is the decoded path, a space, then the route segments. For
                // example, /api/User/UserLikes gives "/api/User/UserLikes User/UserLikes",
                // lowercased before matching, so the fragment "user/userlikes" hits.
                Integer forced = takeFailure(ex.getRequestURI().getPath() + " " + String.join("/", seg));
                reply = forced != null ? new Reply(forced, "application/json", bytes("{\"message\":\"forced failure\"}"))
                        : route(seg, q, body, user == null ? "" : user, ex.getRequestHeaders().getFirst("Range"));
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "application/json", bytes(gson.toJson(Map.of("message", String.valueOf(e)))));
        }
        if (reply == null) reply = new Reply(404, "application/json", bytes("{\"message\":\"not found\"}"));
        ex.getResponseHeaders().set("Content-Type", reply.type());
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        // HEAD, 204 and 304 replies send no body: length -1 tells HttpServer so. Content-Length is
        // set by hand to the size the full body would have.
        boolean noBody = ex.getRequestMethod().equalsIgnoreCase("HEAD") || reply.code() == 204 || reply.code() == 304;
        if (noBody) ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body().length));
        ex.sendResponseHeaders(reply.code(), noBody ? -1 : reply.body().length);
        if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
        ex.close();
    }

    /**
     * Takes the first queued entry whose fragment occurs in the lowercased path, removes it, and
     * returns its code, or null if none matches. An empty fragment matches every request.
     */
    private Integer takeFailure(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        for (Iterator<Map.Entry<String, Integer>> it = failures.iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> f = it.next();
            if (p.contains(f.getKey())) {
                it.remove();
                return f.getValue();
            }
        }
        return null;
    }

    /**
     * Decodes the keys and values of a raw query and lowercases the keys; a key without "=" maps
     * to "". putIfAbsent keeps the first occurrence, so "pageNo=2&PAGENO=5&x" gives {pageno=2,
     * x=}. A null query gives an empty map.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k.toLowerCase(Locale.ROOT), v);
        }
        return q;
    }

    /**
     * Missing, blank or non-integer values give dflt; for example, pageSize=abc gives 10. A
     * negative number passes through, and page clamps it.
     */
    private static int qi(Map<String, String> q, String name, int dflt) {
        try {
            return Integer.parseInt(q.getOrDefault(name.toLowerCase(Locale.ROOT), "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * Only "true" in any case counts as true; a missing key is false.
     */
    private static boolean qb(Map<String, String> q, String name) {
        return Boolean.parseBoolean(q.getOrDefault(name.toLowerCase(Locale.ROOT), "false").trim());
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Always answers 200. A JsonElement is written as it is, and any other value goes through
     * Gson's tree conversion first.
     */
    private Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", bytes(gson.toJson(value instanceof JsonElement e ? e : gson.toJsonTree(value))));
    }

    /**
     * Builds an object from alternating String keys and values. A null value is stored as an
     * explicit JsonNull, and a JsonElement is added as it is.
     */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : gson.toJsonTree(v));
        }
        return o;
    }

    /**
     * A blank body, or one that parses to null, gives an empty object. A body that is not a JSON
     * object throws, which handle turns into a 500.
     */
    private JsonObject body(String body) {
        JsonObject o = body.isBlank() ? null : gson.fromJson(body, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    /**
     * A missing or JSON null field gives null. Primitives come back as text, so a JSON true reads
     * as "true".
     */
    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * A missing, null or unparsable field gives null. A numeric string such as "12" still reads as
     * 12.
     */
    private static Integer num(JsonObject o, String name) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A field that is not an array gives an empty list, and null elements are skipped.
     */
    private List<Integer> ints(JsonObject o, String name) {
        JsonElement e = o.get(name);
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> { if (!x.isJsonNull()) out.add(x.getAsInt()); });
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    // ---------------------------------------------------------------- routes

    private Reply route(List<String> s, Map<String, String> q, String body, String user, String range) {
        if (s.isEmpty()) return null;
        String head = s.get(0).toLowerCase(Locale.ROOT), last = s.get(s.size() - 1).toLowerCase(Locale.ROOT);
        switch (head) {
            // The image name keeps its original case, while a stream name is the lowercased last
            // segment.
            case "images": return s.size() == 2 ? image(s.get(1)) : null;
            case "streams": return s.size() == 2 ? stream(last, range) : null;
            case "artists": return artistsPage(q, user);
            case "albums": return albumsPage(q, user);
            case "tracks": return tracksPage(q, user);
            case "app":
                if (s.size() != 3) return null;
                switch (last) {
                    case "config": return json(obj("apiURL", rootUrl(), "appculture", cat.appculture));
                    // Each language is deep-copied so marking it unselected never changes the
                    // catalogue entry.
                    case "languages": return json(cat.languages.stream().map(l -> { JsonObject c = l.deepCopy(); c.addProperty("selected", false); return c; }).collect(Collectors.toList()));
                    case "sectiongroups": return json(cat.groups.stream().map(this::groupJson).collect(Collectors.toList()));
                    case "sectionsbyrole": return json(cat.homeSections.stream().map(id -> homeSectionJson(sections.get(id), user)).collect(Collectors.toList()));
                    default: return null;
                }
            case "playlist":
                // playlistId comes from the query. The owner is checked against userId in the
                // body, or against the requesting user when the body has none.
                if (s.size() == 2 && last.equals("modify")) return modifyPlaylist(qi(q, "playlistId", 0), body(body), user);
                if (s.size() == 2 && last.equals("newplaylist")) return createPlaylist(body(body), user);
                if (s.size() == 3 && last.equals("delete")) return deletePlaylist(qi(q, "playlistId", 0), user);
                // Any other two-segment playlist path lists or searches playlists.
                return s.size() == 2 ? playlistsPage(q, user) : null;
            case "user":
                if (s.size() != 2) return null;
                switch (last) {
                    case "userlogin": return login(body(body));
                    case "userlikes": return json(like(body(body)));
                    // Liked tracks page in the order they were liked; mapIds drops ids with no
                    // track.
                    case "userlikedtracks": return json(page(mapIds(set(likes, user), tracks), q).stream().map(t -> trackJson(t, user)).collect(Collectors.toList()));
                    case "userfollowingartists": return json(obj("artists", page(mapIds(set(follows, user), artists), q).stream().map(a -> artistJson(a, user)).collect(Collectors.toList())));
                    // Replies with a bare JSON true or false telling whether the track existed.
                    case "userlistentrack": return json(listen(qi(q, "TrackId", 0)));
                    default: return null;
                }
            default: return null;
        }
    }

    /**
     * pageNo is 1-based. A pageSize below 1 falls back to the default, and a pageNo below 1
     * becomes 1. The offset is a long so a huge pageNo cannot overflow. For example, with 23 items
     * and pageSize 10, pageNo 3 gives items 20 to 22 and pageNo 4 gives an empty list. The result
     * is a copy, not a view.
     */
    private <T> List<T> page(List<T> list, Map<String, String> q) {
        int size = qi(q, "pageSize", PAGE_SIZE), no = qi(q, "pageNo", 1);
        if (size < 1) size = PAGE_SIZE;
        if (no < 1) no = 1;
        long from = (long) (no - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    /**
     * Keeps the order of ids, including duplicates, and drops ids with no record.
     */
    private static <T> List<T> mapIds(Collection<Integer> ids, Map<Integer, T> recs) {
        return ids.stream().map(recs::get).filter(x -> x != null).collect(Collectors.toList());
    }

    /**
     * With sectionId 0 the base is every record; otherwise it is that section's items, but only if
     * the section exists and has the given type, and else nothing. The filter runs next, then a
     * case-insensitive substring match of searchtext on the title. A blank search keeps
     * everything.
     */
    private <T> List<T> select(Map<Integer, T> all, Map<String, String> q, int sectionType, Function<T, String> title, Predicate<T> filter) {
        int sectionId = qi(q, "sectionId", 0);
        List<T> base;
        if (sectionId == 0) base = new ArrayList<>(all.values());
        else {
            SectionRec sec = sections.get(sectionId);
            base = sec == null || sec.type != sectionType ? new ArrayList<>() : mapIds(sec.items, all);
        }
        String text = q.getOrDefault("searchtext", "").trim().toLowerCase(Locale.ROOT);
        return base.stream().filter(filter).filter(x -> text.isEmpty() || title.apply(x).toLowerCase(Locale.ROOT).contains(text)).collect(Collectors.toList());
    }

    /**
     * count is the total of matches before paging, so a client can work out how many pages exist.
     * An artistId narrows the result to that one artist.
     */
    private Reply artistsPage(Map<String, String> q, String user) {
        int artistId = qi(q, "artistId", 0);
        List<ArtistRec> list = select(artists, q, 9, a -> a.name, a -> artistId == 0 || a.id == artistId);
        return json(obj("artists", page(list, q).stream().map(a -> artistJson(a, user)).collect(Collectors.toList()), "count", list.size()));
    }

    /**
     * The list key is "album" here. count is again the total before paging, and artistId keeps
     * albums that credit that artist.
     */
    private Reply albumsPage(Map<String, String> q, String user) {
        int artistId = qi(q, "artistId", 0);
        List<AlbumRec> list = select(albums, q, 3, a -> a.title, a -> artistId == 0 || a.artists.contains(artistId));
        return json(obj("album", page(list, q).stream().map(a -> albumJson(a, user)).collect(Collectors.toList()), "count", list.size()));
    }

    /**
     * A playlistId replaces the base with that playlist's tracks, in playlist order; a system
     * playlist wins over a user playlist with the same id. An unknown id gives an empty base. The
     * reply is a bare array with no count.
     */
    private Reply tracksPage(Map<String, String> q, String user) {
        int artistId = qi(q, "artistId", 0), albumId = qi(q, "albumId", 0), playlistId = qi(q, "playlistId", 0);
        Map<Integer, TrackRec> base = tracks;
        if (playlistId != 0) {
            PlaylistRec p = systemPlaylists.containsKey(playlistId) ? systemPlaylists.get(playlistId) : userPlaylists.get(playlistId);
            base = new LinkedHashMap<>();
            for (TrackRec t : mapIds(p == null ? List.of() : p.tracks, tracks)) base.put(t.id, t);
        }
        List<TrackRec> list = select(base, q, 2, t -> t.title, t -> (artistId == 0 || t.artists.contains(artistId)) && (albumId == 0 || t.album == albumId));
        return json(page(list, q).stream().map(t -> trackJson(t, user)).collect(Collectors.toList()));
    }

    /**
     * With issystem true, system playlists go through select, so sections and search apply.
     * Without it, a search goes to searchPlaylists, and otherwise only the user's own playlists
     * are listed, in creation order.
     */
    private Reply playlistsPage(Map<String, String> q, String user) {
        if (!qb(q, "issystem") && !blank(q.get("searchtext"))) return searchPlaylists(q, user);
        List<PlaylistRec> list = qb(q, "issystem") ? select(systemPlaylists, q, 6, p -> p.title, p -> true)
                : userPlaylists.values().stream().filter(p -> p.owner.equals(user)).collect(Collectors.toList());
        return json(page(list, q).stream().map(this::playlistJson).collect(Collectors.toList()));
    }

    /** A search that is not limited to system playlists looks through those and the user's own, by title. */
    private Reply searchPlaylists(Map<String, String> q, String user) {
        Map<Integer, PlaylistRec> visible = new LinkedHashMap<>(systemPlaylists);
        userPlaylists.values().stream().filter(p -> p.owner.equals(user)).forEach(p -> visible.put(p.id, p));
        // Paging comes after the title filter, so page numbers count matches only.
        return json(page(select(visible, q, 6, p -> p.title, p -> true), q).stream().map(this::playlistJson).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- changes

    private Reply login(JsonObject sent) {
        String userId = str(sent, "userId");
        JsonObject user = blank(userId) ? null : users.get(userId);
        for (String key : new String[]{"googleId", "facebookId", "socialEmail"}) {
            String v = str(sent, key);
            // Once a user is found, the remaining keys are skipped, and a blank key value is never
            // searched for.
            if (user != null || blank(v)) continue;
            user = users.values().stream().filter(u -> v.equalsIgnoreCase(str(u, key))).findFirst().orElse(null);
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", UUID.randomUUID().toString());
        }
        for (Map.Entry<String, JsonElement> e : sent.entrySet())
            if (!e.getValue().isJsonNull() && !e.getKey().equals("userId")) user.add(e.getKey(), e.getValue());
        // Stores the user under its own id; a new user is added here.
        users.put(str(user, "userId"), user);
        return json(user.deepCopy());
    }

    /**
     * The set is created empty on first use, so even reading registers the user. A null user maps
     * to "".
     */
    private LinkedHashSet<Integer> set(Map<String, LinkedHashSet<Integer>> m, String user) {
        return m.computeIfAbsent(user == null ? "" : user, k -> new LinkedHashSet<>());
    }

    /**
     * A userTypeId of 3 follows or unfollows an artist; any other type, or none, likes a track.
     * The user comes from uuid in the body. A like value of "true" or JSON true adds the id, and
     * anything else removes it. Returns false when the id is missing or names no record.
     */
    private boolean like(JsonObject o) {
        Integer id = num(o, "pageObjectId"), type = num(o, "userTypeId");
        boolean artist = type != null && type == 3;
        if (id == null || !(artist ? artists : tracks).containsKey(id)) return false;
        LinkedHashSet<Integer> s = set(artist ? follows : likes, str(o, "uuid"));
        if ("true".equals(str(o, "like"))) s.add(id); else s.remove(id);
        return true;
    }

    /**
     * The count is on the shared record, so slisten rises for every user. An unknown track gives
     * false.
     */
    private boolean listen(int trackId) {
        TrackRec t = tracks.get(trackId);
        if (t != null) t.listens++;
        return t != null;
    }

    /**
     * Wraps the outcome in a requestStatus object with message and statusAction.
     */
    private JsonObject status(boolean ok, String message) {
        return obj("requestStatus", obj("message", message, "statusAction", ok));
    }

    /**
     * A blank title gives a failure status, still with HTTP 200. The owner is userId from the
     * body, or else the requesting user. An optional trackId is added only if that track exists,
     * and the title is stored trimmed.
     */
    private Reply createPlaylist(JsonObject o, String user) {
        String title = str(o, "playListTitle"), owner = blank(str(o, "userId")) ? user : str(o, "userId");
        if (blank(title)) return json(status(false, "A playlist needs a title"));
        PlaylistRec p = new PlaylistRec();
        p.id = nextPlaylistId++;
        p.title = title.trim();
        p.owner = owner;
        Integer trackId = num(o, "trackId");
        if (trackId != null && tracks.containsKey(trackId)) p.tracks.add(trackId);
        userPlaylists.put(p.id, p);
        return json(status(true, "Playlist created"));
    }

    /**
     * Additions happen in the order given, skipping unknown and already-present ids. Removals come
     * after, so an id in both add and remove ends up removed. A wrong owner gets the same "No such
     * playlist" reply as a missing playlist.
     */
    private Reply modifyPlaylist(int id, JsonObject o, String user) {
        PlaylistRec p = userPlaylists.get(id);
        String owner = blank(str(o, "userId")) ? user : str(o, "userId");
        if (p == null || !p.owner.equals(owner)) return json(status(false, "No such playlist"));
        for (int t : ints(o, "add")) if (tracks.containsKey(t) && !p.tracks.contains(t)) p.tracks.add(t);
        p.tracks.removeAll(ints(o, "remove"));
        if (!blank(str(o, "title"))) p.title = str(o, "title").trim();
        return json(status(true, "Playlist updated"));
    }

    /**
     * The owner check uses only the requesting user from the query or header, not the body.
     */
    private Reply deletePlaylist(int id, String user) {
        PlaylistRec p = userPlaylists.get(id);
        if (p == null || !p.owner.equals(user)) return json(status(false, "No such playlist"));
        userPlaylists.remove(id);
        return json(status(true, "Playlist deleted"));
    }

    // ---------------------------------------------------------------- model JSON

    private static String hms(int s) {
        return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private JsonObject artistCultures(ArtistRec a) {
        return obj("brief", a.brief, "culture", "en", "artistId", a.id, "artistName", a.name);
    }

    /**
     * followersNo is the seed count plus the users following now; 120 seeded with two followers
     * gives 122. trackNo counts every catalogue track that credits the artist. isUserLike reflects
     * the requesting user's follows.
     */
    private JsonObject artistJson(ArtistRec a, String user) {
        long fans = follows.values().stream().filter(s -> s.contains(a.id)).count();
        long trackNo = tracks.values().stream().filter(t -> t.artists.contains(a.id)).count();
        return obj("artistImage", "images/artist" + a.id + ".png", "classifyIds", List.of(), "prefix", "en", "artistCultures", artistCultures(a),
                "artistId", a.id, "artistName", a.name, "trackNo", trackNo, "followersNo", a.followers + fans, "isUserLike", set(follows, user).contains(a.id));
    }

    /**
     * trackcount and totalDuration come from the tracks whose album is this id. For example,
     * tracks of 200 s and 245 s give "0:07:25".
     */
    private JsonObject albumJson(AlbumRec a, String user) {
        List<TrackRec> own = tracks.values().stream().filter(t -> t.album == a.id).collect(Collectors.toList());
        return obj("albumUid", a.id, "coverPath", "images/album" + a.id + ".png", "classifyIds", List.of(), "appId", 3,
                "albumTitle", obj("culture", "en", "albumId", a.id, "albumTitle", a.title), "trackcount", own.size(), "releaseYear", a.year,
                "artistIds", a.artists, "totalDuration", hms(own.stream().mapToInt(t -> t.seconds).sum()),
                "artistName", mapIds(a.artists, artists).stream().map(this::artistCultures).collect(Collectors.toList()));
    }

    /**
     * fav is the seed count plus the number of users who like the track. duration is
     * minutes:seconds, so 245 gives "04:05" and 3725 gives "62:05". Artist and album JSON are
     * built fresh for each track, and an unknown album gives a null albumDetails.
     */
    private JsonObject trackJson(TrackRec t, String user) {
        long fans = likes.values().stream().filter(s -> s.contains(t.id)).count();
        return obj("trackUid", t.id, "tracknames", obj("trackTitle", t.title),
                "artistnames", mapIds(t.artists, artists).stream().map(a -> artistJson(a, user)).collect(Collectors.toList()),
                "albumDetails", albums.containsKey(t.album) ? albumJson(albums.get(t.album), user) : null,
                "posterImage", "images/track" + t.id + ".png", "trackPath", "streams/" + t.id + ".wav",
                "duration", String.format(Locale.ROOT, "%02d:%02d", t.seconds / 60, t.seconds % 60),
                "slisten", t.listens, "fav", t.fav + fans, "isVideo", t.video, "isUserLike", set(likes, user).contains(t.id));
    }

    /**
     * trackno and totalDuration count only ids that resolve, while "tracks" repeats the raw ids.
     * The square image is the first track's image, or a playlist image when there are no tracks.
     * trackImages holds at most four images.
     */
    private JsonObject playlistJson(PlaylistRec p) {
        List<TrackRec> list = mapIds(p.tracks, tracks);
        List<String> images = list.stream().limit(4).map(t -> "images/track" + t.id + ".png").collect(Collectors.toList());
        return obj("playlistUid", p.id, "playlistnames", obj("title", p.title), "trackno", list.size(),
                "totalDuration", hms(list.stream().mapToInt(t -> t.seconds).sum()),
                "squareimage", images.isEmpty() ? "images/playlist" + p.id + ".png" : images.get(0), "trackImages", images, "tracks", p.tracks);
    }

    private JsonObject sectionItemJson(SectionRec s) {
        return obj("sectionCultures", obj("sectionTitle", s.title), "sectionUid", s.id, "sectionTypeId", s.type, "url", s.url,
                "sectionImages", List.of(obj("mediaPath", "images/section" + s.id + ".png")));
    }

    private JsonObject groupJson(GroupRec g) {
        return obj("groupRole", obj("id", g.roleId), "groupCultures", obj("title", g.title), "isVisible", g.visible,
                "sections", mapIds(g.sections, sections).stream().map(this::sectionItemJson).collect(Collectors.toList()));
    }

    /**
     * Shows at most the first PAGE_SIZE items, under a key chosen by type. Type 6 looks only in
     * system playlists, and other types give the section without items.
     */
    private JsonObject homeSectionJson(SectionRec s, String user) {
        JsonObject o = obj("sectionCultures", obj("sectionTitle", s.title), "sectionUid", s.id, "sectionTypeId", s.type);
        List<Integer> ids = s.items.subList(0, Math.min(PAGE_SIZE, s.items.size()));
        switch (s.type) {
            case 2 -> o.add("sectionTrackslist", gson.toJsonTree(mapIds(ids, tracks).stream().map(t -> trackJson(t, user)).collect(Collectors.toList())));
            case 3 -> o.add("sectionAlbums", gson.toJsonTree(mapIds(ids, albums).stream().map(a -> albumJson(a, user)).collect(Collectors.toList())));
            case 6 -> o.add("sectionPlaylist", gson.toJsonTree(mapIds(ids, systemPlaylists).stream().map(this::playlistJson).collect(Collectors.toList())));
            case 9 -> o.add("sectionArtisits", gson.toJsonTree(mapIds(ids, artists).stream().map(a -> artistJson(a, user)).collect(Collectors.toList())));
            default -> { }
        }
        return o;
    }

    // ---------------------------------------------------------------- media

    private Reply image(String name) {
        // Any name of letters, digits, "_", "." and "-" ending in .png gets an image, whether or
        // not the catalogue mentions it.
        if (!name.matches("[A-Za-z0-9_.-]+\\.png")) return null;
        byte[] png = media.computeIfAbsent(name, n -> {
            // Set only when unset, before the first AWT use, so images render without a display.
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            // The hue comes from the name's hash; floorMod keeps a negative hash within 0 to 359,
            // so a name always gets the same colour.
            int rgb = Color.HSBtoRGB(Math.floorMod(n.hashCode(), 360) / 360f, 0.55f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return new Reply(200, "image/png", png);
    }

    private Reply stream(String name, String range) {
        // The name must be one to nine digits plus ".wav", which keeps the number within int
        // range, and must name a known track.
        if (!name.matches("\\d{1,9}\\.wav") || !tracks.containsKey(Integer.parseInt(name.substring(0, name.length() - 4)))) return null;
        int id = Integer.parseInt(name.substring(0, name.length() - 4));
        // Track 4, for example, gets a two-second tone of 220 + 15 × 4 = 280 Hz, built once and
        // then served from the cache.
        byte[] wav = media.computeIfAbsent(name, n -> tone(220.0 + 15 * id, 2));
        // With no Range header, or one not in bytes, the whole file is sent with a 200 and
        // advertises that ranges are accepted.
        if (range == null || !range.startsWith("bytes=")) return new Reply(200, "audio/wav", wav, Map.of("Accept-Ranges", "bytes"));
        // The -1 limit keeps an empty trailing part, so "bytes=100-" splits into "100" and "".
        String[] r = range.substring(6).split("-", -1);
        // In the suffix form "bytes=-500" the range is the last 500 bytes, starting no earlier
        // than byte 0.
        int from = r[0].isEmpty() ? Math.max(0, wav.length - Integer.parseInt(r[1])) : Integer.parseInt(r[0]);
        // The end is clamped to the last byte. A two-second file is 88244 bytes, so "bytes=0-99"
        // sends 100 bytes with "bytes 0-99/88244", while "bytes=88300-" gives a 416.
        int to = r[0].isEmpty() || r[1].isEmpty() ? wav.length - 1 : Math.min(wav.length - 1, Integer.parseInt(r[1]));
        if (from >= wav.length || from > to) return new Reply(416, "audio/wav", new byte[0], Map.of("Content-Range", "bytes */" + wav.length));
        byte[] part = java.util.Arrays.copyOfRange(wav, from, to + 1);
        return new Reply(206, "audio/wav", part, Map.of("Accept-Ranges", "bytes", "Content-Range", "bytes " + from + "-" + to + "/" + wav.length));
    }

    /**
     * Builds a 16-bit mono PCM WAV: a 44-byte header, then the samples. Two seconds is 44100
     * samples, which makes 88200 data bytes and an 88244-byte file. The RIFF size is 36 plus the
     * data size, and the fmt chunk gives format 1, one channel, the rate, a byte rate of twice the
     * rate, block align 2 and 16 bits.
     */
    private static byte[] tone(double hz, int seconds) {
        int samples = SAMPLE_RATE * seconds, data = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put(bytes("RIFF")).putInt(36 + data).put(bytes("WAVE")).put(bytes("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16).put(bytes("data")).putInt(data);
        for (int i = 0; i < samples; i++) {
            // The gain ramps over 0.05 s, about 1102 samples, at each end, so the tone starts and
            // ends at silence instead of jumping. The peak amplitude is 8000.
            double fade = Math.min(1.0, Math.min(i, samples - i) / (SAMPLE_RATE * 0.05));
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 8000 * fade));
        }
        return b.array();
    }
}
