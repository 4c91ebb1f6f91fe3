/*
 * Fixes ApiResponse's result type to a string-to-string HashMap; the constructor hands all five
 * arguments to ApiResponse unchanged and in the same order.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.libraries.networking.ApiResponse;

import java.util.HashMap;

public class BaseResponse extends ApiResponse<HashMap<String, String>> {

    public BaseResponse(HashMap<String, String> result, String service, HashMap<String, String> input, int code, String message) {
        super(result, service, input, code, message);
    }
}
