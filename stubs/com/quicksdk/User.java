// Stand-in for the channel SDK, which no registry serves.
// Signs a player in with a fresh uid and token each time; logout and switchAccount stand for the
// SDK's own account UI.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final User instance = new User();

    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;
    private boolean isCreateRole;
    private int signIns = 0;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().isInited()) {
            QuickSDK.getInstance().loginNotifier.onFailed("sdk not initialised", "");
            return;
        }
        userInfo = newUser();
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public boolean isLogin(Activity activity) {
        return userInfo != null;
    }

    public void logout(Activity activity) {
        userInfo = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void switchAccount(Activity activity) {
        userInfo = newUser();
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(userInfo);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.isCreateRole = isCreateRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return isCreateRole;
    }

    // a numeric uid and a random token, new for each sign-in
    private UserInfo newUser() {
        return new UserInfo(String.valueOf(++signIns), UUID.randomUUID().toString());
    }
}
