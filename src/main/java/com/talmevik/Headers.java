/*
 * Declares an empty Headers class holding an empty nested Builder.
 */
package com.talmevik;

public class Headers {
    public static class Builder {
    }
}
