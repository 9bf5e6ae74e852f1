// Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native libraries that can't load here.
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
