/*
 * Serves the Word editor pages under /pageOffice, along with the callbacks the embedded editor
 * posts back to. pageWord builds sample data regions selected by the defineFlag parameter, asks
 * PageOfficeUtil for the control's HTML, and passes that HTML to the page_word view. saveFile and
 * saveData sit at the save URLs that PageOfficeUtil sets on the control, so their paths must match
 * those strings. The path of the opened file and the save directory both come from configuration.
 */
package com.zaldedor.common.pageoffice.controller;

import com.zaldedor.common.pageoffice.util.PageOfficeUtil;
import com.zaldedor.common.pageoffice.vo.DataRegionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/pageOffice")
public class PageOfficeController {

    /**
     * filePath is the document handed to webOpenWord. path is used as a plain string prefix for
     * saved file names, so it needs a trailing separator.
     */
    @Value("${pageoffice.filepath}")
    private String filePath;
    // 定义文档保存路径
    @Value("${pageoffice.savepath}")
    private String path;

    @RequestMapping(value = "/pageIndex", method = RequestMethod.GET)
    public ModelAndView pageIndex() {
        return new ModelAndView("page_index");
    }

    @GetMapping("/dataRegionDlg")
    public ModelAndView dataRegionDlg(){
        return new ModelAndView("dataRegionDlg");
    }
    @RequestMapping(value = "/pageWord", method = RequestMethod.GET)
    public ModelAndView pageWord(HttpServletRequest request, Map<String, Object> map) {
        // 1、0-打开指定数据区域、1-定义指定数据区域、2-所有都打开数据区域
        String defineFlag = request.getParameter("defineFlag");
        // A fixed user name is passed as the current user. webOpenWord throws if this is null or
        // empty.
        String userName = "张三";

        List<DataRegionVO> editDataRegionList = null;
        Map<String, String> defineDataRegionMap = null;
        // For flag "0", the loop runs i = 1..4 and builds regions A_pro1..A_pro4 holding
        // test1..test4, each with the edit flag set to 1, so all four are editable.
        if("0".equals(defineFlag)) {
            editDataRegionList = new ArrayList<>();
            DataRegionVO dataRegionVO = null;
            for(int i = 1; i < 5; i++) {
                dataRegionVO = new DataRegionVO();
                dataRegionVO.setDrName("A_pro" + i);
                dataRegionVO.setDrValue("test" + i);
                dataRegionVO.setIsEdit(1);
                editDataRegionList.add(dataRegionVO);
            }
        } else if("1".equals(defineFlag)) {
            // For flag "1", five definitions are built, PO_test0..PO_test4 mapped to "0".."4". Any
            // other flag, or no flag, leaves both inputs null, and webOpenWord then makes every
            // region in the document editable.
            defineDataRegionMap = new HashMap<>();
            for(int i = 0; i < 5; i++) {
                defineDataRegionMap.put("PO_test" + i, i + "");
            }
        }

        String pageOffice = "";
        // If opening fails, the exception is only printed and the view still renders, with an
        // empty control string.
        try {
            pageOffice = PageOfficeUtil.webOpenWord(request, "XXX开发平台", filePath, userName, editDataRegionList, defineDataRegionMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ModelAndView mv = new ModelAndView("page_word");
        mv.addObject("pageOffice", pageOffice);
        return mv;
    }

    /**
     * 此方法为PageOffice服务器端的文档保存处理方法。
     */
    @RequestMapping("/saveFile")
    public void saveFile(HttpServletRequest request, HttpServletResponse response) {
        // The returned map holds only the dataRegionNames form field. Any failure, including a
        // rejected file name, answers 500 so the editor sees that the save did not go through.
        try {
            // 最后一个参数为要读取的表单字段名，多个以逗号分隔
            Map<String,String>  data = PageOfficeUtil.saveFile(request, response, path, "dataRegionNames");
            System.out.println(data);
        } catch (Exception e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * 此方法SaveDataPage用于保存数据区域
     */
    @RequestMapping("/saveData")
    public void saveData(HttpServletRequest request, HttpServletResponse response) {
        // There is no catch here, so any exception from reading the posted regions propagates to
        // Spring's error handling.
        Map<String,String>  data = PageOfficeUtil.saveData(request, response);
        System.out.println(data);
    }
}
