package common;

import app.keys.PublicKeyHolder;

/**
 * The public key and salt for the expansion downloader's licence check: the app's key and key
 * bytes from PublicKeyHolder.
 */
public class ExpansionInfo extends PublicKeyHolder {
    public byte[] getSalt() {
        return getKeyBytes();
    }
}
