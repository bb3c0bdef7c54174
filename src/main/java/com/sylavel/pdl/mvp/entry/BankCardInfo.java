/*
 * Serializable record of one bound bank card: its number, bank name, code and card type.
 */
package com.sylavel.pdl.mvp.entry;

import java.io.Serializable;

public class BankCardInfo implements Serializable {

    public String bank_card_number;
    public String bank_name;
    public String bank_code;
    public String card_type;//卡类型
}
