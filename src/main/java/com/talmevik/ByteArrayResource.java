/*
 * Serves an in-memory byte array as a named resource; read and openStream each return a fresh
 * stream starting at the first byte, so repeated reads are independent of one another.
 */
package com.talmevik;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayResource implements Resource {
    private final byte[] data;
    private final String name;

    @Override
    public Object read(ResourceContext resourceContext) throws Exception {
        return this.openStream(resourceContext);
    }

    /**
     * Keeps the array reference itself, so later changes to that array show up in streams opened
     * afterwards.
     */
    public ByteArrayResource(byte[] data, String name) {
        this.data = data;
        this.name = name;
    }

    public InputStream openStream(ResourceContext resourceContext) {
        return new ByteArrayInputStream(this.data);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void close() {
    }

    @Override
    public void release() {
    }
}
