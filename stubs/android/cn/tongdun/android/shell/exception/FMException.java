// Stand-in for the Tongdun fraud-metrix SDK's cn.tongdun.android.shell.exception.FMException
// (not to be had here): thrown by FMAgent.init when it can't start.
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {

    public FMException(String message) {
        super(message);
    }
}
