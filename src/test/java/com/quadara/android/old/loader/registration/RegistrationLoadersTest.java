package com.quadara.android.old.loader.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quadara.android.ReplacementServerRule;
import com.quadara.android.old.model.response.FirstRegistrationTokenResponse;
import com.quadara.android.old.model.response.NewUserResponse;
import com.quadara.android.old.utils.LoginUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationLoadersTest {

    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void firstRunRegistersTheDeviceAndItsKnownUserLogsIn() {
        Context context = RuntimeEnvironment.getApplication();
        FirstRegistrationTokenResponse token = new GetFirstRegistrationTokenLoader(context).loadInBackground();
        NewUserResponse user = new AutoRegisterLoader(context, token.getTid(), token.getHash()).loadInBackground();
        assertTrue(user.getNew_user_id() > 0);

        // The device is known now: the server answers 199 with the user's nick and hash, and the
        // client logs in with them.
        GetFirstRegistrationTokenLoader again = new GetFirstRegistrationTokenLoader(context);
        assertNull(again.loadInBackground());
        assertEquals(199, again.getErrorCode());
        new LoginLoader(context, again.getErrData().optString("nick"), again.getErrData().optString("hash")).loadInBackground();

        assertTrue(LoginUtils.isLoggedIn(context));
        assertEquals(user.getNew_user_name(), LoginUtils.getUsername(context));
        assertEquals(user.getUser_hash(), LoginUtils.getPrefs(context).getString("pass", ""));
    }
}
