/*
 * A base class with no members; the page types all extend it.
 */
package com.talmevik;

public class Page {
}
