package net.rentarex;

/**
 * Immutable holder for three values of independent types, set once in the constructor.
 */
public class Triple2<K, V, M> {
    public final K first;
    public final V second;
    public final M third;

    public Triple2(K first, V second, M third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
