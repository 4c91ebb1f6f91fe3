/*
 * Has no fields or methods, so an instance holds nothing.
 */
package com.quadara.android.old.model.response;

public class SendPlayerParamsResponse {
}
