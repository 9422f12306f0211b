/*
 * Supplies a Transport for a named destination, payload type, encoding and byte transformer.
 */
package transport.event;

public interface TransportFactory {
    <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer);
}
