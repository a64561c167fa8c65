/*
 * Stand-in for JBoss Seam's @BypassInterceptors (a host container that no registry here serves);
 * the stand-in has no interceptors, so it only marks the class.
 */
package org.jboss.seam.annotations.intercept;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BypassInterceptors
{
}
