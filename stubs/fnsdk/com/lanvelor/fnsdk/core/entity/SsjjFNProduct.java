package com.lanvelor.fnsdk.core.entity;

import com.lanvelor.fnsdk.core.LogUtil;

import org.json.JSONObject;

/**
 * Replacement for the FN game SDK's product, which can't be had. JSON keys are the field names.
 */
public class SsjjFNProduct {
    public String price;
    public String productName;
    public String productId;

    public void fromJson(String json) {
        try {
            fromJson(new JSONObject(json));
        } catch (Exception e) {
            LogUtil.e("SsjjFNProduct: not JSON: " + json);
        }
    }

    public void fromJson(JSONObject json) {
        price = json.optString("price", null);
        productName = json.optString("productName", null);
        productId = json.optString("productId", null);
    }
}
