/*
 * Copies two keys of a payment result map into fields; the map itself is not kept. A key missing
 * from the map makes its getter return null.
 */
package cn.lanvovio.www.utils;

import java.util.Map;

/**
 * The answer of Alipay's payV2: resultStatus ("9000" paid, "8000" being confirmed, "6001" left by
 * the user, else failed) and the result text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
