// Stand-in for the Walle channel reader's channel info (com.meituan.android.walle ChannelInfo), under
// the name the app calls it (com.c.a.a.b_2; the library is not to be had here): a() is the channel.
package com.c.a.a;

public class b_2 {

    private final String channel;

    b_2(String channel) {
        this.channel = channel;
    }

    public String a() {
        return channel;
    }
}
