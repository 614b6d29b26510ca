/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.talmevik;

public interface Flag {
}
