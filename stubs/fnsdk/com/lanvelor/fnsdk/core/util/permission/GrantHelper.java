package com.lanvelor.fnsdk.core.util.permission;

/**
 * Replacement for the FN game SDK's permission callback, which can't be had.
 */
public interface GrantHelper {
    void onGranted(String[] permissions);

    void onDenied(String[] permissions);

    String rationale(String[] permissions);
}
