/*
 * Builds a GET URL with method register_token and the device id. A JSON object reply is mapped
 * onto FirstRegistrationTokenResponse, and an array reply yields null. No user or token field is
 * added, so the request carries no signature.
 */
package com.quadara.android.old.loader.registration;

import com.quadara.android.ServerSetting;
import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BaseGetLoader;
import com.quadara.android.old.model.response.FirstRegistrationTokenResponse;
import com.quadara.android.old.utils.DeviceUuidFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetFirstRegistrationTokenLoader extends BaseGetLoader<FirstRegistrationTokenResponse> {

    public static final String DEVICE_ID_KEY = "device_id";
    private static final String METHOD = "register_token";


    public GetFirstRegistrationTokenLoader(Context context) {
        super(context);
    }

    @Override
    public String createUrl() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        // The factory is constructed with the context first, then the static getDeviceUuid call
        // supplies the id. The instance is dropped.
        new DeviceUuidFactory(getContext());
        pairs.add(new BasicNameValuePair(DEVICE_ID_KEY, DeviceUuidFactory.getDeviceUuid().toString()));

        // ServerSetting.url receives the default endpoint address, and the encoded pairs from
        // getUrlWithParams are appended to whatever it returns.
        return ServerSetting.url("http://api.example/api/api.php") + getUrlWithParams(pairs);
    }

    @Override
    public FirstRegistrationTokenResponse consumeData(JSONObject jsonObject) {
        Gson gson = new Gson();
        FirstRegistrationTokenResponse response = gson.fromJson(jsonObject.toString(), FirstRegistrationTokenResponse.class);
        return response;
    }

    @Override
    public FirstRegistrationTokenResponse consumeData(JSONArray jsonObjects) {
        return null;
    }
}
