/*
 * Runs zbMainActivity through create, start, resume and visible under Robolectric, then signs in
 * with login("1"). It prints the class of the content view and every native call the shadow
 * recorded.
 */
package daltalia.zbjoy.game;

import android.view.ViewGroup;

import com.zenlaren.Activity.zbMainActivity;

import libzenlaren.ShadowzbNativeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start (not a test): launches zbMainActivity as Android does, signs in, and prints what the game was handed.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        zbMainActivity activity = Robolectric.buildActivity(zbMainActivity.class).create().start().resume().visible().get();
        activity.login("1");
        System.out.println("shown view: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass().getName());
        // handed is a static list that is not cleared here, so it holds every call since the
        // shadow class loaded.
        for (String call : ShadowzbNativeHelper.handed) {
            System.out.println("game was handed: " + call);
        }
    }
}
