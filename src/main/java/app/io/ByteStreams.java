/*
 * Looks up or creates the ServiceRegistry for the thread group of the thread that loads this
 * class, and keeps it in a static field. readStream parses a byte array stream into a
 * ParsedDocument.
 */
package app.io;

import model.ParsedDocument;

import parser.Parser;
import parser.ParserException;

import source.InputStreamSource;

import spi.ServiceRegistry;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

public final class ByteStreams {
    public static final ServiceRegistry threadGroupInstance;

    static {
        Map<ThreadGroup, ServiceRegistry> allInstances = ServiceRegistry.instances;
        ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
        Map<ThreadGroup, ServiceRegistry> instances = ServiceRegistry.instances;
        ServiceRegistry registry;
        // One registry per thread group, created on first use
        synchronized (instances) {
            // Holding the map's lock makes the lookup and the insert one step, so two threads in
            // the same group cannot both add a registry.
            registry = instances.get(threadGroup);
            if (registry == null) {
                synchronized (ServiceRegistry.class) {
                    registry = new ServiceRegistry();
                }
                instances.put(threadGroup, registry);
            }
        }
        // Fixed when the class loads, so threads from other groups still get this group's
        // registry.
        threadGroupInstance = registry;
    }

    public static ParsedDocument readStream(ByteArrayInputStream byteArrayInputStream) throws IOException {
        try {
            // A ParserException is rethrown as an IOException with the original as its cause. The
            // source gets null as its second argument.
            return Parser.parse(new InputStreamSource(byteArrayInputStream, null));
        } catch(ParserException e) {
            throw new IOException(e);
        }
    }
}
