// Stand-in for the channel SDK, which no registry serves.
package com.quicksdk;

public class Extend {

    private static final Extend instance = new Extend();

    // the stand-in is no real channel
    private static final int CHANNEL_TYPE = 0;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
