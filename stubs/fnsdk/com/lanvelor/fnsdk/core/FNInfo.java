package com.lanvelor.fnsdk.core;

import com.lanvelor.fnsdk.platform.FNConfig4399;

/**
 * Replacement for the FN game SDK's game info, which can't be had: the game and platform ids of
 * the platform config.
 */
public class FNInfo {
    public static String getValue(String key) {
        if ("fngid".equals(key)) {
            return FNConfig4399.fn_gameId;
        }
        if ("fnpid".equals(key)) {
            return FNConfig4399.fn_platformId;
        }
        return null;
    }
}
