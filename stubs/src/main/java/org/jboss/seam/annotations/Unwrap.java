/*
 * Stand-in for JBoss Seam's @Unwrap (a host container that no registry here serves).
 */
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Unwrap
{
}
