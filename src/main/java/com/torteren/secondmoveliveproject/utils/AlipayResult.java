/*
 * Copies the resultStatus, result and memo entries of a result map into fields, once from the
 * constructor; other keys are ignored and a missing key leaves its field null. parse and its alias
 * parseResult re-read the same map, and resultStatus is a second getter for the same field.
 */
package com.torteren.secondmoveliveproject.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 payV2 返回结果（resultStatus 9000 为成功）
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private final Map<String, String> rawResult;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parse();
    }

    public void parse() {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            // TextUtils.equals accepts null, so a null key matches none of the three names.
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public void parseResult() {
        parse();
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String resultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
