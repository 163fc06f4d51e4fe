/*
 * Registers two PageOffice library servlets with the embedded container, both given the same
 * system path from configuration. The first serves the editor's server endpoint along with its
 * client scripts, stylesheet and installers. The second handles seal administration, seal image
 * and seal login requests, and also receives the configured admin password.
 */
package com.zaldedor.common.pageoffice.config;

import com.zhuozhengsoft.pageoffice.poserver.AdminSeal;
import com.zhuozhengsoft.pageoffice.poserver.Server;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PageOfficeConfig {

    /**
     * Neither property has a default, so if either is missing the placeholder cannot be resolved
     * and the application context fails to start.
     */
    @Value("${pageoffice.posyspath}")
    private String poSysPath;
    @Value("${pageoffice.popassword}")
    private String poPassWord;
    /**
     * 配置 pageoffice 的启动 servlet
     *
     * @return ServletRegistrationBean
     */
    @Bean
    public ServletRegistrationBean servletRegistrationBean() {
        Server poserver = new Server();
        poserver.setSysPath(poSysPath);
        ServletRegistrationBean srb = new ServletRegistrationBean(poserver);
        // One Server instance serves every URL below, and PageOfficeUtil.webOpenWord points the
        // control's server page at /poserver.zz, so the two must stay in step.
        srb.addUrlMappings("/poserver.zz");
        srb.addUrlMappings("/posetup.exe");
        srb.addUrlMappings("/pageoffice.js");
        srb.addUrlMappings("/jquery.min.js");
        srb.addUrlMappings("/pobstyle.css");
        srb.addUrlMappings("/sealsetup.exe");
        return srb;
    }
    /**
     * 配置印章 servlet
     *
     * @return ServletRegistrationBean
     */
    @Bean
    public ServletRegistrationBean servletRegistrationBean2() {
        AdminSeal adminSeal = new AdminSeal();
        adminSeal.setAdminPassword(poPassWord);
        adminSeal.setSysPath(poSysPath);
        // The seal servlet shares poSysPath with the editor servlet above.
        ServletRegistrationBean srb = new ServletRegistrationBean(adminSeal);
        srb.addUrlMappings("/adminseal.zz");
        srb.addUrlMappings("/sealimage.zz");
        srb.addUrlMappings("/loginseal.zz");
        return srb;
    }
}
