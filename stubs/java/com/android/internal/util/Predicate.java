// Stand-in for the platform interface that Android removed in API 30 and Fresco 0.6.1 still loads.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
