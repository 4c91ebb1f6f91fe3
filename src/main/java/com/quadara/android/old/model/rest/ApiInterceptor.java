/*
 * Rewrites requests bound for api.php. Each one gains a "v" header. A form post without a token
 * field is rebuilt with the stored username added and an MD5 token over the sorted fields, the
 * stored password and a fixed suffix. This builds the same string as LoginUtils.signParams.
 */
package com.quadara.android.old.model.rest;

import com.quadara.android.App;
import com.quadara.android.old.utils.LoginUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        RequestBody body = request.body();
        // Only URLs containing api.php are changed, and all other requests pass through as they
        // are.
        if (request.url().toString().contains("api.php")) {
            Request.Builder newRequestBuilder = request.newBuilder();
            newRequestBuilder.addHeader("v", "a2.13.0");
            // A body that is not a form body keeps its content and only gains the header.
            if (body instanceof FormBody) {
                body = getFormBodyWithToken((FormBody) body);
                newRequestBuilder.method(request.method(), body);
            }
            request = newRequestBuilder.build();
        }
        return chain.proceed(request);
    }

    private RequestBody getFormBodyWithToken(FormBody bodyForm) {
        Map<String, String> fields = getFieldsFromFormBody(bodyForm);
        // A body that already has a token is sent unchanged, so a token set by the caller is never
        // overwritten or re-signed.
        if (fields.containsKey("token")) {
            return bodyForm;
        }
        fields = addMandatoryFields(fields);
        return buildFormBodyFromFields(fields);
    }

    private Map<String, String> addMandatoryFields(Map<String, String> fields) {
        // user is added before hashing so that it is part of the signed string, and it replaces
        // any user field the caller sent.
        fields.put("user", LoginUtils.getUsername(App.Companion.getInstance()));

        String pass = LoginUtils.getPrefs(App.Companion.getInstance()).getString("pass", "");
        List<String> orderedKeys = new ArrayList<>(fields.keySet());
        // Sorting makes the token independent of HashMap order. For example, fields b=2, a=1 and
        // user=u give "a1b2useru", followed by the password and the suffix.
        Collections.sort(orderedKeys);
        StringBuilder listBuilder = new StringBuilder();
        for (String key : orderedKeys) {
            listBuilder.append(key).append(fields.get(key));
        }
        String token = LoginUtils.md5Hex(listBuilder.append(pass).append("TOKEN_SALT_PLACEHOLDER").toString());
        fields.put("token", token);

        return fields;
    }

    private RequestBody buildFormBodyFromFields(Map<String, String> fields) {
        // Field order in the rebuilt body follows the HashMap, which does not matter because the
        // token was built from sorted keys. A null value is sent as an empty string.
        FormBody.Builder formBuilder = new FormBody.Builder(Charset.defaultCharset());
        for (String key : fields.keySet()) {
            String value = fields.get(key);
            if (value == null) {
                value = "";
            }
            formBuilder.add(key, value);
        }

        return formBuilder.build();
    }

    private Map<String, String> getFieldsFromFormBody(FormBody body) {
        Map<String, String> fields = new HashMap<>();
        // Repeated field names collapse to their last value, so such a field is signed and sent
        // only once.
        for (int i = 0; i < body.size(); i++) {
            fields.put(body.name(i), body.value(i));
        }
        return fields;
    }
}
