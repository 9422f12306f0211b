package com.jalnolix.gsads.mediators.gs;

/**
 * Where the in-house ad cache stands.
 */
public enum CacheState
{
    INITED,
    LOADING,
    READY,
    FAILED
}
