// DataFixerUpper stand-in.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * An empty codec here, unlike DataFixerUpper's, which encodes and decodes ints.
     */
    Codec<Integer> INT = new Codec<>() {
    };
}
