/*
 * Drives the running app over HTTP on a random port to check the index, the Word editing page, the
 * data-region dialog, the served script, the seal login and the save endpoint, then calls
 * PageOfficeUtil directly with mock requests to check its argument validation messages.
 */
package com.zaldedor.common.pageoffice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldedor.common.pageoffice.util.PageOfficeUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class PageOfficeApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void pageIndexOffersTheThreeModes() {
        String body = rest.getForObject("/pageOffice/pageIndex", String.class);
        assertTrue(body.contains("/pageoffice.js"));
        // Flags 0, 1 and 2 must each have their own link on the index page.
        for (int flag = 0; flag < 3; flag++) {
            assertTrue(body.contains("/pageOffice/pageWord?defineFlag=" + flag));
        }
    }

    @Test
    void pageWordOpensTheShippedDocument() {
        // defineFlag=0 with the default document path must open the file and embed the
        // PageOfficeCtrl1 object.
        ResponseEntity<String> page = rest.getForEntity("/pageOffice/pageWord?defineFlag=0", String.class);
        assertEquals(HttpStatus.OK, page.getStatusCode());
        assertTrue(page.getBody().contains("<object id=\"PageOfficeCtrl1\""));
    }

    @Test
    void dataRegionDialogAsksTheParentPage() {
        String body = rest.getForObject("/pageOffice/dataRegionDlg", String.class);
        assertTrue(body.contains("CallParentFunc(\"getDefineNames()\")"));
    }

    @Test
    void pageOfficeServletServesItsScript() {
        ResponseEntity<String> script = rest.getForEntity("/pageoffice.js", String.class);
        assertEquals(HttpStatus.OK, script.getStatusCode());
        assertTrue(script.getBody().length() > 0);
    }

    @Test
    void sealLoginTakesOnlyTheConfiguredPassword() {
        ResponseEntity<String> ok = loginSeal("123456");
        // A 302 redirect to adminseal.zz marks a successful login; only the path is compared, so
        // the random server's host and port don't matter.
        assertEquals(HttpStatus.FOUND, ok.getStatusCode());
        assertTrue(ok.getHeaders().getLocation().getPath().endsWith("/adminseal.zz"));
        ResponseEntity<String> refused = loginSeal("wrong");
        // A refused login is not redirected: it returns 200 and shows the error text on the same
        // page.
        assertEquals(HttpStatus.OK, refused.getStatusCode());
        assertTrue(refused.getBody().contains("用户名或密码错误"));
    }

    private ResponseEntity<String> loginSeal(String password) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("TextUserName", "admin");
        form.add("TextPassword", password);
        return rest.postForEntity("/loginseal.zz", form, String.class);
    }

    @Test
    void saveFileReportsAFailedSave() {
        // A post with no body must fail with 500, so a failed save is not reported as success.
        ResponseEntity<String> saved = rest.postForEntity("/pageOffice/saveFile", null, String.class);
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, saved.getStatusCode());
    }

    @Test
    void utilRejectsEmptyPathsAndUser() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // Each call leaves exactly one required argument missing, first an empty path, then a null
        // user, then a null save path, so the message pins down which check fired.
        assertEquals("文件路径不能为空！", assertThrows(Exception.class,
                () -> PageOfficeUtil.webOpenWord(request, "t", "", "张三", null, null)).getMessage());
        assertEquals("用户不能为空！", assertThrows(Exception.class,
                () -> PageOfficeUtil.webOpenWord(request, "t", "file://doc/PageOfficeTest.docx", null, null, null)).getMessage());
        assertEquals("文件保存路径不能为空！", assertThrows(Exception.class,
                () -> PageOfficeUtil.saveFile(request, new MockHttpServletResponse(), null, "dataRegionNames")).getMessage());
    }
}
