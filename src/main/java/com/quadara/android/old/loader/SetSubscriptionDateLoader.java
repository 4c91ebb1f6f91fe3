/*
 * Reports a purchased subscription's validity to the server with a POST built from an
 * IabUtils.PurchaseItem, which supplies the valid date, user, type and token. Either reply shape
 * is ignored and answered with a ValidSetResponse holding that item's valid date.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.ValidSetResponse;
import com.quadara.android.old.utils.IabUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SetSubscriptionDateLoader extends BasePostLoader<ValidSetResponse>{

    //subscription_extend

    public static final String METHOD = "subscription_extend";


    public static final String DATE_KEY = "valid_date";

    public static final String TYPE_KEY = "type";

    private IabUtils.PurchaseItem purchaseItem;

    public SetSubscriptionDateLoader(Context context, IabUtils.PurchaseItem purchaseItem) {
        super(context);
        this.purchaseItem = purchaseItem;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair(DATE_KEY, purchaseItem.getValidDate()));
        urlParams.add(new BasicNameValuePair("user", purchaseItem.getUser()));
        // Concatenating with an empty string turns the type into its text form for the request.
        urlParams.add(new BasicNameValuePair(TYPE_KEY, purchaseItem.getType() + ""));
        // Nothing is signed here and the user does not come from LoginUtils; the token is sent
        // exactly as the purchase item holds it.
        urlParams.add(new BasicNameValuePair("token", purchaseItem.getToken()));
        return urlParams;
    }

    @Override
    public ValidSetResponse consumeData(JSONArray jsonArray) {
        // The result echoes the date that was sent, read from the item's field, and nothing from
        // the reply is used.
        return new ValidSetResponse(purchaseItem.validDate);
    }

        @Override
    public ValidSetResponse consumeData(JSONObject jsonObject) {
        return new ValidSetResponse(purchaseItem.validDate);
    }


}
