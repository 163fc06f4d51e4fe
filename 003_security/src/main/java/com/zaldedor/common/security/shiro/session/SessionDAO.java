/*
 * Extends the Shiro SessionDAO with two getActiveSessions overloads that take an includeLeave
 * flag; the longer one also takes a principal and a session.
 */
package com.zaldedor.common.security.shiro.session;

import java.util.Collection;

import org.apache.shiro.session.Session;

public interface SessionDAO extends org.apache.shiro.session.mgt.eis.SessionDAO {
  Collection<Session> getActiveSessions(boolean includeLeave);
  Collection<Session> getActiveSessions(boolean includeLeave, Object principal, Session filterSession);
}
