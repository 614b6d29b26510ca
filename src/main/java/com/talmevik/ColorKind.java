/*
 * Two-value color choice, with YELLOW first in ordinal order.
 */
package com.talmevik;

public enum ColorKind {
  YELLOW, BLUE
}
