/*
 * Stand-in for JBoss Seam's @Create (a host container that no registry here serves).
 */
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Create
{
}
