/*
 * Both methods act on the HttpSession they are given and return nothing.
 */
package com.zaldedor.common.security.session;

import javax.servlet.http.HttpSession;

/**
 * HttpSession 序列化/反序列化
 */
public interface HttpSessionStore {
  void seriable(HttpSession session);
  void deseriable(HttpSession session);
}
