package component.net.request;

import net.rentarex.Triple2;

/**
 * A multipart file part under this stack's name: (field name, media type, file path), the same
 * triple as net.rentarex.Triple2.
 */
public class Mapper<K, V, M> extends Triple2<K, V, M> {
    public Mapper(K first, V second, M third) {
        super(first, second, third);
    }
}
