/*
 * Stand-in for the forest service's server: answers the app's `supervise/<name>` calls (POST, JSON
 * body; upload is multipart) with {"code":1,"msg":...,"data":...}, or another code with a reason.
 * State is kept in memory, seeded from forest-seed.json. Stored files, notice pages and the update
 * download are served by GET on the same address.
 */
package com.qualelor.forestmanage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForestServer {
    private static final int PAGE_SIZE = 10;

    /** Users by username, each with its password and profile fields. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Username by token handed out at login. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Last verification code sent, by mobile. */
    public final Map<String, String> codes = new HashMap<>();
    /** Stored alarms by kind: "safety", "insect", "wildlife". */
    public final Map<String, List<JsonObject>> alarms = new HashMap<>();
    public final List<JsonObject> tracks = new ArrayList<>();
    public final List<JsonObject> measures = new ArrayList<>();
    public final List<JsonObject> notices = new ArrayList<>();
    /** Uploaded files by their stored path. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The current app version; a value above the app's versionCode makes it update. */
    public volatile String versionCode;

    private final Map<String, Set<Integer>> readNotices = new HashMap<>();
    private final JsonArray cities;
    private final JsonArray stations;
    private final JsonArray banners;
    private final SecureRandom random = new SecureRandom();
    private HttpServer httpServer;

    private ForestServer(JsonObject seed) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("username").getAsString(), user.getAsJsonObject());
        }
        for (JsonElement notice : seed.getAsJsonArray("notices")) notices.add(notice.getAsJsonObject());
        cities = seed.getAsJsonArray("cities");
        stations = seed.getAsJsonArray("stations");
        banners = seed.getAsJsonArray("banners");
        versionCode = seed.get("versionCode").getAsString();
        for (String kind : new String[]{"safety", "insect", "wildlife"}) alarms.put(kind, new ArrayList<>());
    }

    /** Starts a server on a free port of 127.0.0.1, seeded from forest-seed.json. */
    public static ForestServer start() throws IOException {
        JsonObject seed;
        try (InputStream in = ForestServer.class.getResourceAsStream("/forest-seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        ForestServer server = new ForestServer(seed);
        server.httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.httpServer.createContext("/", server::handle);
        server.httpServer.start();
        return server;
    }

    /** Base address of the API, ending in /api/ (the app appends supervise/<name>). */
    public String url() {
        return host() + "/api/";
    }

    public void stop() {
        httpServer.stop(0);
    }

    private String host() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(exchange.getRequestMethod())) {
                serveGet(exchange, path);
            } else if (path.startsWith("/api/supervise/")) {
                String name = path.substring("/api/supervise/".length());
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                JsonObject answer = "upload".equals(name) ? upload(contentType, body) : call(name, body);
                if (answer == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveGet(HttpExchange exchange, String path) throws IOException {
        if (files.containsKey(path)) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, files.get(path));
        } else if (path.equals("/download/forest.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive",
                    ("forest update " + versionCode).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/announce/") && findNotice(path.substring("/announce/".length())) != null) {
            JsonObject notice = findNotice(path.substring("/announce/".length()));
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(escape(notice.get("title").getAsString())).append("</title></head><body><h3>")
                    .append(escape(notice.get("title").getAsString())).append("</h3><p>")
                    .append(escape(notice.get("content").getAsString())).append("</p>");
            for (String image : text(notice, "images").split(",")) {
                if (!image.isEmpty()) html.append("<img src=\"").append(escape(image)).append("\"/>");
            }
            send(exchange, 200, "text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one JSON call; null for an unknown name. */
    private JsonObject call(String name, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject rq = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        switch (name) {
            case "login": {
                JsonObject user = users.get(text(rq, "username"));
                if (user == null || !text(user, "password").equals(text(rq, "password"))) return fail("账号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, text(rq, "username"));
                return ok("登录成功", userData(user, token));
            }
            case "sendcode": {
                JsonObject user = userByMobile(text(rq, "mobile"));
                if (user == null) return fail("该手机号未注册");
                codes.put(text(rq, "mobile"), String.format("%06d", random.nextInt(1000000)));
                return ok("验证码已发送", null);
            }
            case "passwordReset": {
                JsonObject user = userByMobile(text(rq, "mobile"));
                String code = codes.get(text(rq, "mobile"));
                if (user == null || code == null || !code.equals(text(rq, "verification_code"))) return fail("验证码错误");
                if (text(rq, "password").isEmpty()) return fail("新密码不能为空");
                user.addProperty("password", text(rq, "password"));
                codes.remove(text(rq, "mobile"));
                return ok("密码重置成功", null);
            }
            default:
                break;
        }
        String token = text(rq, "token");
        JsonObject user = users.get(tokens.get(token));
        if (user == null) return isKnown(name) ? fail("登录已失效，请重新登录") : null;
        String username = text(user, "username");
        switch (name) {
            case "userInfo":
                return ok("获取成功", userData(user, token));
            case "changePassword":
                if (!text(user, "password").equals(text(rq, "old_password"))) return fail("旧密码错误");
                if (text(rq, "password").isEmpty()) return fail("新密码不能为空");
                user.addProperty("password", text(rq, "password"));
                return ok("密码修改成功", null);
            case "setUserInfo":
                for (String field : new String[]{"avatar", "realname", "mobile", "user_email"}) {
                    if (rq.has(field) && !rq.get(field).isJsonNull()) user.addProperty(field, text(rq, field));
                }
                return ok("修改成功", null);
            case "bannerlist":
                return ok("获取成功", banners);
            case "version": {
                JsonObject data = new JsonObject();
                data.addProperty("versionCode", versionCode);
                data.addProperty("downloadurl", host() + "/download/forest.apk");
                return ok("获取成功", data);
            }
            case "announceList": {
                List<JsonObject> sorted = new ArrayList<>(notices);
                sorted.sort(Comparator.comparingLong((JsonObject n) -> n.get("createtime").getAsLong())
                        .thenComparingInt(n -> n.get("id").getAsInt()).reversed());
                Set<Integer> read = readNotices.getOrDefault(username, Set.of());
                JsonArray data = new JsonArray();
                for (JsonObject notice : page(sorted, text(rq, "page"))) {
                    JsonObject item = notice.deepCopy();
                    item.addProperty("url", host() + "/announce/" + notice.get("id").getAsInt());
                    item.addProperty("status", read.contains(notice.get("id").getAsInt()) ? 1 : 0);
                    data.add(item);
                }
                return ok("获取成功", data);
            }
            case "announceInfo": {
                JsonObject notice = findNotice(text(rq, "announce_id"));
                if (notice == null) return fail("公告不存在");
                readNotices.computeIfAbsent(username, key -> new HashSet<>()).add(notice.get("id").getAsInt());
                return ok("获取成功", notice);
            }
            case "announceAdd": {
                if (text(rq, "title").isEmpty() || text(rq, "content").isEmpty()) return fail("标题和内容不能为空");
                JsonObject notice = new JsonObject();
                notice.addProperty("id", notices.stream().mapToInt(n -> n.get("id").getAsInt()).max().orElse(0) + 1);
                notice.addProperty("title", text(rq, "title"));
                notice.addProperty("content", text(rq, "content"));
                notice.addProperty("images", text(rq, "images"));
                notice.addProperty("createtime", System.currentTimeMillis() / 1000);
                notices.add(notice);
                return ok("发布成功", null);
            }
            case "safetyAdd":
            case "insectAdd":
            case "wildlifeAdd":
                alarms.get(name.substring(0, name.length() - 3)).add(stored(rq, username));
                return ok("上报成功", null);
            case "arealist":
                return ok("获取成功", cities);
            case "stations":
                return ok("获取成功", stations);
            case "trajectoryAdd": {
                JsonObject track = stored(rq, username);
                track.addProperty("id", String.valueOf(tracks.size() + 1));
                track.addProperty("area", areaOf(rq.get("coordinates")));
                tracks.add(track);
                return ok("上报成功", null);
            }
            case "trajectoryList": {
                List<JsonObject> own = new ArrayList<>();
                for (int i = tracks.size() - 1; i >= 0; i--) {
                    if (username.equals(text(tracks.get(i), "username"))) own.add(tracks.get(i));
                }
                JsonArray data = new JsonArray();
                for (JsonObject track : page(own, text(rq, "page"))) data.add(track);
                return ok("获取成功", data);
            }
            case "trajectoryInfo":
                for (JsonObject track : tracks) {
                    if (text(track, "id").equals(text(rq, "id")) && username.equals(text(track, "username"))) return ok("获取成功", track);
                }
                return fail("轨迹不存在");
            case "measureAdd":
                measures.add(stored(rq, username));
                return ok("上报成功", null);
            default:
                return null;
        }
    }

    private static boolean isKnown(String name) {
        return Arrays.asList("userInfo", "changePassword", "setUserInfo", "bannerlist", "version", "announceList",
                "announceInfo", "announceAdd", "safetyAdd", "insectAdd", "wildlifeAdd", "arealist", "stations",
                "trajectoryAdd", "trajectoryList", "trajectoryInfo", "measureAdd").contains(name);
    }

    /** Stores the uploaded files under `files[]` and answers their paths joined by commas. */
    private JsonObject upload(String contentType, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) return fail("请以multipart方式上传");
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> uploads = new LinkedHashMap<>();
        int position = indexOf(data, delimiter, 0);
        while (position >= 0 && position + delimiter.length + 2 <= data.length && data[position + delimiter.length] != '-') {
            int start = position + delimiter.length + 2;
            int next = indexOf(data, delimiter, start);
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + 4, next);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                String original = filename.group(1);
                String extension = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
                uploads.put("/uploads/" + (files.size() + uploads.size() + 1) + extension, content);
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            position = next;
        }
        if (!users.containsKey(tokens.get(fields.get("token")))) return fail("登录已失效，请重新登录");
        if (uploads.isEmpty()) return fail("未收到文件");
        files.putAll(uploads);
        JsonObject answer = new JsonObject();
        answer.addProperty("files", String.join(",", uploads.keySet()));
        return ok("上传成功", answer);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The track's area: city and county whose centre is nearest its first point. */
    private String areaOf(JsonElement coordinates) {
        if (coordinates == null || !coordinates.isJsonArray() || coordinates.getAsJsonArray().isEmpty()) return "";
        JsonElement point = coordinates.getAsJsonArray().get(0);
        if (!point.isJsonObject() || !point.getAsJsonObject().has("latitude") || !point.getAsJsonObject().has("longitude")) return "";
        JsonObject first = point.getAsJsonObject();
        double latitude = first.get("latitude").getAsDouble();
        double longitude = first.get("longitude").getAsDouble();
        String area = "";
        double best = Double.MAX_VALUE;
        for (JsonElement city : cities) {
            for (JsonElement county : city.getAsJsonObject().getAsJsonArray("children")) {
                String[] center = text(county.getAsJsonObject(), "center").split(",");
                double distance = Math.pow(Double.parseDouble(center[0]) - longitude, 2) + Math.pow(Double.parseDouble(center[1]) - latitude, 2);
                if (distance < best) {
                    best = distance;
                    area = text(city.getAsJsonObject(), "name") + text(county.getAsJsonObject(), "name");
                }
            }
        }
        return area;
    }

    private static List<JsonObject> page(List<JsonObject> list, String page) {
        int number = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int from = Math.min(list.size(), (number - 1) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private JsonObject findNotice(String id) {
        for (JsonObject notice : notices) {
            if (notice.get("id").getAsString().equals(id)) return notice;
        }
        return null;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(text(user, "mobile"))) return user;
        }
        return null;
    }

    private static JsonObject userData(JsonObject user, String token) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("username");
        data.addProperty("token", token);
        data.addProperty("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
        return data;
    }

    /** The request as stored: without its token, with the user who sent it. */
    private static JsonObject stored(JsonObject rq, String username) {
        JsonObject item = rq.deepCopy();
        item.remove("token");
        item.addProperty("username", username);
        return item;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject answer = fail(msg);
        answer.addProperty("code", 1);
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", msg);
        return answer;
    }
}
