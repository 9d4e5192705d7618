/*
 * Drives zbMainActivity under Robolectric against the channel SDK stubs and the shadowed native
 * helper. Each test checks what the game is handed and what reaches the SDK. The shadow keeps
 * every native call, in order, in one static list, so each test clears it before building a fresh
 * activity. The User, Payment and QuickSDK singletons are not reset between tests. Tests that
 * depend on their state therefore set it first, or restore it afterwards.
 */
package daltalia.zbjoy.game;

import static libzenlaren.ShadowzbNativeHelper.handed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.zenlaren.Activity.LuaGLSurfaceView;
import com.zenlaren.Activity.zbMainActivity;

import java.security.Permission;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class zbMainActivityTest {

    /**
     * Seventeen semicolon-separated fields. The tests read back the fourth, r42, as the role ID
     * and the last, f1,f2, as the friend list.
     */
    private static final String ROLE = "s1;Server 1;Hero;r42;100;3;25;Guild;1700000000;g7;1;9000;p3;Leader;2;Mage;f1,f2";
    /**
     * Tests mask the window's flags with these three, so any other system UI bits do not affect
     * the result.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private ActivityController<zbMainActivity> controller;
    private zbMainActivity activity;

    @Before
    public void start() {
        handed.clear();
        // setup runs create, start, postCreate, resume and visible, so every test begins with a
        // resumed, visible activity.
        controller = Robolectric.buildActivity(zbMainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startHandsTheGamePhoneInfoAndChannelAndShowsTheGameView() {
        // Language, full locale and a fixed appComment, each followed by a pipe; for example,
        // en|en_US|appComment|.
        String locale = Locale.getDefault().getLanguage() + "|" + Locale.getDefault() + "|appComment|";
        // Start must hand exactly these two calls in this order. The phone info has two empty
        // fields, then 1.01.01 and yuren_z1, and ends with a pipe.
        assertEquals(Arrays.asList("SetInitPhoneInfo(||1.01.01|yuren_z1|, " + locale + ")",
                "SetChannelName(yuren_lite_z4)"), handed);
        View shown = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shown instanceof LuaGLSurfaceView);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(activity, zbMainActivity.getInstance());
    }

    @Test
    public void loginSignsInThroughTheSdkAndHandsTheGameTheUser() {
        // Cleared again so that only the calls made by the logins below are counted.
        handed.clear();
        activity.login("0");
        // login("0") must hand the game nothing.
        assertTrue(handed.isEmpty());

        activity.login("1");
        assertEquals("SetLoginState(true)", handed.get(0));
        // Expects a 36-character UUID-style token followed by ;0, then a uid and an empty user
        // name. The uid is matched as \d+ because the stub's sign-in counter keeps counting across
        // tests.
        assertTrue(handed.get(1), handed.get(1).matches("SetLoginUserData\\([0-9a-f-]{36};0, \\d+, \\)"));
    }

    @Test
    public void logoutAndSwitchAccountFromTheSdkLogTheGameOut() {
        activity.login("1");
        handed.clear();
        // The stub's logout and switchAccount call the notifiers the activity registered, and each
        // call must log the game out.
        User.getInstance().logout(activity);
        User.getInstance().switchAccount(activity);
        assertEquals(Arrays.asList("SetLoginState(false)", "SetLoginState(false)"), handed);
    }

    @Test
    public void roleDataReachesTheSdkOnlyWhenWholeAndSignedIn() {
        // Logs out first, because the User singleton may still hold a sign-in from an earlier
        // test.
        User.getInstance().logout(activity);
        // Role data must be rejected, leaving mGameRoleInfo null, in three cases: sent while
        // signed out, sent empty, or one field short (sixteen fields).
        activity.submmitGameData("1", ROLE);
        activity.login("1");
        activity.submmitGameData("1", "");
        activity.submmitGameData("1", ROLE.substring(0, ROLE.lastIndexOf(';')));
        assertNull(activity.mGameRoleInfo);

        // assertSame shows that the activity's own object reaches the SDK, not a copy.
        activity.submmitGameData("1", ROLE);
        assertSame(activity.mGameRoleInfo, User.getInstance().getGameRoleInfo());
        assertEquals("r42", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertEquals("f1,f2", User.getInstance().getGameRoleInfo().getFriendlist());
        // Type "1" marks role creation; type "2" below does not.
        assertTrue(User.getInstance().isCreateRole());

        activity.submmitGameData("2", ROLE);
        assertFalse(User.getInstance().isCreateRole());

        // The data now ends in ";", and it must still be accepted with an empty friend list. A
        // plain split(";") would drop that last field, leaving sixteen, and reject the data.
        activity.submmitGameData("1", ROLE.replace("f1,f2", ""));
        assertEquals("", User.getInstance().getGameRoleInfo().getFriendlist());
    }

    @Test
    public void purchaseSendsTheOrderWithTheRoleToBilling() {
        activity.login("1");
        activity.submmitGameData("1", ROLE);
        // Five fields. payType "2" must come back as the order's extras.
        activity.startPayGame("2", "order-9;gold60;Gold;1;6");
        assertEquals("order-9", Payment.getInstance().getOrderInfo().getCpOrderID());
        assertEquals("2", Payment.getInstance().getOrderInfo().getExtrasParams());
        assertSame(activity.mGameRoleInfo, Payment.getInstance().getGameRoleInfo());

        // Four fields are dropped, so the Payment stub still holds the previous order, order-9.
        activity.startPayGame("2", "order-10;gold60;Gold;1");
        assertEquals("order-9", Payment.getInstance().getOrderInfo().getCpOrderID());
    }

    @Test
    public void openUrlStartsAViewIntentForTheLink() {
        // The link must open through an ACTION_VIEW intent carrying exactly this Uri.
        activity.openUrl("https://example.org/news");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/news"), started.getData());
    }

    @Test
    public void clipboardOptionCopiesTextAndOtherOptionsDoNot() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        activity.gameOption("clipboard", "code-123");
        // An option other than clipboard must leave the clipboard holding code-123.
        activity.gameOption("share", "other");
        assertEquals("code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backWithoutSdkExitDialogGoesToTheGame() {
        // Both key down and key up are sent, and the game must get exactly one click_back callback
        // for the pair.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, handed.stream().filter("CallJavaBack(click_back, 1)"::equals).count());
    }

    @Test
    public void backWithSdkExitDialogExitsThroughTheSdk() {
        // This flag lives in a singleton, so finally resets it and later tests see the default of
        // no exit dialog.
        QuickSDK.getInstance().setShowExitDialog(true);
        try {
            // Key down alone must end in System.exit(0), which is trapped and returned as the text
            // exit 0.
            assertEquals("exit 0", exitOf(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        } finally {
            QuickSDK.getInstance().setShowExitDialog(false);
        }
        assertFalse(handed.contains("CallJavaBack(click_back, 1)"));
    }

    @Test
    public void exitGameEndsTheProcess() {
        // exitGame must call System.exit with status 0.
        assertEquals("exit 0", exitOf(activity::exitGame));
    }

    @Test
    public void navigationIsHiddenOnResumeAndOnFocus() {
        View decor = activity.getWindow().getDecorView();
        // The flags are cleared first, so the check shows that resume sets them again.
        decor.setSystemUiVisibility(0);
        controller.pause().resume();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        decor.setSystemUiVisibility(0);
        // Gaining window focus must restore the same flags.
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
    }

    // System.exit is trapped from here, outside the instrumented com.zenlaren
    @SuppressWarnings("removal")
    private static String exitOf(Runnable action) {
        // Turns System.exit into a SecurityException that carries the status; for example, exit(0)
        // becomes "exit 0". On Java 18 and later, setSecurityManager throws unless the JVM is
        // started with java.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            // Granting every other permission lets the test runner and Robolectric keep working
            // while this manager is installed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Returning "no exit" makes the caller's assertEquals fail with a readable message.
            return "no exit";
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            // Removed in finally, so that exits are not left blocked for later tests.
            System.setSecurityManager(null);
        }
    }
}
