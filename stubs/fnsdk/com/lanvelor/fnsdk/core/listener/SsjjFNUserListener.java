package com.lanvelor.fnsdk.core.listener;

/**
 * Replacement for the FN game SDK's listener type, which can't be had: the plug-in is only handed
 * it and never calls it.
 */
public interface SsjjFNUserListener {
}
