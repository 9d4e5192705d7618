/*
 * Hosts the Cocos2d-x game and links it to the SDK and the native layer. onCreate loads the native
 * library, publishes this instance through msInstance and sends device and channel strings to
 * zbNativeHelper. It then calls doInit, which starts a background log upload and registers the SDK
 * notifiers. Those notifiers push login state and credentials back through zbNativeHelper. Public
 * methods turn string arguments into SDK, payment, browser or clipboard calls, and every lifecycle
 * callback is forwarded to Sdk after the superclass has run.
 */
package com.zenlaren.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.zenlaren.util.UploadUtil;
import com.zenlaren.util.zbGetPhoneInfo;
import com.zenlaren.zbNativeHelper;
import com.zenlaren.zbPayMgr;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class zbMainActivity extends Cocos2dxActivity {

    private String channel_name = "yuren_z1";
    private String pay_channel = "yuren_z1";
    /**
     * Assigned in onCreate only after super.onCreate returns and stays null before that, so
     * getInstance, sdkInit, getPhoneIme and the SDK calls that pass it all depend on onCreate
     * having run first.
     */
    public static zbMainActivity msInstance;
    private zbPayMgr mPayMgr = null;
    /**
     * Replaced by every submmitGameData call that passes its field checks, even when the state
     * value leads to no submission.
     */
    public GameRoleInfo mGameRoleInfo = null;
    /**
     * This and sdk_token are filled by the login notifier and stay empty until a login succeeds.
     */
    private String sdk_userId = "";
    private String sdk_token = "";
    private int sdk_channel;
    public static zbMainActivity getInstance() {
        return msInstance;
    }


    /**
     * Reads the upload address from an asset, then sends luaLog.txt from the gamedmp folder on a
     * worker thread.
     */
    private void upload() {
        AssetManager am = getAssets();
        String uploadUrl = "";
        try (InputStream is = am.open("webservices.xml")) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            NodeList n = doc.getElementsByTagName("DumpUploaderUrl");
            // Takes the text of the first DumpUploaderUrl element; if the asset can't be opened or
            // parsed, the exception is printed and uploadUrl stays empty.
            Node node = n.item(0);
            uploadUrl = node.getTextContent();
        } catch (IOException | ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        }
        // The anonymous Runnable can only capture a final or effectively final local, so the
        // result is copied here.
        final String finalUploadUrl = uploadUrl;

        // File access and the network upload run on a new thread, which keeps them off the UI
        // thread that calls doInit from onCreate.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    createDir();
                    String path = getFilesDir().getAbsolutePath()+"/gamedmp/luaLog.txt";
                    File file = new File(path);
                    // Nothing is sent when the log file is absent; createDir only makes the folder
                    // and never creates the file.
                    if (file.exists()) {
                        UploadUtil.getInstance().upload(finalUploadUrl, file);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void createDir() {
        String gameDmpPath = getFilesDir().getAbsolutePath()+"/gamedmp";
        File f = new File(gameDmpPath);
        // mkdirs also creates missing parent folders, and its boolean result is ignored.
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * Runs once from onCreate; mPayMgr is only created here, which is why startPayGame checks it
     * for null.
     */
    private void doInit(){
        upload();
        hideNagivation();
        mPayMgr = new zbPayMgr(this);
        sdkInit();
    }

    private void sdkInit(){
        // All notifiers are registered before the Sdk init call at the end of this method, so they
        // are already in place once init runs.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo user) {
                sdk_userId = user.getUID();
                sdk_token = user.getToken();
                sdk_channel = Extend.getInstance().getChannelType();
                zbNativeHelper.SetLoginState(true);
                // The token and channel type are joined with a semicolon, so token "abc" with
                // channel 9 becomes "abc;9"; the user id is passed on its own and the third
                // argument is empty.
                zbNativeHelper.SetLoginUserData(sdk_token+";"+sdk_channel, sdk_userId, "");
            }

            @Override
            public void onFailed(String message, String trace) {
                zbNativeHelper.SetLoginState(false);
            }

            @Override
            public void onCancel() {

            }

        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Logout clears the native login flag.
                zbNativeHelper.SetLoginState(false);
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });

        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(UserInfo user) {
                // A successful account switch only clears the login flag; the new user's id and
                // token are not stored here.
                zbNativeHelper.SetLoginState(false);
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String orderID, String message, String data) {
            }

            @Override
            public void onFailed(String orderID, String message, String data) {
            }

            @Override
            public void onCancel(String orderID) {
            }

        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // Ends the whole process once the SDK reports that exit succeeded.
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace) {
            }

        });

        QuickSDK.getInstance().setIsLandScape(true);

        // Passes msInstance, which onCreate assigns before it calls doInit.
        Sdk.getInstance().init(msInstance, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, so the bars are hidden again after dialogs
        // or app switches.
        if (hasFocus) {
            hideNagivation();
        }
    }

    public void hideNagivation(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On API 19 and above, sticky immersive mode hides the navigation bar, and a swipe
                // shows it only for a moment. On API 11 to 18 the bars are only dimmed with low
                // profile, and on older versions nothing changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int newUiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }
        });
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        return new LuaGLSurfaceView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake for as long as this window is showing.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // From API 28, full screen plus short-edges cutout mode lets the game draw into the notch
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // The native library is loaded before super.onCreate, so it is already in the process when
        // the base activity starts.
        loadNativeLib();
        super.onCreate(savedInstanceState);
        msInstance = this;
        // The second argument joins the language and the full locale with bars, so en_US gives
        // "en|en_US|appComment|".
        zbNativeHelper.SetInitPhoneInfo(getPhoneIme(), Locale.getDefault().getLanguage() + "|" + Locale.getDefault().toString() + "|appComment|");
        // Overwrites the initial channel_name; the same literal is sent to the native side.
        this.channel_name = "yuren_lite_z4";
        zbNativeHelper.SetChannelName("yuren_lite_z4");
        Sdk.getInstance().onCreate(this);
        doInit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNagivation();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on the first key-down of a back press and ignores repeats and key-up. The
        // event is always passed on to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
                // If the SDK shows its own exit dialog, exit is handed to the SDK; otherwise the
                // native side gets a click_back notice.
                if(QuickSDK.getInstance().isShowExitDialog()){
                    Sdk.getInstance().exit(msInstance);
                }else{
                    zbNativeHelper.CallJavaBack("click_back","1");
                }
        }
        return super.dispatchKeyEvent(event);
    }

    public void exitGame(){
        Sdk.getInstance().exit(this);
    }

    public String getPhoneIme(){
        zbGetPhoneInfo.setActivity(msInstance);
        // Builds "||version|pay_channel|"; for example, version 1.0 gives "||1.0|yuren_z1|". It
        // needs msInstance to be set already, since it hands that to zbGetPhoneInfo.
        return "||"+zbGetPhoneInfo.getVersion()+"|"+pay_channel+"|";
    }

    //加载本地库，优先使用补丁目录中的版本
    private void loadNativeLib(){
        // A library copied into autopatch/res under the files folder takes precedence over the
        // library packaged with the app.
        File file = new File(getFilesDir().getAbsolutePath()+"/autopatch/res/libsgcraft.so");
        if(file.exists()){
            System.load(file.getAbsolutePath());
        }else{
            System.loadLibrary("zenlaren");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void login(String state) {
        loginGame(state);
    }

    public void loginGame(String state){
        // Only state "1" starts a login; other values are ignored, and a null state throws. The
        // SDK login UI is opened on the UI thread.
        if(state.equals("1")){
            runOnUiThread(new Runnable() {
                public void run() {
                    User.getInstance().login(msInstance);
                }
            });
        }
    }

    //提交角色信息
    public void submmitGameData(String state,String gameRoleData){
        // Nothing is submitted when no role data is given or the SDK reports no logged-in user.
        if(gameRoleData == null || gameRoleData.isEmpty() || !User.getInstance().isLogin(msInstance)){
            return;
        }

        // The -1 limit keeps trailing empty fields, so a string ending in ";" still counts an
        // empty friendlist. Fewer than 17 fields abort the call, and any extra fields are ignored.
        String[] strArray = gameRoleData.trim().split(";", -1);
        if(strArray.length < 17){
            return;
        }

        String serverID = strArray[0];
        String serverName = strArray[1];
        String gameRoleName = strArray[2];
        String gameRoleID = strArray[3];
        String gameBalance = strArray[4];
        String vipLevel = strArray[5];
        String gameUserLevel = strArray[6];
        String partyName = strArray[7];
        String roleCreateTime = strArray[8];
        String partyId = strArray[9];
        String gameRoleGender = strArray[10];
        String gameRolePower = strArray[11];
        String partyRoleId = strArray[12];
        String partyRoleName = strArray[13];
        String professionId = strArray[14];
        String profession = strArray[15];
        String friendlist = strArray[16];

        mGameRoleInfo = new GameRoleInfo();
        mGameRoleInfo.setServerID(serverID);//设置区服id
        mGameRoleInfo.setServerName(serverName);//设置区服名字
        mGameRoleInfo.setGameRoleName(gameRoleName);//设置角色名字
        mGameRoleInfo.setGameRoleID(gameRoleID);//设置角色ID
        mGameRoleInfo.setGameBalance(gameBalance);//设置角色余额
        mGameRoleInfo.setVipLevel(vipLevel);//设置vip等级
        mGameRoleInfo.setGameUserLevel(gameUserLevel);//设置角色游戏等级
        mGameRoleInfo.setPartyName(partyName);//设置工会名
        mGameRoleInfo.setRoleCreateTime(roleCreateTime);//设置游戏中创建角色的时间
        mGameRoleInfo.setPartyId(partyId);//设置工会ID
        mGameRoleInfo.setGameRoleGender(gameRoleGender);//设置角色性别
        mGameRoleInfo.setGameRolePower(gameRolePower);//设置角色战力
        mGameRoleInfo.setPartyRoleId(partyRoleId);//设置角色在工会中的ID
        mGameRoleInfo.setPartyRoleName(partyRoleName);//设置角色在工会中的名称
        mGameRoleInfo.setProfessionId(professionId);//设置角色职业ID
        mGameRoleInfo.setProfession(profession);//设置角色职业名称
        mGameRoleInfo.setFriendlist(friendlist);

        // State "1" submits with true, while "2" and "3" submit with false. Any other state builds
        // mGameRoleInfo but submits nothing.
        if(state.equals("1")) {
            User.getInstance().setGameRoleInfo(msInstance, mGameRoleInfo, true);
        }else if(state.equals("2")){
            User.getInstance().setGameRoleInfo(msInstance, mGameRoleInfo, false);
        }else if(state.equals("3")){
            User.getInstance().setGameRoleInfo(msInstance, mGameRoleInfo, false);
        }
    }

    //请求购买
    public void startPayGame(String payType, String arg){
        // Payment requests are dropped silently until doInit has created mPayMgr.
        if(mPayMgr != null){
            mPayMgr.startPayGame(payType, arg);
        }
    }

    //打开链接
    public void openUrl(String url){
        // A VIEW intent leaves the choice of app to the system, for example a browser for an http
        // address.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void gameOption(String typeCode, final String text) {
        // Only the "clipboard" type code is handled; it copies text as plain text on the UI
        // thread, and other codes do nothing.
        if (typeCode.equals("clipboard")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager cmb = (ClipboardManager) msInstance.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("CopyText", text);
                    cmb.setPrimaryClip(clipData);
                }
            });
        }
    }

    //请求评论
    public void appReview(){

    }

}
