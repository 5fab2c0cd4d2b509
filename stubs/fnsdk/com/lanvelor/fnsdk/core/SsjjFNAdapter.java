package com.lanvelor.fnsdk.core;

import java.util.Arrays;

/**
 * Replacement for the FN game SDK's plug-in base class, which can't be had: only the member the
 * plug-in calls.
 */
public abstract class SsjjFNAdapter {
    protected boolean isIn(String value, String[] values) {
        return value != null && Arrays.asList(values).contains(value);
    }
}
