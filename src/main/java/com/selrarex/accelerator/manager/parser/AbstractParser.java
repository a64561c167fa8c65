/*
 * Base for parsers that turn a request object into a string and a string into a response object.
 * The constructor fixes both classes. marshall and unmarshall reject null input, write trace logs
 * before and after, and hand the conversion to the subclass hooks.
 */
package com.selrarex.accelerator.manager.parser;

import org.apache.log4j.Logger;

public abstract class AbstractParser<R, S> implements Parser<R, S> {

    private final Class<R> requestClass;
    private final Class<S> responseClass;

    /**
     * Both classes are required; passing null for either fails at once with NullPointerException.
     */
    public AbstractParser(Class<R> requestClass, Class<S> responseClass) {
        if (requestClass == null) {
            throw new NullPointerException();
        }
        if (responseClass == null) {
            throw new NullPointerException();
        }
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    @Override
    public final Class<R> getRequestClass() {
        return requestClass;
    }

    @Override
    public final Class<S> getResponseClass() {
        return responseClass;
    }

    @Override
    public String marshall(R object) {
        if (object == null) {
            throw new NullPointerException();
        }
        if (requestClass == null) {
            throw new IllegalStateException("No se ha inicializado el parser.");
        }
        logger().trace("marshalling {" + object + "}");
        String response = marshallInternal(object);
        logger().trace("marshalled '" + response + "'<={" + object + "}");
        return response;
    }

    /**
     * Runs only after marshall has rejected null, so implementations always receive a non-null
     * object.
     */
    protected abstract String marshallInternal(R object);

    @Override
    public S unmarshall(String message) {
        if (message == null) {
            throw new NullPointerException();
        }
        if (responseClass == null) {
            throw new IllegalStateException("No se ha inicializado el parser.");
        }
        logger().trace("unmarshalling {" + message + "}");
        S response = unmarshallInternal(message);
        logger().trace("deserializado '" + message + "'<={" + response + "}");
        return response;
    }

    /**
     * Runs only after unmarshall has rejected null, so implementations always receive a non-null
     * message.
     */
    protected abstract S unmarshallInternal(String message);

    /**
     * Looks up the logger for the runtime subclass on each call, so traces are logged under the
     * concrete parser's name.
     */
    public Logger logger() {
        return Logger.getLogger(this.getClass());
    }
}
