/*
 * Checks the login button under Robolectric. Before the click no token is stored; after it,
 * AppDataPref holds the account's name, email and a non-empty token, and the activity starts
 * GameSelectorActivity while finishing itself.
 */
package com.app.walkshare.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.prefs.AppDataPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The login button stores the account's name, email and token, and opens the game chooser in its place. */
    @Test
    public void loginStoresTokenAndOpensGameChooser() throws Exception {
        // Clears singletons so that a token kept from another test cannot break the empty-token
        // check below.
        TestSupport.resetSingletons();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", new AppDataPref(login).getFacebookToken());

        login.findViewById(R.id.btn_login).performClick();

        assertFalse(new AppDataPref(login).getFacebookToken().isEmpty());
        assertEquals("Local Player", new AppDataPref(login).getName());
        assertEquals("local.player@example.com", new AppDataPref(login).getEmail());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(GameSelectorActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the login screen removed itself instead of staying under the
        // chooser.
        assertTrue(login.isFinishing());
    }
}
