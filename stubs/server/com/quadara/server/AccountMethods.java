// Replacement server for local runs and tests: the account and settings api.php methods (LoginActivity's change
// loaders, SettingsActivity, LogoutLoader, notifications/data/NotificationsRemoteDataSource).
package com.quadara.server;

import com.quadara.server.ReplacementServer.ApiError;
import com.quadara.server.ReplacementServer.User;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers account methods whose state lives in concurrent maps local to register: emails, alert
 * flags, nickname change counts and former names. change_username answers a repeated rename
 * without counting it when the sender's former name maps to a user who already has the new name
 * and the token matches that user's pass. Otherwise renaming runs under the server's lock, applies
 * checkNick, the availability check and the MAX_NICK_CHANGES cap, then re-keys usersByName. Alert
 * methods take only state 0 or 1.
 */
final class AccountMethods {
    private AccountMethods() {}

    static final int MAX_NICK_CHANGES = 3;

    static void register(ReplacementServer s) {
        Map<User, String> emails = new ConcurrentHashMap<>();
        Map<String, Integer> alerts = new ConcurrentHashMap<>(); // "<user id>/<method>" -> state (doubles alerts)
        Map<User, Integer> nickChanges = new ConcurrentHashMap<>();

        // new_password = md5hex(plain); the client then signs with it.
        s.methods.put("change_password", s.signedIn(c -> {
            c.user.pass = c.require("new_password");
            return new Object();
        }));
        Map<String, User> formerNames = new ConcurrentHashMap<>(); // a renamed user's former name, lower case -> user
        ReplacementServer.Method changeUsername = s.signedIn(c -> {
            String nick = c.get("new_username") == null ? "" : c.get("new_username").trim();
            checkNick(nick);
            synchronized (s) {
                User other = s.usersByName.get(nick.toLowerCase(Locale.ROOT));
                if (other != null && other != c.user) throw new ApiError(800, "Username is not available");
                if (nick.equals(c.user.name)) return ReplacementServer.obj("new_username", nick);
                if (nickChanges.getOrDefault(c.user, 0) >= MAX_NICK_CHANGES)
                    throw new ApiError(808, "Maximum number of nickname changes reached");
                nickChanges.merge(c.user, 1, Integer::sum);
                formerNames.put(c.user.name.toLowerCase(Locale.ROOT), c.user);
                s.usersByName.remove(c.user.name.toLowerCase(Locale.ROOT));
                c.user.name = nick;
                s.usersByName.put(nick.toLowerCase(Locale.ROOT), c.user);
            }
            return ReplacementServer.obj("new_username", nick);
        });
        // One tap sends the change twice (RetrofitDataSource.changeNick, ChangeUsernameLoader), each signed with the
        // name the user had. The name the user already has is no change: not counted toward 808.
        s.methods.put("change_username", c -> {
            synchronized (s) {
                User renamed = c.get("user") == null ? null : formerNames.get(c.get("user").toLowerCase(Locale.ROOT));
                String nick = c.get("new_username") == null ? "" : c.get("new_username").trim();
                if (renamed != null && nick.equals(renamed.name) && ReplacementServer.tokenMatches(c, renamed.pass))
                    return ReplacementServer.obj("new_username", nick);
                return changeUsername.call(c);
            }
        });
        s.methods.put("user_email_set", s.signedIn(c -> {
            String email = c.get("email") == null ? "" : c.get("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(124, "Invalid email address");
            for (Map.Entry<User, String> e : emails.entrySet())
                if (e.getKey() != c.user && e.getValue().equalsIgnoreCase(email))
                    throw new ApiError(123, "This email address is already registered");
            emails.put(c.user, email);
            return new Object();
        }));
        s.methods.put("android_device_token", s.signedIn(c -> {
            c.user.deviceToken = c.require("devicetoken");
            return new Object();
        }));
        // Signs the user out of pushes on this device: forgets its token.
        s.methods.put("logout", s.signedIn(c -> {
            if (c.user.deviceToken.equals(c.get("devicetoken"))) c.user.deviceToken = "";
            return new Object();
        }));
        for (String m : new String[]{"user_draw_alert", "user_start_alert", "user_doubles_alert", "user_doubles_draw_alert",
                "user_doubles_start_alert"}) {
            s.methods.put(m, s.signedIn(c -> {
                String state = c.require("state");
                if (!state.equals("0") && !state.equals("1")) throw new ApiError(2, "Invalid state: " + state);
                int on = Integer.parseInt(state);
                if (m.equals("user_draw_alert")) c.user.drawAlert = on;
                else if (m.equals("user_start_alert")) c.user.startAlert = on;
                else alerts.put(c.user.id + "/" + m, on);
                return ReplacementServer.obj("state", on);
            }));
        }
    }

    /** The nickname rules of register and change_username. */
    static void checkNick(String nick) throws ApiError {
        if (nick.isEmpty()) throw new ApiError(801, "Username cannot be blank");
        if (nick.startsWith("_")) throw new ApiError(803, "Username cannot start with an underscore");
        if (Character.isDigit(nick.charAt(0))) throw new ApiError(804, "Username cannot start with a number");
        if (!nick.matches("[A-Za-z0-9_.-]+")) throw new ApiError(802, "Username contains invalid characters");
        if (nick.length() < 3) throw new ApiError(806, "Username is too short");
        if (nick.length() > 20) throw new ApiError(805, "Username is too long");
    }
}
