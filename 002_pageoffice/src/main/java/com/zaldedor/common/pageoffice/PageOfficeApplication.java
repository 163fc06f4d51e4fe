/*
 * Starts the Spring Boot application for the document-editor endpoints, excluding Spring
 * Security's servlet auto-configuration so that no default security filter chain is set up.
 */
package com.zaldedor.common.pageoffice;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.SecurityAutoConfiguration;

//忽略security
@SpringBootApplication(exclude = {SecurityAutoConfiguration.class})
public class PageOfficeApplication {
    public static void main(String[] args) {
        SpringApplication.run(PageOfficeApplication.class, args);
    }
}
