// Stand-in for the backend's storage: users, their tokens and SMS codes, the records that the app posts (kept by
// owner and by the parent path they were posted to), whom each user follows, uploaded files, and the content that the
// run gives (the data of paths that the server holds for every user, the socket's messages, and files: media that the
// server holds at URLs, each named by a local file), all in memory for the run.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Store {
    final String base;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, Boolean> follows = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject given = new JsonObject();
    private long lastId;

    Store(String base) {
        this.base = base;
    }

    /** Takes the run's content: an object whose keys are paths (or websocket) and whose values are their data. */
    synchronized void give(JsonObject content) {
        given = content.deepCopy();
        if (content.has("files")) {
            for (Map.Entry<String, JsonElement> file : content.getAsJsonObject("files").entrySet()) {
                try {
                    keep(file.getKey(), Files.readAllBytes(Path.of(file.getValue().getAsString())),
                            URLConnection.guessContentTypeFromName(file.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    /** The run's data for a key, or null where the run gives none. */
    synchronized JsonElement given(String key) {
        JsonElement value = given.get(key);
        return value == null ? null : value.deepCopy();
    }

    synchronized long nextId() {
        return ++lastId;
    }

    /** Issues a four-digit code (what the app's code field takes) for the phone; no SMS is sent, the answer carries it. */
    synchronized int issueCode(String phone) {
        int code = 1000 + random.nextInt(9000);
        codes.put(phone, String.valueOf(code));
        return code;
    }

    synchronized Map<String, String> codes() {
        return new HashMap<>(codes);
    }

    synchronized boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    /** The user known under key (a phone, or a third-party account), made with a token on first use. */
    synchronized JsonObject user(String key, boolean create) {
        JsonObject user = users.get(key);
        if (user == null && create) {
            user = new JsonObject();
            user.addProperty("id", nextId());
            user.addProperty("userName", "");
            user.addProperty("createTime", System.currentTimeMillis());
            String token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("accessToken", token);
            user.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
            users.put(key, user);
            tokens.put(token, user);
        }
        return user;
    }

    /** The user is known by a third-party account too (bound to it), which its answers list, one of each type. */
    synchronized void join(String type, String account, JsonObject user) {
        leave(type, user);
        users.put(type + ":" + account, user);
        JsonObject bound = new JsonObject();
        bound.addProperty("thirdAccountId", account);
        bound.addProperty("thirdAccountType", type);
        user.getAsJsonArray("thirdAccountVOList").add(bound);
    }

    /** The user's third-party account of the type is unbound: no longer listed, its login knows the user no more. */
    synchronized void leave(String type, JsonObject user) {
        users.entrySet().removeIf(e -> e.getKey().startsWith(type + ":") && e.getValue() == user);
        JsonArray listed = new JsonArray();
        for (JsonElement bound : user.has("thirdAccountVOList") ? user.getAsJsonArray("thirdAccountVOList") : new JsonArray()) {
            if (!Routes.text(bound.getAsJsonObject().get("thirdAccountType")).equals(type)) {
                listed.add(bound);
            }
        }
        user.add("thirdAccountVOList", listed);
    }

    synchronized JsonObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Removes a user (a cancelled account): its phone, tokens and records are known no more. */
    synchronized void remove(JsonObject user) {
        users.values().remove(user);
        tokens.values().remove(user);
        records.keySet().removeIf(key -> key.startsWith(Routes.text(user.get("id")) + " "));
    }

    /** Notes that the owner now follows (or no longer follows) the user. */
    synchronized void follow(String owner, String userId, boolean following) {
        follows.put(owner + " " + userId, following);
    }

    /** Whether the owner follows the user since the run began, or null where the owner never followed or unfollowed. */
    synchronized Boolean following(String owner, String userId) {
        return follows.get(owner + " " + userId);
    }

    /** Merges values into a user; its id and token stay. */
    synchronized void update(JsonObject user, JsonObject values) {
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            if (!entry.getKey().equals("id") && !entry.getKey().equals("accessToken")) {
                user.add(entry.getKey(), entry.getValue());
            }
        }
    }

    synchronized void add(String owner, String parent, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", nextId());
        }
        if (!record.has("createTime")) {
            record.addProperty("createTime", System.currentTimeMillis());
        }
        records.computeIfAbsent(owner + " " + parent, k -> new ArrayList<>()).add(record);
    }

    synchronized List<JsonObject> list(String owner, String parent) {
        return new ArrayList<>(records.getOrDefault(owner + " " + parent, List.of()));
    }

    /** Removes the owner's records under parent whose values equal every given value that they hold. */
    synchronized List<JsonObject> remove(String owner, String parent, JsonObject given) {
        List<JsonObject> removed = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(owner + " " + parent, List.of())) {
            boolean matches = false;
            boolean differs = false;
            for (Map.Entry<String, JsonElement> entry : given.entrySet()) {
                // a record's own id goes by the parent's last name and Id, e.g. clubId under user/club
                String key = entry.getKey().equals(parent.substring(parent.lastIndexOf('/') + 1) + "Id") ? "id" : entry.getKey();
                if (record.has(key)) {
                    boolean same = Routes.text(record.get(key)).equals(Routes.text(entry.getValue()));
                    matches |= same;
                    differs |= !same;
                }
            }
            if (matches && !differs) {
                removed.add(record);
            }
        }
        records.getOrDefault(owner + " " + parent, new ArrayList<>()).removeAll(removed);
        return removed;
    }

    /** Keeps an uploaded file at url, which the stand-in serves back. */
    synchronized void keep(String url, byte[] data, String type) {
        files.put(url, data);
        fileTypes.put(url, type == null ? "application/octet-stream" : type);
    }

    /** A url under which a new upload of the given name is kept. */
    String fileUrl(String name) {
        return base + "/files/" + nextId() + "/" + name;
    }

    synchronized byte[] file(String url) {
        return files.get(url);
    }

    synchronized String fileType(String url) {
        return fileTypes.get(url);
    }
}
