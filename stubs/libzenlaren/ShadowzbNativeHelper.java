// Stand-in for the game's native library libzenlaren.so, which is not here: under Robolectric it
// receives the native calls of com.zenlaren.zbNativeHelper and keeps, in order, what the game was handed.
package libzenlaren;

import com.zenlaren.zbNativeHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(zbNativeHelper.class)
public class ShadowzbNativeHelper {

    public static final List<String> handed = new ArrayList<>();

    @Implementation
    protected static void SetLoginState(boolean isLogin) {
        handed.add("SetLoginState(" + isLogin + ")");
    }

    @Implementation
    protected static void SetLoginUserData(String token, String userId, String userName) {
        handed.add("SetLoginUserData(" + token + ", " + userId + ", " + userName + ")");
    }

    @Implementation
    protected static void SetInitPhoneInfo(String phoneInfo, String localeInfo) {
        handed.add("SetInitPhoneInfo(" + phoneInfo + ", " + localeInfo + ")");
    }

    @Implementation
    protected static void SetChannelName(String channelName) {
        handed.add("SetChannelName(" + channelName + ")");
    }

    @Implementation
    protected static void CallJavaBack(String type, String value) {
        handed.add("CallJavaBack(" + type + ", " + value + ")");
    }
}
