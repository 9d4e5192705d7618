// Stand-in for the channel SDK, which no registry serves.
package com.quicksdk.entity;

/**
 * Stores order fields as strings; only the CP order ID and the extras can be read back.
 */
public class OrderInfo {

    private String cpOrderID;
    private String goodsID;
    private String goodsName;
    private String count;
    private String amount;
    private String extrasParams;

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public String getExtrasParams() {
        return extrasParams;
    }
}
