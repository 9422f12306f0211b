/*
 * Callback that BonusManager invokes with a bonus type and token when its send_schema setting is
 * not 1.
 */
package services.bonus;

public interface BonusListener {
    void onBonusRequested(String type, String token);
}
