/*
 * Tests of AuthGoogleFirebase, which reports to the engine through onAuthComplete, onAuthError and
 * onWithdrawAuthComplete. Each test installs a Play Services package at the version the client
 * library requires, then drives sign-in. answerSignInScreen plays the system's part: it launches
 * the requested screen as a real activity and hands its result back. The first constructor
 * argument, 7 or 8, comes back as the first argument of every engine call.
 */
package com.prilarex.auth.firebase.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.telberex.uflm.MainActivity;

import engine.EngineRecorder;
import host.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private MainActivity game;

    @Before
    public void startGame() {
        game = Host.startGame();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // The version is the library's own required version code, so the availability check
        // passes.
        playServices.setLongVersionCode(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        shadowOf(game.getPackageManager()).installPackage(playServices);
        EngineRecorder.clear();
    }

    @Test
    public void anInteractiveSignInIsRememberedForSilentOnesUntilWithdrawn() throws Exception {
        addDeviceAccount("ann@example.com", "Ann");
        AuthGoogleFirebase auth = new AuthGoogleFirebase(7, game, false);
        // auth(false) starts a sign-in screen that must be answered. auth(true) needs no screen
        // and is only awaited.
        auth.auth(false);
        answerSignInScreen();

        List<Object> signedIn = EngineRecorder.calls("onAuthComplete").get(0).args();
        assertEquals(7, signedIn.get(0));
        assertEquals("Ann", signedIn.get(1));
        // The third argument is an id, and only its length of 28 is pinned.
        assertEquals(28, ((String) signedIn.get(2)).length());
        assertTrue(auth.isAuthenticated());

        auth.auth(true);
        Host.await(() -> EngineRecorder.calls("onAuthComplete").size() > 1, 5000);
        // The sign-in without a screen must repeat the first three arguments of the earlier one.
        assertEquals(signedIn.subList(0, 3), EngineRecorder.calls("onAuthComplete").get(1).args().subList(0, 3));

        auth.withdrawAuth();
        Host.await(() -> !EngineRecorder.calls("onWithdrawAuthComplete").isEmpty(), 5000);
        assertEquals(List.of(7), EngineRecorder.calls("onWithdrawAuthComplete").get(0).args());
        assertFalse(auth.isAuthenticated());
        // After withdrawal, that sign-in must fail with error kind 2 in the second argument.
        auth.auth(true);
        Host.await(() -> !EngineRecorder.calls("onAuthError").isEmpty(), 5000);
        assertEquals(2, EngineRecorder.calls("onAuthError").get(0).args().get(1));
    }

    @Test
    public void playGamesSignsInTheSameUser() throws Exception {
        addDeviceAccount("ann@example.com", "Ann");
        new AuthGoogleFirebase(7, game, false).auth(false);
        answerSignInScreen();
        // The second bridge is built with the flag set. Its result must carry the same id as the
        // first, even though it reports 8.
        new AuthGoogleFirebase(8, game, true).auth(false);
        answerSignInScreen();

        List<EngineRecorder.Call> signedIn = EngineRecorder.calls("onAuthComplete");
        assertEquals(8, signedIn.get(1).args().get(0));
        assertEquals(signedIn.get(0).args().get(2), signedIn.get(1).args().get(2));
    }

    @Test
    public void errorsAreMappedToTheEngineKinds() throws Exception {
        AuthGoogleFirebase auth = new AuthGoogleFirebase(7, game, false);
        auth.auth(false);
        answerSignInScreen();
        // With no device account, the sign-in ends in error kind 1.
        assertEquals(1, EngineRecorder.calls("onAuthError").get(0).args().get(1));

        addDeviceAccount("ann@example.com", "Ann");
        // With an account but no active network, the error kind is 0.
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        auth.auth(false);
        answerSignInScreen();
        assertEquals(0, EngineRecorder.calls("onAuthError").get(1).args().get(1));

        shadowOf(game.getPackageManager()).deletePackage("com.google.android.gms");
        // With the Play Services package removed, the error is read right after the call with no
        // wait. So it must be reported during the call, with kind 3 and its message.
        auth.auth(true);
        assertEquals(List.of(7, 3, "There is no Play Services"), EngineRecorder.calls("onAuthError").get(2).args());
    }

    /**
     * Adds a com.google account whose display_name the first result hands back as the name.
     */
    private void addDeviceAccount(String email, String name) {
        Bundle data = new Bundle();
        data.putString("display_name", name);
        AccountManager.get(game).addAccountExplicitly(new Account(email, "com.google"), null, data);
    }

    /** Shows the sign-in screen the game asked for and hands its answer back, as the system does. */
    private void answerSignInScreen() throws Exception {
        // Waits up to five seconds for the game to ask for an activity result.
        Host.await(() -> shadowOf(game).peekNextStartedActivityForResult() != null, 5000);
        // Counts the answers so far, so the final wait can tell a new engine call from earlier
        // ones.
        int answers = EngineRecorder.calls("onAuthComplete").size() + EngineRecorder.calls("onAuthError").size();
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        // Builds and sets up the requested activity from the class named in its intent. Its own
        // code decides the result code and data.
        Activity screen = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName())
                .asSubclass(Activity.class), request.intent).setup().get();
        // Hands the screen's result back to the game against the same request intent.
        shadowOf(game).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Host.await(() -> EngineRecorder.calls("onAuthComplete").size() + EngineRecorder.calls("onAuthError").size() > answers, 5000);
    }
}
