/*
 * Pass-through parser whose marshall and unmarshall return the very string they receive, after the
 * base class's null checks.
 */
package com.selrarex.accelerator.manager.parser;

public class BasicParser extends AbstractParser<String, String> {

    public BasicParser() {
        super(String.class, String.class);
    }

    @Override
    protected String unmarshallInternal(String message) {
        return message;
    }

    @Override
    protected String marshallInternal(String object) {
        return object;
    }
}
