/*
 * Declares static native entry points that hand the game login state, user data, device and locale
 * strings, the channel name and typed callbacks.
 */
package com.zenlaren;

//游戏回调，由本地库 libzenlaren.so 实现
public class zbNativeHelper {

    public static native void SetLoginState(boolean isLogin);

    public static native void SetLoginUserData(String token, String userId, String userName);

    public static native void SetInitPhoneInfo(String phoneInfo, String localeInfo);

    public static native void SetChannelName(String channelName);

    public static native void CallJavaBack(String type, String value);
}
