/*
 * Stand-in for JBoss Seam's Logging (a host container that no registry here serves).
 */
package org.jboss.seam.log;

public class Logging
{

    public static Log getLog(Class<?> clazz)
    {
        return new Log(clazz.getName());
    }

}
