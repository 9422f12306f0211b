/*
 * Sends or schedules events carrying payloads of type T.
 */
package transport.event;

public interface Transport<T> {
    void send(Event<T> event);

    void schedule(Event<T> event, ScheduleCallback callback);
}
