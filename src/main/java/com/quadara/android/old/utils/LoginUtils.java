/*
 * Keeps the username, password and user id in a private SharedPreferences file and signs requests
 * with them. signParams sorts the pairs by name, joins each name with its value, appends the
 * password and a fixed suffix, and hashes the result into lowercase hex with md5Hex. isLoggedIn
 * needs all three stored values to be present.
 */
package com.quadara.android.old.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;

public abstract class LoginUtils {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("loginSharedPrefs", Context.MODE_PRIVATE);
    }

    public static String signWithStoredPass(Context context, List<? extends NameValuePair> params) {
        SharedPreferences preferences = getPrefs(context);
        String pass = preferences.getString("pass", "");
        return signParams(params, pass);
    }

    public static String signParams(List<? extends NameValuePair> params, String pass) {

        // Sorting reorders the caller's list in place. It makes the signature independent of the
        // order in which the pairs were added.
        Collections.sort(params, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair o1, NameValuePair o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        StringBuilder listBuilder = new StringBuilder();
        for (NameValuePair param : params) {
            listBuilder.append(param.getName()).append(param.getValue());
        }

        // For example, pairs b=2 and a=1 with password p hash "a1b2p" followed by the suffix.
        return md5Hex(listBuilder.append(pass).append("TOKEN_SALT_PLACEHOLDER").toString());
    }

    public static String getUsername(Context context) {
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("username", "");
    }

    public static boolean isLoggedIn(Context context) {
        SharedPreferences preferences = getPrefs(context);
        String username = preferences.getString("username", "");
        String pass = preferences.getString("pass", "");
        // -1 marks a missing userId, so a stored id of -1 also counts as logged out.
        int userId = preferences.getInt("userId", -1);
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(pass) && userId != -1;
    }

    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            // getBytes uses the platform default charset, so non-ASCII text is hashed in that
            // encoding.
            md.update(message.getBytes());
            byte[] digest = md.digest();

            final int l = digest.length;
            // Each byte gives two hex digits, high nibble first, so the 16-byte digest becomes 32
            // characters. For example, byte 0x3A gives "3a".
            StringBuilder hex = new StringBuilder(l << 1);
            for (int i = 0; i < l; i++) {
                hex.append(Character.forDigit((digest[i] & 0xf0) >> 4, 16));
                hex.append(Character.forDigit(digest[i] & 0x0f, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // This is reached only when MD5 is not available, and then the result is null.
        return null;
    }

    public static void saveCredentials(Context context, String username, String pass, int apiId) {
        SharedPreferences preferences = getPrefs(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pass", pass);
        editor.putString("username", username);
        editor.putInt("userId", apiId);
        // All three values are written together in one synchronous commit.
        editor.commit();
    }
}
