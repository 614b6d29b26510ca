/*
 * Declares an empty class with no fields or methods at all.
 */
package com.talmevik;

public class Connection {
}
