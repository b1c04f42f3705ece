/*
 * Stand-in for the app's HTTP backend (the hosts named in HostConfig, ApiEnvironment, AppOptions
 * and UrlConfig), for runs and tests on this machine only. It listens on 127.0.0.1, answers the
 * endpoints of the start path in the wrapped shape the app parses ({"code","msg","data"}), and
 * keeps every request it gets so a test can read what the app sent. An answer names what the
 * request names (see fill): the room asked for, the signed-in user's student; and it names this
 * server's own address as "{backend}" (media, web pages), given as the host the app reached it at;
 * the media files themselves are served from backend/media/ on the class path.
 *
 * Point the app at it with the system property "backend.url" (see URL_PROPERTY), for example
 * System.setProperty(Backend.URL_PROPERTY, backend.url()).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    /** The setting the app's host classes read: base URL that takes the place of every host. */
    public static final String URL_PROPERTY = "backend.url";

    /** One request as the backend got it. params holds the query string and a url-encoded form. */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final String body;
        /** The body's bytes as sent (a multipart upload's files). */
        final byte[] raw;

        Received(String method, String path, Map<String, String> params, Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private static final String OK_EMPTY = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";

    /** Where an answer names this server's own address. */
    private static final String SELF = "{backend}";

    private static final String ENGINE = "/course/v1/common/app/jscript/dispatch";
    private static final String PAGE_SORT = "/course/v1/courseware/preview/page-sort";
    private static final String COURSEWARE = "/course/v1/task/courseware/detail/ai";
    private static final String DIRECTORY = "/course/course_directory/index";
    private static final String INSTANCE = "/course/v1/interaction/instance/generate";
    private static final String TOPIC = "/course/v1/learning_task/topic";
    private static final String AI_INSTANCE = "/course/v1/ai/instance/generate";
    private static final String LESSON_VIDEO = "/study/course/lesson/video";
    private static final String PRELOAD = "/course/v1/digitalhuman/preload";
    private static final String USER_STUDY = "/study/user_study";
    private static final String PLAYBACK = "/live/v1/classroom/playback";

    private static final String[] PARTS = {"shell", "common", "study", "studymx", "video", "classroom", "live", "account", "home"};

    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, int[]> statuses = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Function<Received, String>> handlers = new HashMap<>();
    /** The handlers this backend sets up itself, that a null handler gives back. */
    private final Map<String, Function<Received, String>> ownHandlers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Accounts accounts;
    private final Orders orders;
    private int uploads;
    private final JsonObject remoteConfigs;
    private int oralSubmits;
    /** ai_courseware_id/task_id -> its open learning round. */
    private final Map<String, Long> learnRounds = new HashMap<>();
    private long lastRound = 700;

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The start path: channel bind, equity switch, splash ad, operation popup,
        // bottom tips, operation report. Each answers success with empty data unless a test sets
        // another answer.
        answer("/promotion/channel/bind", OK_EMPTY);
        answer("/config/business_switch", OK_EMPTY);
        answer("/config/app/splash_screen", OK_EMPTY);
        answer("/config/app/spring_frame", OK_EMPTY);
        answer("/config/bottom/bottomTips", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tips\":[]}}");
        answer("/config/app/report", OK_EMPTY);
        // Each part's answers: backend/<part>.json on the class path (stubs/src/main/resources),
        // one object mapping a path to the JSON it answers.
        for (String part : PARTS) loadAnswers("backend/" + part + ".json");
        // part classroom: the SDK token is stamped with this server's clock as it is handed out,
        // so the app keeps it for its expire_second instead of asking again on every call.
        String sdkToken = answers.get("/live/v1/auth/sdk/token/get");
        answer("/live/v1/auth/sdk/token/get", r -> sdkToken.replaceFirst(
                "\"current_timestamp\":\\d+", "\"current_timestamp\":" + System.currentTimeMillis()));
        // part classroom: a renewed IM/RTC/RTM token names its type, the student and its number
        // (asked for in a form or in a JSON body).
        int[] renewed = {0};
        answer("/live/v1/auth/token/refresh", r -> {
            String type = r.params.get("type"), student = r.params.get("student_id");
            if (type == null) {
                JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
                type = body.get("type").getAsString();
                student = body.get("student_id").getAsString();
            }
            synchronized (renewed) {
                return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"" + type + "-token-" + student + "-" + (++renewed[0]) + "\"}}";
            }
        });
        // part classroom: the 1v1 instance carries the start payload of the digital human's SDK (its
        // config JSON in Base64): the digital human, in the instance's room, on its agent stream.
        String oneToOne = answers.get("/live/v1/interaction/1v1/instance/generate");
        answer("/live/v1/interaction/1v1/instance/generate", r -> {
            JsonObject answer = JsonParser.parseString(fill(oneToOne, r)).getAsJsonObject();
            JsonObject data = answer.getAsJsonObject("data");
            JsonObject stream = new JsonObject();
            stream.add("RoomId", data.get("rtc_room_id"));
            stream.add("StreamId", data.get("agent_stream_id"));
            stream.addProperty("ConfigId", "web");
            JsonObject config = new JsonObject();
            config.addProperty("DigitalHumanId", "dh-1");
            config.add("Streams", new JsonArray());
            config.getAsJsonArray("Streams").add(stream);
            data.addProperty("digital_human_encode_config",
                    Base64.getEncoder().encodeToString(config.toString().getBytes(StandardCharsets.UTF_8)));
            return answer.toString();
        });
        // part classroom: the team PK's score summary counts what the app submits.
        new TeamBattle(this, answers.get(TeamBattle.SUMMARY));
        // part study: the smart plan's preview plans each posted course (course_ids, comma-separated).
        String preview = answers.get("/study_plan/auto_preview");
        answer("/study_plan/auto_preview", r -> autoPreview(preview, r.params.getOrDefault("course_ids", "")));
        // part video: the AI lesson names the course that the seeded answers list its lesson under
        // (objects naming both, as /study/to-learn does); a lesson listed under no course or under
        // two names none.
        Map<String, String> lessonCourses = new HashMap<>();
        for (String seeded : answers.values()) listLessons(JsonParser.parseString(seeded), lessonCourses);
        answer("/ai/study/lesson_video", r -> answered("/ai/study/lesson_video").replace("{course_id}",
                lessonCourses.getOrDefault(r.params.getOrDefault("lesson_id", ""), "")));
        // parts common and classroom: the cloud keys and cast addresses, encrypted for their readers.
        new Ciphers(this);
        // part common: the carrier token exchange (rich/TokenClient) gives a token for the posted access code.
        answer("/v5/rapidauth/querytoken", r -> "{\"status\":0,\"msg\":\"OK\",\"token\":\"rapid-"
                + JsonParser.parseString(r.body).getAsJsonObject().get("param").getAsString() + "\"}");
        // part study: the courseware engine package of the project type asked for, one of this
        // server's own media files (backend/study.json maps each type to it), with its MD5; a type
        // with no package answers empty data.
        JsonObject engines = JsonParser.parseString(answers.get(ENGINE)).getAsJsonObject();
        answer(ENGINE, r -> engine(engines, r));
        // part study: the page order of the courseware asked for (backend/study.json, by
        // ai_courseware_id); one the backend doesn't hold has no pages.
        JsonObject pageSorts = JsonParser.parseString(answers.get(PAGE_SORT)).getAsJsonObject();
        answer(PAGE_SORT, r -> held(pageSorts.get(r.params.getOrDefault("ai_courseware_id", "")), new JsonArray()));
        // part study: the digital-human instance of the courseware page asked for (its QA question):
        // its room, agent stream, question and turns as backend/study.json holds them by
        // ai_courseware_id and page_no (read as asked, so a test may set others), the posted
        // resource_owner_id (the pupil) its Zego user; a page the backend doesn't hold gets empty data.
        answer(INSTANCE, r -> {
            JsonObject posted = JsonParser.parseString(r.body).getAsJsonObject();
            JsonElement pages = JsonParser.parseString(answered(INSTANCE)).getAsJsonObject()
                    .get(posted.get("ai_courseware_id").getAsString());
            JsonElement page = pages == null ? null : pages.getAsJsonObject().get(posted.get("page_no").getAsString());
            return held(page, new JsonObject());
        });
        // part study: the practice topic asked for (backend/study.json holds each topic by topic_id,
        // with the next one it offers); a topic the backend doesn't hold has empty data.
        JsonObject topics = JsonParser.parseString(answers.get(TOPIC)).getAsJsonObject();
        answer(TOPIC, r -> held(topics.get(r.params.getOrDefault("topic_id", "")), new JsonObject()));
        // part study: the lesson asked for, with its parts (backend/study.json holds each lesson by
        // lesson_id); a lesson the backend doesn't hold has empty data.
        JsonObject lessons = JsonParser.parseString(answers.get(USER_STUDY)).getAsJsonObject();
        answer(USER_STUDY, r -> held(lessons.get(r.params.getOrDefault("lesson_id", "")), new JsonObject()));
        // part study: the AI practice's digital-human instance: its room, instance and streams name the
        // posted topic or courseware (business_id) and the pupil, as the session token the request carries.
        String aiInstance = answers.get(AI_INSTANCE);
        answer(AI_INSTANCE, r -> aiInstance.replace("{pupil}", r.headers.getOrDefault("authorization", "")));
        // part study: a courseware's learning round. Entering (event_type 1) opens a new round for
        // the posted courseware and task; its other reports answer the round open for them.
        answer("/course/v1/interaction/learn/progress/report", this::learnRound);
        // part video: a read-aloud take is scored by how close the heard text is to its sentence.
        answer("/study/similarCalc", Backend::similarCalc);
        // part account: the AI courseware asked for (backend/account.json holds each one's detail by
        // ai_courseware_id), its package one of this server's own media files, with its MD5; one the
        // backend doesn't hold answers empty data.
        JsonObject coursewares = JsonParser.parseString(answers.get(COURSEWARE)).getAsJsonObject();
        answer(COURSEWARE, r -> courseware(coursewares, r));
        // part home: the album directory of the course asked for (backend/home.json holds each
        // course's lessons and goods by course_id), signed in (/study/...) as signed out; a course
        // the backend doesn't hold has none.
        JsonObject directories = JsonParser.parseString(answers.get(DIRECTORY)).getAsJsonObject();
        for (String path : new String[] {DIRECTORY, "/study/course_directory/index"}) {
            answer(path, r -> held(directories.get(r.params.getOrDefault("course_id", "")), new JsonObject()));
        }
        // part home: the video of the lesson asked for (backend/home.json holds each album lesson's
        // by lesson_id); a lesson the backend doesn't hold answers empty data.
        JsonObject lessonVideos = JsonParser.parseString(answers.get(LESSON_VIDEO)).getAsJsonObject();
        answer(LESSON_VIDEO, r -> held(lessonVideos.get(r.params.getOrDefault("lesson_id", "")), new JsonObject()));
        // part classroom: the replay of the room asked for, its signed file, resume point and duration
        // (backend/classroom.json holds each room's by classroom_id); a room the backend doesn't hold
        // has empty data.
        JsonObject playbacks = JsonParser.parseString(answers.get(PLAYBACK)).getAsJsonObject();
        answer(PLAYBACK, r -> held(playbacks.get(r.params.getOrDefault("classroom_id", "")), new JsonObject()));
        // part classroom: the digital humans the posted courseware needs (backend/classroom.json
        // holds each courseware's digital_human_list by business_id, a JSON body); a courseware the
        // backend doesn't hold needs none.
        JsonObject preload = JsonParser.parseString(answers.get(PRELOAD)).getAsJsonObject();
        answer(PRELOAD, r -> {
            JsonObject answer = preload.deepCopy();
            JsonObject data = answer.getAsJsonObject("data");
            JsonElement humans = data.getAsJsonObject("digital_human_list")
                    .get(JsonParser.parseString(r.body).getAsJsonObject().get("business_id").getAsString());
            data.add("digital_human_list", humans == null ? new JsonArray() : humans);
            return answer.toString();
        });
        // part classroom: a submitted oral test take gets its stars from the posted score and the
        // COS keys of its recording's upload.
        answer("/live/v1/interaction/oral/submit", this::oralSubmit);
        // part account: sign-in codes, passwords and logins, kept while the backend runs.
        accounts = new Accounts(this);
        // part account: the cashier's orders, unpaid unless a test pays them.
        orders = new Orders(this);
        // part common: a picture upload keeps each of its files under its own id.
        answer("/base/uploadPic", this::uploadPic);
        // The remote configs (backend/remote-config.json): each key the app asks for, unless it
        // already holds that version.
        InputStream configs = Backend.class.getClassLoader().getResourceAsStream("backend/remote-config.json");
        remoteConfigs = configs == null ? new JsonObject() : JsonParser.parseString(read(configs)).getAsJsonObject();
        answer("/config/main", this::remoteConfig);
        ownHandlers.putAll(handlers);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * /config/main: "keywords" lists the keys the app asks for with the modify_ver it holds
     * (ConfigKey); data maps each key whose version differs to its config_data and modify_ver.
     */
    private String remoteConfig(Received request) {
        JsonObject data = new JsonObject();
        for (JsonElement asked : JsonParser.parseString(request.params.getOrDefault("keywords", "[]")).getAsJsonArray()) {
            String key = asked.getAsJsonObject().get("key").getAsString();
            JsonElement held = asked.getAsJsonObject().get("modify_ver");
            JsonObject config = remoteConfigs.getAsJsonObject(key);
            if (config != null && (held == null || !config.get("modify_ver").equals(held))) data.add(key, config);
        }
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * /study_plan/auto_preview: the seeded plan once for each posted course, under its id, with its
     * name and cover as /study_plan/user_course lists them.
     */
    private String autoPreview(String seeded, String courseIds) {
        JsonObject answer = JsonParser.parseString(seeded).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        JsonObject plan = data.getAsJsonArray("list").get(0).getAsJsonObject();
        JsonArray courses = JsonParser.parseString(answered("/study_plan/user_course")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list");
        JsonArray list = new JsonArray();
        for (String id : courseIds.split(",")) {
            if (id.isBlank()) continue;
            JsonObject one = plan.deepCopy();
            one.addProperty("course_id", id.trim());
            one.remove("course_name");
            one.remove("cover_pic");
            for (JsonElement course : courses) {
                if (!course.getAsJsonObject().get("course_id").getAsString().equals(id.trim())) continue;
                one.add("course_name", course.getAsJsonObject().get("course_name"));
                one.add("cover_pic", course.getAsJsonObject().get("cover_pic"));
            }
            list.add(one);
        }
        data.add("list", list);
        data.addProperty("count", list.size());
        return answer.toString();
    }

    /** Each object in json that names a course_id and a lesson_id: lesson to course, "" once two courses list it. */
    private static void listLessons(JsonElement json, Map<String, String> into) {
        if (json.isJsonArray()) for (JsonElement e : json.getAsJsonArray()) listLessons(e, into);
        if (!json.isJsonObject()) return;
        JsonObject object = json.getAsJsonObject();
        if (object.get("course_id") instanceof JsonPrimitive && object.get("lesson_id") instanceof JsonPrimitive) {
            into.merge(object.get("lesson_id").getAsString(), object.get("course_id").getAsString(),
                    (listed, other) -> listed.equals(other) ? listed : "");
        }
        for (Map.Entry<String, JsonElement> e : object.entrySet()) listLessons(e.getValue(), into);
    }

    /** A success answering what the backend holds for the request, as data; none where it holds nothing. */
    private static String held(JsonElement found, JsonElement none) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + (found == null ? none : found) + "}";
    }

    /**
     * /course/v1/common/app/jscript/dispatch: the package that engines maps project_type to, as its
     * jscript_url on this server (the host the app reached) and the MD5 of its bytes.
     */
    private String engine(JsonObject engines, Received request) {
        JsonObject data = new JsonObject();
        JsonElement path = engines.get(request.params.getOrDefault("project_type", ""));
        String md5 = path == null ? null : md5(path.getAsString());
        if (md5 != null) {
            data.addProperty("md5", md5);
            data.addProperty("jscript_url", SELF + path.getAsString());
        }
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * /course/v1/task/courseware/detail/ai: the detail that coursewares holds for ai_courseware_id,
     * its package_url (a path under backend/) on this server and package_md5 the MD5 of its bytes.
     */
    private String courseware(JsonObject coursewares, Received request) {
        JsonElement held = coursewares.get(request.params.getOrDefault("ai_courseware_id", ""));
        JsonObject data = held == null ? new JsonObject() : held.getAsJsonObject().deepCopy();
        JsonObject info = data.getAsJsonObject("courseware_info");
        if (info != null) {
            String path = info.get("package_url").getAsString();
            info.addProperty("package_md5", md5(path));
            info.addProperty("package_url", SELF + path);
        }
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** The MD5 (hex) of the class path resource "backend" + path (one of this server's files), or null without one. */
    private static String md5(String path) {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend" + path);
        if (in == null) return null;
        try (in) {
            StringBuilder md5 = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(in.readAllBytes())) md5.append(String.format("%02x", b));
            return md5.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * /live/v1/interaction/oral/submit (a JSON body): one star for each 20 points of soe_result's
     * SuggestedScore, rounded, and where the take's recording goes on COS: a key under the oral test
     * and the student, with a new log id; the temporary keys are placeholders.
     */
    private String oralSubmit(Received request) {
        JsonObject posted = JsonParser.parseString(request.body).getAsJsonObject();
        double score = JsonParser.parseString(posted.get("soe_result").getAsString()).getAsJsonObject()
                .getAsJsonObject("result").get("SuggestedScore").getAsDouble();
        int id;
        synchronized (this) {
            id = ++oralSubmits;
        }
        String key = "oral/" + posted.get("oral_test_id").getAsString() + "/" + posted.get("student_id").getAsString() + "-" + id + ".wav";
        JsonObject auth = new JsonObject();
        auth.addProperty("tmp_secret_id", "YOUR_COS_TMP_SECRET_ID");
        auth.addProperty("tmp_secret_key", "YOUR_COS_TMP_SECRET_KEY");
        auth.addProperty("token", "YOUR_COS_SESSION_TOKEN");
        auth.addProperty("start_time", 1765843200L);
        auth.addProperty("expired_time", 4102444800L);
        JsonObject upload = new JsonObject();
        upload.addProperty("bucket", "oral-tests");
        upload.addProperty("region", "ap-local");
        upload.addProperty("file_id", key);
        upload.addProperty("key", key);
        upload.add("temp_auth", auth);
        JsonObject data = new JsonObject();
        data.addProperty("oral_test_submit_log_id", id);
        data.addProperty("star_id", Math.round(score / 20));
        data.add("upload_data", upload);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * /course/v1/interaction/learn/progress/report (a JSON body): the round open for the posted
     * ai_courseware_id and task_id, a new one when the report enters (event_type 1); 0 while none is
     * open. The heartbeat comes every 30 seconds.
     */
    private synchronized String learnRound(Received request) {
        JsonObject posted = JsonParser.parseString(request.body).getAsJsonObject();
        String key = posted.get("ai_courseware_id").getAsString() + "/" + posted.get("task_id").getAsString();
        if (posted.get("event_type").getAsInt() == 1) learnRounds.put(key, ++lastRound);
        JsonObject data = new JsonObject();
        data.addProperty("round_id", learnRounds.getOrDefault(key, 0L));
        data.addProperty("heartbeat_interval", 30);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * /study/similarCalc: how close the heard text (target_text) is to the sentence (source_text),
     * their letters and digits compared case aside, as 1 - edit distance / the longer length; the
     * encouragement key of its band (AccuracyCalculationResponse): best from 0.9, better from 0.75,
     * good from 0.6, fail below, and is_pass from good on.
     */
    private static String similarCalc(Received request) {
        int[] said = request.params.getOrDefault("source_text", "").codePoints()
                .filter(Character::isLetterOrDigit).map(Character::toLowerCase).toArray();
        int[] heard = request.params.getOrDefault("target_text", "").codePoints()
                .filter(Character::isLetterOrDigit).map(Character::toLowerCase).toArray();
        int[] row = new int[heard.length + 1];
        for (int j = 0; j <= heard.length; j++) row[j] = j;
        for (int i = 1; i <= said.length; i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= heard.length; j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(above, row[j - 1]) + 1, diagonal + (said[i - 1] == heard[j - 1] ? 0 : 1));
                diagonal = above;
            }
        }
        int longer = Math.max(said.length, heard.length);
        double close = longer == 0 ? 0 : 1 - (double) row[heard.length] / longer;
        JsonObject data = new JsonObject();
        data.addProperty("audio_key", "audio_follow_read_"
                + (close >= 0.9 ? "best" : close >= 0.75 ? "better" : close >= 0.6 ? "good" : "fail"));
        data.addProperty("is_pass", close >= 0.6);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private void loadAnswers(String resource) throws IOException {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) return;
        try (in) {
            JsonObject all = JsonParser.parseString(read(in)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) answer(e.getKey(), e.getValue().toString());
        }
    }

    /** Base URL of this backend, e.g. http://127.0.0.1:34567 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers path with status 200 and this JSON. */
    public Backend answer(String path, String json) {
        return answer(path, 200, json);
    }

    public synchronized Backend answer(String path, int status, String json) {
        answers.put(path, json);
        statuses.put(path, new int[]{status});
        return this;
    }

    /**
     * Answers path from the request itself, for an endpoint that keeps state; null gives path back
     * the backend's own handler, or its set answer where it has none.
     */
    public synchronized Backend answer(String path, Function<Received, String> handler) {
        handlers.put(path, handler == null ? ownHandlers.get(path) : handler);
        return this;
    }

    /** Answers path with status 200 and these bytes, as a file download (a courseware zip). */
    public synchronized Backend answerFile(String path, byte[] bytes) {
        files.put(path, bytes);
        return this;
    }

    public Accounts accounts() {
        return accounts;
    }

    public Orders orders() {
        return orders;
    }

    /** The JSON that path answers as set, or null. */
    synchronized String answered(String path) {
        return answers.get(path);
    }

    /**
     * /base/uploadPic: each file of the multipart upload is kept under a new file id and served at
     * the url answered for it.
     */
    private String uploadPic(Received request) {
        String raw = new String(request.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + request.header("Content-Type").replaceFirst(".*boundary=", "");
        JsonArray list = new JsonArray();
        for (String part : raw.split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (!name.find() || start < 0) continue;
            String id;
            synchronized (this) {
                id = "f-" + (++uploads);
            }
            answerFile("/files/" + id, part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject file = new JsonObject();
            file.addProperty("origin_name", new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            file.addProperty("file_id", id);
            file.addProperty("url", url() + "/files/" + id);
            file.addProperty("res", "");
            list.add(file);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** Every request so far, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The latest request to path, or null. */
    public Received last(String path) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.equals(path)) return received.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), String.join(",", e.getValue()));
        }
        Received request = new Received(exchange.getRequestMethod(), path, params, headers, raw);
        received.add(request);

        String json;
        int status;
        Function<Received, String> handler;
        byte[] file;
        synchronized (this) {
            // A path none of whose answers is set takes the one set for its form with {id} in
            // place of each number (/orders/orders/{id}/checkOrderStatus).
            String key = files.containsKey(path) || handlers.containsKey(path) || answers.containsKey(path)
                    ? path : path.replaceAll("/\\d+(?=/|$)", "/{id}");
            file = files.get(key);
            handler = handlers.get(key);
            json = answers.get(key);
            status = json == null ? 200 : statuses.get(key)[0];
        }
        if (handler != null) json = handler.apply(request);
        String media = null;
        if (file == null && json == null && path.startsWith("/media/")) {
            try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend" + path)) {
                if (in == null) {
                    status = 404;
                } else {
                    file = in.readAllBytes();
                    String guessed = URLConnection.guessContentTypeFromName(path);
                    media = guessed != null ? guessed : "text/plain; charset=UTF-8";
                }
            }
        }
        json = json == null ? OK_EMPTY : fill(json, request);
        json = json.replace(SELF, "http://" + exchange.getRequestHeaders().getFirst("Host"));
        byte[] out = file != null ? file : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", media != null ? media
                : file != null ? "application/zip" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The answer with what the request names filled in: each {name} stands for the value of name in
     * the request's query, form or JSON body; {user_name} for the name of the account whose uid
     * user_id is. A "{name}" that is a whole JSON string takes a number as a number.
     */
    String fill(String json, Received request) {
        Map<String, String> values = new HashMap<>(request.params);
        if (request.body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(request.body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) values.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonObject account = accounts.byUid(values.get("user_id"));
        if (account != null) values.put("user_name", account.get("username").getAsString());
        for (Map.Entry<String, String> v : values.entrySet()) {
            if (!v.getKey().matches("\\w+")) continue;
            String text = new JsonPrimitive(v.getValue()).toString();
            json = json.replace("\"{" + v.getKey() + "}\"", v.getValue().matches("-?\\d+") ? v.getValue() : text)
                    .replace("{" + v.getKey() + "}", text.substring(1, text.length() - 1));
        }
        return json;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) buf.write(b, 0, n);
        return buf.toString(StandardCharsets.UTF_8.name());
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
