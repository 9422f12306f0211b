/*
 * Enumerates consent modes: NONE or one of two named providers.
 */
package com.jalnolix.gsconsent;

public enum ConsentType
{
    NONE,
    ONE_TRUST,
    UMP
}
