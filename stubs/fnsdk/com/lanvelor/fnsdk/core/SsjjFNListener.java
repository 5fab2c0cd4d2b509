package com.lanvelor.fnsdk.core;

/**
 * Replacement for the FN game SDK's callback type, which can't be had.
 */
public interface SsjjFNListener {
    void onCallback(int retCode, String msg, SsjjFNParams params);
}
