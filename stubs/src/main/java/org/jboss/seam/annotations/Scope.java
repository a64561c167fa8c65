/*
 * Stand-in for JBoss Seam's @Scope (a host container that no registry here serves).
 */
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jboss.seam.ScopeType;

@Retention(RetentionPolicy.RUNTIME)
public @interface Scope
{

    ScopeType value();

}
