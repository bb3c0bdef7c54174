package com.sylavel.pdl.lianlian;

import android.app.Activity;
import android.os.Handler;

import com.sylavel.pdl.mvp.entry.HomeCardInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the LianLian payment SDK's card binding (the SDK can't be had here). It signs no
 * agreement: every bind is answered "not bound" (ret_code 9999) through the caller's Handler, as
 * what=1 with the JSON result string {ret_code, ret_msg, no_agree} in obj. Only a test's own call to
 * setBindAgreement makes the following binds answer success (ret_code 0000) with that agreement no.
 */
public class LianLianManager {

    private static String boundAgreement;

    /**
     * For tests only: binds answer success with this agreement number (null: not bound again).
     */
    public static void setBindAgreement(String noAgree) {
        boundAgreement = noAgree;
    }

    public static void bindBankCard(Handler handler, Activity activity, HomeCardInfo cardInfo, String merchantId,
                                    String cardNo) {
        JSONObject result = new JSONObject();
        try {
            if (boundAgreement != null) {
                result.put("ret_code", "0000");
                result.put("ret_msg", "交易成功");
                result.put("no_agree", boundAgreement);
            } else {
                result.put("ret_code", "9999");
                result.put("ret_msg", "连连支付暂不可用，银行卡未绑定");
                result.put("no_agree", "");
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        handler.sendMessage(handler.obtainMessage(1, result.toString()));
    }
}
