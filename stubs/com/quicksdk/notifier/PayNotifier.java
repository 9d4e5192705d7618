// Stand-in for the channel SDK, which no registry serves.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderID, String message, String data);

    void onFailed(String orderID, String message, String data);

    void onCancel(String orderID);
}
