package com.dravobex.kaola_exam_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account jobs (log in, register, reset and change password, nickname, avatar, log out, exam type
 * and region) against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        AppTestSupport.newAccount("13800000001", "secret1");
        AppTestSupport.logIn("13800000001", "secret1");
        PrefsStore prefs = PrefsStore.getInstance();
        assertEquals(100, prefs.getInt2("userLoginState", 0));
        assertEquals("13800000001", prefs.getString2("phone", ""));
        assertFalse(prefs.getString2("token", "").isEmpty());
    }
}
