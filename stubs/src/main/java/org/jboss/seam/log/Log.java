/*
 * Stand-in for JBoss Seam's Log (a host container that no registry here serves): writes to
 * java.util.logging.
 */
package org.jboss.seam.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class with debug only; Seam's Log is an interface that also has info, warn, error and other
 * levels.
 */
public class Log
{

    private final Logger logger;

    Log(String name)
    {
        this.logger = Logger.getLogger(name);
    }

    /**
     * #0, #1 … in the message are replaced by the params.
     */
    public void debug(Object message, Object... params)
    {
        if (logger.isLoggable(Level.FINE)) {
            String text = String.valueOf(message);
            for (int i = params.length - 1; i >= 0; i--) {
                text = text.replace("#" + i, String.valueOf(params[i]));
            }
            logger.fine(text);
        }
    }

}
