/*
 * Stand-in for JBoss Seam's ScopeType (a host container that no registry here serves).
 */
package org.jboss.seam;

/**
 * Only APPLICATION is declared here; Seam's ScopeType also has SESSION, CONVERSATION, EVENT and
 * other scopes.
 */
public enum ScopeType
{

    APPLICATION

}
