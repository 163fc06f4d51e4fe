/*
 * Starts the app on a random port with the document path pointing at a file that isn't there, and
 * checks that pageWord then renders its save script without the editor control.
 */
package com.zaldedor.common.pageoffice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "pageoffice.filepath=file://doc/missing.docx")
class MissingDocumentTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void pageWordWithoutTheDocumentHasNoControl() {
        String body = rest.getForObject("/pageOffice/pageWord?defineFlag=0", String.class);
        // The page still renders, so a missing file drops only the control, not the whole
        // response.
        assertTrue(body.contains("WebSave()"));
        assertFalse(body.contains("<object id=\"PageOfficeCtrl1\""));
    }
}
