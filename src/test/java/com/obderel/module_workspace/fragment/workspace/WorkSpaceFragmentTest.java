/*
 * Taps the workspace's breeding tile three times to check its gates in order: with no login it
 * opens LoginActivity, after login without the purchase it shows a toast, and with the purchase
 * flag saved it opens the breeding web app for the user's ticket.
 */
package com.obderel.module_workspace.fragment.workspace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.activity.MainActivity;
import com.obderel.module_login.activity.login.LoginActivity;
import com.obderel.module_workspace.R;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WorkSpaceFragmentTest extends HomeTestCase {

    @Test
    public void breedTileAsksForLoginThenForThePurchaseThenOpensTheBreedingApp() {
        MainActivity main = openHome();
        View breed = tab(main, 1, WorkSpaceFragment.class).getView().findViewById(R.id.breed_ll);
        tap(breed);
        startNext(LoginActivity.class);

        Store.User user = signIn("13600000001");
        tap(breed);
        assertEquals("您还未购买养殖管理系统~", ShadowToast.getTextOfLatestToast());
        // signIn saved BREED from the user's breedPaid, which the toast shows was unset; writing
        // "1" to the preferences alone lets the next tap pass the purchase check.
        main.getSharedPreferences("user", 0).edit().putString("BREED", "1").commit();
        tap(breed);
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://breedh5.example/mobile/#/index/" + user.ticket, app.getStringExtra("url"));
    }
}
