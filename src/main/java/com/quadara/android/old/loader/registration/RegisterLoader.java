/*
 * Registers a user. createUrl assembles a query URL with method register, user, md5Hex of the
 * password hash and the locale country, and getHttpRequest splits it to send those fields as a
 * POST form body. A JSON object reply is mapped onto NewUserResponse, and an array reply yields
 * null. No token field is added.
 */
package com.quadara.android.old.loader.registration;

import com.quadara.android.ServerSetting;
import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BaseGetLoader;
import com.quadara.android.old.model.response.NewUserResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterLoader extends BaseGetLoader<NewUserResponse> {

    private static final String METHOD = "register";

    public static final String USER_KEY = "user";
    public static final String HASH_KEY = "hash";
    public static final String COUNTRY_KEY = "country";
    private String user;
    private String passHash;

    public RegisterLoader(Context ctx, String user, String passHash){
        super(ctx);
        this.user = user;
        this.passHash = passHash;
    }

    @Override
    public String createUrl() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair(USER_KEY, user));
        // The value sent is md5Hex applied to the passHash given at construction, so a digest of
        // that hash goes out.
        pairs.add(new BasicNameValuePair(HASH_KEY, LoginUtils.md5Hex(passHash)));
        pairs.add(new BasicNameValuePair(COUNTRY_KEY, getCountryCode()));
        return ServerSetting.url("http://api.example/api/api.php") + getUrlWithParams(pairs);
    }

    /**
     * Posts the fields that createUrl encodes as a form body, so that the password hash stays out
     * of the URL.
     */
    @Override
    public HttpUriRequest getHttpRequest() {
        // A split limit of 2 cuts only at the first question mark, so any later one stays in the
        // body. For example, "base?method=register&user=a" gives "base" and
        // "method=register&user=a". This needs the URL to contain a '?', otherwise index 1 is out
        // of range.
        String[] urlAndFields = createUrl().split("\\?", 2);
        HttpPost post = new HttpPost(urlAndFields[0]);
        post.setEntity(new StringEntity(urlAndFields[1], ContentType.APPLICATION_FORM_URLENCODED));
        return post;
    }

    private String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public NewUserResponse consumeData(JSONObject jsonObject) {
        Gson gson = new Gson();
        NewUserResponse response = gson.fromJson(jsonObject.toString(), NewUserResponse.class);
        return response;
    }

    @Override
    public NewUserResponse consumeData(JSONArray jsonObjects) {
        return null;
    }
}
