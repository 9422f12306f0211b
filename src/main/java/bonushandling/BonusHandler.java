/*
 * Forwards each bonus event (given, failed or incoming) unchanged to the BonusManager of the
 * gameplay service passed in at construction.
 */
package bonushandling;

import com.jalnolix.gsgameplay.GSGameplay;

/**
 * Hands the gameplay service's bonus calls on to its BonusManager.
 */
public class BonusHandler
{
    /**
     * Every method dereferences this, so it must be non-null.
     */
    GSGameplay gameplay;

    public BonusHandler(GSGameplay _gameplay)
    {
        gameplay = _gameplay;
    }

    public void onBonusGiven(String token)
    {
        gameplay.GetBonusManager().onBonusGiven(token);
    }

    public void onBonusFailed(String token)
    {
        gameplay.GetBonusManager().onBonusFailed(token);
    }

    public void onIncomingBonus(String type, String token)
    {
        gameplay.GetBonusManager().onIncomingBonus(type, token);
    }
}
