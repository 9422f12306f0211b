package com.jalnolix.gsads.timers;

/**
 * What a placement timer is for.
 */
public enum AdPlacementStrategy
{
    GAMEPLAY_SMALL,
    GS_INHOUSE
}
