/*
 * A list of Message objects through inheritance from ArrayList; TAG holds the fully qualified
 * class name.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.Message;

import java.util.ArrayList;

public class MessagesResponse extends ArrayList<Message> {

    protected static final String TAG = MessagesResponse.class.getName();
}
