/*
 * Converts request objects to strings and strings to response objects.
 */
package com.selrarex.accelerator.manager.parser;

public interface Parser<R, S> {

    Class<R> getRequestClass();

    Class<S> getResponseClass();

    String marshall(R object);

    S unmarshall(String message);
}
