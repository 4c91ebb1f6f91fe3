/*
 * Fetches a single message by id: getPostParams sends a signed message_get request, and
 * consumeData maps the first element of the returned array to a Message with Gson.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.Message;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class GetMessageLoader extends BasePostLoader<Message> {
    private static final String METHOD = "message_get";
    private static final String MESSAGE_ID_KEY = "message_id";

    protected static final String TAG = "com.quadara.android.old.loader.GetMessageLoader";

    /**
     * Sent as message_id, turned into text by string concatenation.
     */
    private int mMessageId;

    public GetMessageLoader(Context context, int mMessageId) {
        super(context);
        this.mMessageId = mMessageId;

    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("method", METHOD));
        params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        params.add(new BasicNameValuePair(MESSAGE_ID_KEY, mMessageId + ""));
        // Signed over method, user and message_id, so the token is appended after them.
        String token = LoginUtils.signWithStoredPass(getContext(), params);
        params.add(new BasicNameValuePair("token", token));
        return params;
    }

    @Override
    public Message consumeData(JSONArray data) {
        Gson gson = new Gson();
        // Only index 0 is read; any further elements in the array are ignored.
        return gson.fromJson(data.optJSONObject(0).toString(), Message.class);
    }

}
