/*
 * Part classroom: the team PK's scores on the backend stand-in. The summary
 * (/live/v1/interaction/teamBattle/score/summary) answers the members' totals that
 * backend/classroom.json seeds (the asking student among them, see Backend.fill), each raised by
 * the scores the app has submitted for that student in the same PK session (/score/submit: "score"
 * holds one or more converted scores, comma-separated).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

final class TeamBattle {
    static final String SUMMARY = "/live/v1/interaction/teamBattle/score/summary";
    static final String SUBMIT = "/live/v1/interaction/teamBattle/score/submit";

    private final Map<String, Integer> submitted = new HashMap<>();

    TeamBattle(Backend backend, String seeded) {
        backend.answer(SUBMIT, this::submit);
        backend.answer(SUMMARY, request -> summary(backend.fill(seeded, request), request));
    }

    private synchronized String submit(Backend.Received request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        String student = body.get("session_id").getAsString() + "/" + body.get("student_id").getAsString();
        int sum = 0;
        for (String score : body.get("score").getAsString().split(",")) sum += Integer.parseInt(score.trim());
        submitted.merge(student, sum, Integer::sum);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String summary(String seeded, Backend.Received request) {
        String session = JsonParser.parseString(request.body).getAsJsonObject().get("session_id").getAsString();
        JsonObject answer = JsonParser.parseString(seeded).getAsJsonObject();
        for (JsonElement member : answer.getAsJsonObject("data").getAsJsonArray("member_scores")) {
            JsonObject m = member.getAsJsonObject();
            int total = m.get("total_score").getAsInt() + submitted.getOrDefault(session + "/" + m.get("student_id").getAsString(), 0);
            m.addProperty("total_score", String.valueOf(total));
        }
        return answer.toString();
    }
}
