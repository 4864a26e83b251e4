/*
 * Signs in a stub-server user, calls SignUtil.sign with the application context and runs the
 * looper until onSuccess has stored the answer. It then checks the retcode and that the server
 * recorded today's date as the user's last sign date.
 */
package com.obderel.lib_common.utils;

import static org.junit.Assert.assertEquals;

import com.obderel.lib_common.bean.common.SignBean;
import com.obderel.server.Store;
import com.obderel.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

public class SignUtilTest extends AppTestCase {

    @Test
    public void signGoesThroughServerUtilsAndTheAnswerReachesTheCallback() {
        Store.User user = signIn("13900000001");
        // A one-element array lets the anonymous callback write the result that the idleUntil
        // lambda reads.
        final SignBean[] answer = new SignBean[1];
        SignUtil.sign(RuntimeEnvironment.getApplication(), new SignUtil.iAsyncHttpSuccessComplete() {
            @Override
            public void onSuccess(SignBean signBean) {
                answer[0] = signBean;
            }

            @Override
            public void onFinished(SignBean signBean) {
            }
        });
        idleUntil(() -> answer[0] != null);
        assertEquals("2000", answer[0].getRetcode());
        assertEquals(LocalDate.now().toString(), user.lastSignDate);
    }
}
