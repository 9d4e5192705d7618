/*
 * Turns a purchase string from the game into an OrderInfo and passes it to the SDK payment call,
 * together with the activity's current role info. Input that is malformed is dropped silently,
 * with no callback to the game.
 */
package com.zenlaren;

import com.quicksdk.Payment;
import com.quicksdk.entity.OrderInfo;
import com.zenlaren.Activity.zbMainActivity;

public class zbPayMgr {

    private zbMainActivity mActivity;

    public zbPayMgr(zbMainActivity activity) {
        mActivity = activity;
    }

    //请求购买，arg 为 cpOrderID;goodsID;goodsName;count;amount
    public void startPayGame(String payType, String arg) {
        if (arg == null || arg.isEmpty()) {
            return;
        }

        // For example, "o9;g60;Gold;1;6" gives five fields. "a;b;c;d;" gives only four, because
        // split drops trailing empty strings, so it returns early. Any fields past the fifth are
        // ignored.
        String[] strArray = arg.trim().split(";");
        if (strArray.length < 5) {
            return;
        }

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(strArray[0]);//设置订单号
        orderInfo.setGoodsID(strArray[1]);//设置商品ID
        orderInfo.setGoodsName(strArray[2]);//设置商品名称
        orderInfo.setCount(strArray[3]);//设置商品数量
        orderInfo.setAmount(strArray[4]);//设置金额
        orderInfo.setExtrasParams(payType);//透传参数

        // mGameRoleInfo is passed as it stands and is null if no role data was accepted yet.
        Payment.getInstance().pay(mActivity, orderInfo, mActivity.mGameRoleInfo);
    }
}
