/*
 * Base for loaders that POST the subclass's parameters as a UTF-8 form body to the API address
 * resolved through ServerSetting.url.
 */
package com.quadara.android.old.loader;

import com.quadara.android.ServerSetting;
import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public abstract class BasePostLoader<T> extends BaseLoader<T> {

    public static final String COUNTRY_KEY = "country";
    public static final String TOKEN_KEY = "token";
    public static final String USER_KEY = "user";

    public BasePostLoader(Context context) {
        super(context);
    }

    public abstract List<BasicNameValuePair> getPostParams();

    @Override
    public HttpUriRequest getHttpRequest() {
        HttpPost httpPost = new HttpPost(ServerSetting.url("https://results-service.example/api/api.php"));
        try {
            // getPostParams is called each time a request is built, so its values, token included,
            // are computed fresh for every load.
            httpPost.setEntity(new UrlEncodedFormEntity(getPostParams(), "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            // do nothing
        }
        return httpPost;
    }

    /**
     * Uses the same join as the base method but without a leading "?". For example, a=1 and b=2
     * give "a=1&b=2".
     */
    public String getUrlWithParams(List<? extends NameValuePair> list) {
        return super.getUrlWithParams(list, false);
    }
}
