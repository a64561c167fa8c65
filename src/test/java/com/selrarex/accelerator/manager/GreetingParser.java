/*
 * Test parser that turns a Greeting into a one-line frame and a frame back into a Reply. The
 * request and reply classes go to AbstractParser's constructor. ManagerFactoryTest executes by
 * request class and expects a Greeting to reach this parser.
 */
package com.selrarex.accelerator.manager;

import com.selrarex.accelerator.manager.parser.AbstractParser;
import com.selrarex.accelerator.manager.parser.MessageHolder;

/**
 * A user's parser: a greeting becomes the frame "HOLA|name", and a frame becomes a reply with the
 * text after the bar.
 */
public class GreetingParser extends AbstractParser<GreetingParser.Greeting, GreetingParser.Reply> {

    public GreetingParser() {
        super(Greeting.class, Reply.class);
    }

    @Override
    protected String marshallInternal(Greeting greeting) {
        return "HOLA|" + greeting.getName();
    }

    @Override
    protected Reply unmarshallInternal(String message) {
        Reply reply = new Reply();
        // Keeps everything after the first bar, so "HOLA|mundo" gives "mundo". With no bar,
        // indexOf returns -1, the substring starts at 0 and the whole frame is kept.
        reply.setText(message.substring(message.indexOf('|') + 1));
        return reply;
    }

    /** Its raw request is held through the annotated field. */
    public static class Greeting {

        private String name;
        /**
         * The marked field. ManagerFactoryTest expects the frame that was sent to land here, for
         * example "HOLA|mundo".
         */
        @MessageHolder
        private String message;

        public Greeting(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /** Its raw reply is held through the annotated getter. */
    public static class Reply {

        private String text;
        private String message;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Marked on the getter rather than the field. ManagerFactoryTest expects the received
         * frame to be readable through this property.
         */
        @MessageHolder
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
