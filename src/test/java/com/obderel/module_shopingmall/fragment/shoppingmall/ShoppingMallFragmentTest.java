/*
 * Checks the mall tile on the third home tab. Signed out, tapping it starts the login screen.
 * Signed in, the same tile starts a page whose extras give the title 商城 and a mall URL carrying
 * the phone number and PASSWORD as query values.
 */
package com.obderel.module_shopingmall.fragment.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.activity.MainActivity;
import com.obderel.module_login.activity.login.LoginActivity;
import com.obderel.module_shopingmall.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShoppingMallFragmentTest extends HomeTestCase {

    @Test
    public void mallTileAsksForLoginThenOpensTheMallSignedIn() {
        MainActivity main = openHome();
        // Tab index 2 holds ShoppingMallFragment. Its tile view is fetched once and tapped in both
        // states.
        View mall = tab(main, 2, ShoppingMallFragment.class).getView().findViewById(R.id.breed_ll);
        tap(mall);
        startNext(LoginActivity.class);

        signIn("13600000002");
        tap(mall);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("商城", page.getStringExtra("title"));
        assertEquals("http://mall.example/#?username=13600000002&password=" + PASSWORD, page.getStringExtra("url"));
    }
}
