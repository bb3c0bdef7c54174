// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage (not to be had here): the
// result of a command, known by its action number.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
