/*
 * read takes a ResourceContext and may throw any checked exception to its caller.
 */
package com.talmevik;

/**
 * A named resource that can be read and then closed and released.
 */
public interface Resource {
    Object read(ResourceContext resourceContext) throws Exception;

    String getName();

    void close();

    void release();
}
