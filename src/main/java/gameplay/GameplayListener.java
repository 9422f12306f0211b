package gameplay;

/**
 * Listener a pay module may take from the gameplay service (PaymentsBase.RegisterGameplayListener).
 */
public interface GameplayListener {
}
