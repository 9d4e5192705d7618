// Stand-in for the Java part of the Cocos2d-x engine, which is not here: an Activity whose
// onCreate shows the view that onCreateGLSurfaceView() makes. It renders nothing.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Real Cocos2d-x wraps this view in a FrameLayout first.
        setContentView(onCreateGLSurfaceView());
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
