/*
 * Copies three entries of the raw payment result map into fields at construction; a key that is
 * missing from the map leaves its field null.
 */
package com.miratra.project.mvp.model;

import java.util.Map;

import lombok.Data;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 Map 中的 resultStatus（"9000" 成功，"6001" 用户取消）、
 * result、memo
 */
@Data
public class PayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
        this.memo = rawResult.get("memo");
    }
}
