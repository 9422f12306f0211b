package app.heartbeat;

import components.Component;

public class HeartBeatModule {
    /**
     * Contributes an anonymous HeartBeatConsumer with no overrides into the HeartBeatConsumer set.
     */
    public static Component<?> provideHeartBeat() {
    	return Component.intoSet(new HeartBeatConsumer(){}, HeartBeatConsumer.class);
    }
}
