// Replacement server for local runs and tests: the activity feed's and messages' api.php methods (old/loader:
// GetUserNotificationsLoader, ClearNotificationsLoader, ReadAllNotificationsLoader, MessagesLoader).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Set;
import java.util.function.ToIntFunction;
import java.util.concurrent.ConcurrentHashMap;

final class ActivityMethods {
    private ActivityMethods() {}

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ReplacementServer s) {
        // Every user gets the data set's feed; these hold the users (ids) who cleared it or marked it read.
        Set<Integer> cleared = ConcurrentHashMap.newKeySet(), read = ConcurrentHashMap.newKeySet();
        ToIntFunction<ReplacementServer.Call> unread = c -> cleared.contains(c.user.id) || read.contains(c.user.id) ? 0 : s.data.notifications.size();
        s.methods.put("user_notifications", s.signedIn(c -> {
            JsonArray arr = new JsonArray();
            if (!cleared.contains(c.user.id)) for (JsonElement e : s.data.notifications) arr.add(notification(s.data, e.getAsJsonObject(), read.contains(c.user.id)));
            c.params.addProperty("unread_notifications", unread.applyAsInt(c));
            return arr;
        }));
        // These replies' params carry the unread activities (ua) and messages (um); MatchMethods registers match_get first.
        for (String name : new String[]{"user_notifications", "user_watchdog_players", "match_get"}) {
            ReplacementServer.Method m = s.methods.get(name);
            s.methods.put(name, c -> {
                Object out = m.call(c);
                c.params.addProperty("ua", unread.applyAsInt(c));
                c.params.addProperty("um", s.data.messages.size());
                return out;
            });
        }
        s.methods.put("notifications_remove_all", s.signedIn(c -> { cleared.add(c.user.id); return new JsonArray(); }));
        s.methods.put("notifications_mark_all_read", s.signedIn(c -> { read.add(c.user.id); return new JsonArray(); }));
        ReplacementServer.Method badges = s.methods.get("badges"); // the drawer's counts, with this feed's unread ones
        s.methods.put("badges", c -> {
            JsonObject o = (JsonObject) badges.call(c);
            o.addProperty("activities", unread.applyAsInt(c));
            return o;
        });
        s.methods.put("messages_get", s.signedIn(c -> {
            JsonArray arr = new JsonArray();
            for (JsonElement e : s.data.messages) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("date", LocalDateTime.now(ZoneId.of("CET")).minusDays(m.remove("days_ago").getAsInt()).format(DATE));
                arr.add(m);
            }
            return arr;
        }));
    }

    /** Title from the data set: the match's players, or for a draw alert (type 5, match_id = tournament) its city. */
    private static JsonObject notification(DataSet d, JsonObject n, boolean read) {
        int type = n.get("type").getAsInt(), id = n.get("match_id").getAsInt();
        String title = type == 5 ? d.tournaments.get(id).city : d.matches.stream().filter(m -> m.id == id)
                .map(m -> d.players.get(m.p1).last + " - " + d.players.get(m.p2).last).findFirst().orElseThrow();
        return ReplacementServer.obj("type", type, "match_id", id, "title", title, "description", n.get("description").getAsString(),
                "user", n.get("user").getAsString(), "comments", n.get("comments").getAsInt(), "read", read ? 1 : 0,
                "date", LocalDateTime.now(ZoneId.of("CET")).minusHours(n.get("hours_ago").getAsInt()).format(DATE));
    }
}
