package com.talmevik;

import android.support.annotation.Nullable;

/**
 * Mutable pair of nullable values with value-based equality: equals compares both slots with
 * null-tolerant checks and accepts any SafePair whatever its type argument.
 */
public class SafePair<T> {
    @Nullable
    T first;
    @Nullable
    T second;

    public void setPair(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SafePair)) {
            return false;
        }
        SafePair<?> p = (SafePair<?>) o;
        return equalObjects(p.first, first) && equalObjects(p.second, second);
    }

    private static boolean equalObjects(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    @Override
    public int hashCode() {
        // Because of the XOR, swapped pairs hash alike and a pair of two equal values hashes to 0;
        // calling setPair on a stored hash key changes its hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
