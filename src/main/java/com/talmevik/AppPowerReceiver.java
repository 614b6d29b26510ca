/*
 * Adds nothing of its own; all its behavior comes from PowerReceiverBase.
 */
package com.talmevik;

public class AppPowerReceiver extends PowerReceiverBase {
}
