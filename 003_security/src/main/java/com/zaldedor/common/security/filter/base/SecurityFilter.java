/*
 * Contract for one filter step that handles a servlet request and response and may throw
 * IOException or ServletException.
 */
package com.zaldedor.common.security.filter.base;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface SecurityFilter {
  void doFilterInvoke(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException;
}
