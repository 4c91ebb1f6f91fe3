/*
 * Builds an auto_register POST carrying the default-locale country, the tid and a device id. It is
 * signed with a key derived from the password hash given at construction rather than with any
 * stored password. A JSON object reply is mapped onto NewUserResponse, and an array reply yields
 * null.
 */
package com.quadara.android.old.loader.registration;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.response.NewUserResponse;
import com.quadara.android.old.utils.DeviceUuidFactory;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AutoRegisterLoader extends BasePostLoader<NewUserResponse> {

    private static final String METHOD = "auto_register";

    public static final String COUNTRY_KEY = "country";
    public static final String TID_KEY = "tid";
    public static final String PASS_HASH_KEY = "password_hash";
    public static final String DEVICE_ID_KEY = "device_id";

    private String tid;
    private String passHash;

    public AutoRegisterLoader(Context ctx, String tid, String passHash){
        super(ctx);
        this.tid = tid;
        this.passHash = passHash;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair("user", ""));
        // The country is read from the default locale each time the params are built, so a locale
        // change between calls changes what is sent.
        pairs.add(new BasicNameValuePair(COUNTRY_KEY, getCountryCode()));
        pairs.add(new BasicNameValuePair(TID_KEY, tid));
        // The factory is constructed with the context before the static getDeviceUuid call reads
        // the id. The instance itself is not kept.
        new DeviceUuidFactory(getContext());
        pairs.add(new BasicNameValuePair(DEVICE_ID_KEY, DeviceUuidFactory.getDeviceUuid().toString()));
        // signParams gets the five pairs built so far, keyed by md5Hex of passHash, so the token
        // has to be added last.
        pairs.add(new BasicNameValuePair("token", LoginUtils.signParams(pairs, getPassphrase())));
        return pairs;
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

    private String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    private String getPassphrase(){
        return LoginUtils.md5Hex(passHash);
    }
}
