package com.jalnolix.gsads.state;

/**
 * Where an ad network's video stands.
 */
public enum LoadState
{
    NONE,
    INITING,
    LOADING,
    HAS_VIDEO,
    NO_FILL,
    ERROR_LOAD,
    FAILED_TO_INIT
}
