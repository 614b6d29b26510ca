/*
 * An empty subtype of Page that adds no fields or behaviour.
 */
package com.talmevik;

public class RatePage extends Page {
}
