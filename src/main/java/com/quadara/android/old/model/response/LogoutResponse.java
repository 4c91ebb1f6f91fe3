/*
 * Has no members; a logout reply carries nothing that this type reads.
 */
package com.quadara.android.old.model.response;

public class LogoutResponse {

}
