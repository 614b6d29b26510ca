/*
 * Built with chained setters. count is kept as text and goes straight into the delete confirmation
 * message.
 */
package com.talmevik;

/**
 * What a selection holds: the number of items and their size.
 */
public class SelectionResult {
    String count;
    long size;

    public SelectionResult setCount(String count) {
        this.count = count;
        return this;
    }

    public SelectionResult setSize(long size) {
        this.size = size;
        return this;
    }
}
