/*
 * Saves the user's country through a signed POST to the settings method. An array reply yields a
 * SetCountryResponse holding the country that was sent, not a value read from the server. An
 * object reply is handed on to the base class handling.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.SetCountryResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetCountryLoader extends BasePostLoader<SetCountryResponse> {

    public static final String METHOD = "settings_set";

    public static final String COUNTRY_KEY = "country";

    private String country;

    public SetCountryLoader(Context context, String country) {
        super(context);
        this.country = country;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair(COUNTRY_KEY, country));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // country is added before signing, so the token covers it along with method and user.
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public SetCountryResponse consumeData(JSONArray jsonArray) {
        return new SetCountryResponse(country);
    }

        @Override
    public SetCountryResponse consumeData(JSONObject jsonObject) throws JSONException {
        // For an object reply, the result comes entirely from BasePostLoader's own consumeData.
        return super.consumeData(jsonObject);
    }


}
