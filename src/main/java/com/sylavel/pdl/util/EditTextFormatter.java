package com.sylavel.pdl.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框格式化：按格式类型在输入时插入空格。
 */
public class EditTextFormatter implements TextWatcher {

    public enum FormatType {
        /**
         * 银行卡号：每 4 位一个空格，如 6222 0200 1234 5678
         */
        bankCardNumberType
    }

    private final EditText editText;
    private FormatType formatType;
    private boolean formatting;

    /**
     * maxLength 为格式化后（含空格）的最大长度
     */
    public EditTextFormatter(EditText editText, int maxLength) {
        this.editText = editText;
        // Replaces any filters already on the view. For example, 19 digits need a maxLength of 23
        // with spaces, and 16 digits need 19.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setFormatType(FormatType formatType) {
        this.formatType = formatType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // formatType starts as null, so nothing is formatted until setFormatType is called.
        if (formatting || formatType != FormatType.bankCardNumberType) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        String formatted = builder.toString();
        if (!formatted.equals(s.toString())) {
            // replace() fires afterTextChanged again, and this flag makes that nested call return
            // at once. The length filter also applies to the replacement.
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // The cursor goes to the end, so an edit in the middle moves it there.
            editText.setSelection(s.length());
        }
    }
}
