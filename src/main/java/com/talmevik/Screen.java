/*
 * Declares a generic interface with two type parameters and no methods.
 */
package com.talmevik;

public interface Screen<T, Y> {
}
