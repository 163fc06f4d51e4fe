/*
 * Checks that the path given to RequiresPathPermission can be read back through reflection, which
 * works only with runtime retention.
 */
package com.zaldedor.common.security.shiro.authz.annotation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RequiresPathPermissionTest {

  @RequiresPathPermission("/admin/user")
  static class Guarded {
  }

  @Test
  void valueIsReadAtRuntime() {
    assertEquals("/admin/user", Guarded.class.getAnnotation(RequiresPathPermission.class).value());
  }
}
