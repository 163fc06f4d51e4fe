/*
 * Wraps the PageOffice library to open a Word document in the browser control and to read back
 * what the control submits. webOpenWord configures the control and a WordDocument writer from two
 * optional inputs: a list of named regions to fill and lock or unlock, and a map of region
 * definitions offered to the user. It returns the HTML that embeds the control. saveFile and
 * saveData run behind the save URLs that webOpenWord sets, and each returns values keyed by name.
 */
package com.zaldedor.common.pageoffice.util;

import com.zaldedor.common.pageoffice.vo.DataRegionVO;
import com.zhuozhengsoft.pageoffice.BorderStyleType;
import com.zhuozhengsoft.pageoffice.FileSaver;
import com.zhuozhengsoft.pageoffice.OpenModeType;
import com.zhuozhengsoft.pageoffice.PageOfficeCtrl;
import com.zhuozhengsoft.pageoffice.ThemeType;
import com.zhuozhengsoft.pageoffice.wordreader.DataRegion;
import com.zhuozhengsoft.pageoffice.wordwriter.WordDocument;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageOfficeUtil {

    /**
     * 打开word文件
     *
     * @param request
     * @param caption           显示标题
     * @param filePath          文件路径
     * @param currentUser       当前用户名
     * @param editDataRegionList    必须为数据区域（bookmark） 可编辑属性
     * @param defineDataRegionMap   程序控制的数据区域（DefiineBookmark）
     * @return
     * @throws Exception
     */
    public static String webOpenWord(HttpServletRequest request, String caption, String filePath, String currentUser, List<DataRegionVO> editDataRegionList, Map<String, String> defineDataRegionMap) throws Exception{


        // Both checks run before any library object is created, so a missing path or user fails
        // fast with an exception.
        if (null == filePath || "".equals(filePath)) {
            throw new Exception("文件路径不能为空！");
        }
        if (null == currentUser || "".equals(currentUser)) {
            throw new Exception("用户不能为空！");
        }
        WordDocument doc = new WordDocument();
        PageOfficeCtrl poCtrl = new PageOfficeCtrl(request);
        //1、设置自定义工具栏标签名称
        poCtrl.addCustomToolButton("保存", "save", 1);
        //2、定义数据区域
        if (null != editDataRegionList && editDataRegionList.size() > 0) {
            // 显示菜单栏
            poCtrl.setMenubar(true);
            // 提供给程序端保存数据区域的页面 适用于 bookmark  dataRegion
            poCtrl.setSaveDataPage("/pageOffice/saveData");
            // A non-empty list takes precedence over the map's effect on editing: only the listed
            // regions get values and edit flags, and the menu bar is shown.
            setDataRegion(doc, editDataRegionList);
        }else if(null == defineDataRegionMap) {
            // 提供给程序端保存数据区域的页面 适用于 bookmark  dataRegion
            poCtrl.setSaveDataPage("/pageOffice/saveData");
            // This branch runs only when the list is null or empty and no map is given, so every
            // region becomes editable. An empty list together with a non-null map skips both
            // branches, and then no save-data page is set.
            doc.setEnableAllDataRegionsEditing(true);
        }

        //3、定义标签
        if (null != defineDataRegionMap && defineDataRegionMap.size() > 0) {
            // An empty map adds neither the button nor any definitions, but because it is non-null
            // it has already kept the all-editable branch from running.
            poCtrl.addCustomToolButton("定义数据区域", "showDefineDataRegions", 3);
            for (String key : defineDataRegionMap.keySet()) {
                doc.getTemplate().defineDataRegion(key, defineDataRegionMap.get(key));
            }
        }
        //4、全屏
        poCtrl.addCustomToolButton("全屏/还原", "isFullScreen", 4);
        //close
        poCtrl.addCustomToolButton("关闭","close", 21);

        poCtrl.setTheme(ThemeType.Office2010);
        poCtrl.setBorderStyle(BorderStyleType.BorderThin);
        // 设置服务器页面
        poCtrl.setServerPage("/poserver.zz");
        // 设置文档保存页面
        poCtrl.setSaveFilePage("/pageOffice/saveFile");
        // 隐藏复制
        poCtrl.setAllowCopy(false);
        poCtrl.setCaption(caption);
        // The writer carries the region settings above into the opened document.
        poCtrl.setWriter(doc);
        //设置文档打开后的js回调方法
        poCtrl.setJsFunction_AfterDocumentOpened("afterDocumentOpened");
        //打开文档
        poCtrl.webOpen(filePath, OpenModeType.docSubmitForm, currentUser);
        // The tag id and the id passed to getHtmlCode use the same literal, PageOfficeCtrl1.
        poCtrl.setTagId("PageOfficeCtrl1");
        return poCtrl.getHtmlCode("PageOfficeCtrl1");
    }

    /**
     * 此方法saveData用于保存数据区域 返回值 Map<数据区域的名称,数据区域的值>
     *
     * @param request
     * @param response
     */
    public static Map<String, String> saveData(HttpServletRequest request, HttpServletResponse response) {
        // This reader WordDocument parses the data posted to the save-data page. If two regions
        // share a name, the later one overwrites the earlier one in the map.
        com.zhuozhengsoft.pageoffice.wordreader.WordDocument doc = new com.zhuozhengsoft.pageoffice.wordreader.WordDocument(request, response);
        List<DataRegion> dataRegions = doc.getDataRegions();
        Map<String, String> map = new HashMap<>();
        for (DataRegion dr : dataRegions) {
            map.put(dr.getName(), dr.getValue());
        }
        // The reader is closed only after every region has been read.
        doc.close();
        return map;
    }

    /**
     * 保存文档并获取其数据区域  返回值 Map<数据区域的名称,数据区域的值>
     *
     * @param request
     * @param response
     * @param path
     * @param paramIds
     * @return
     * @throws Exception
     */
    public static Map<String, String> saveFile(HttpServletRequest request, HttpServletResponse response, String path, String paramIds) throws Exception {
        if (null == path || "".equals(path)) {
            throw new Exception("文件保存路径不能为空！");
        }
        FileSaver fs = new FileSaver(request, response);
        // The target is built by plain concatenation. For example, path "/data/save/" with name
        // "a.doc" gives /data/save/a.doc. If the trailing slash is left off, the result is
        // /data/savea.doc, which fails the check below.
        String target = path + fs.getFileName();
        Path basePath = Paths.get(path).toAbsolutePath().normalize();
        Path targetPath = Paths.get(target).toAbsolutePath().normalize();
        // Both paths are normalized before comparison. A name such as "../x.doc" resolves to
        // /data/x.doc, which lies outside /data/save, and is rejected. A name that resolves to the
        // directory itself is rejected too.
        if (!targetPath.startsWith(basePath) || targetPath.equals(basePath)) {
            throw new Exception("文件名不合法！");
        }
        fs.saveToFile(target);
        Map<String, String> map = new HashMap<>();
        //一次性获取各表单字段的值
        if (null != paramIds && !"".equals(paramIds)) {
            // The split does not trim, so "a, b" asks for the fields "a" and " b". A repeated id
            // simply overwrites its own entry.
            String[] paramIdArr = paramIds.split(",");
            for (String paramId : paramIdArr) {
                map.put(paramId, fs.getFormField(paramId));
            }
        }
        // Form fields are read before the saver is closed.
        fs.close();
        return map;
    }

    /**
     * 数据区域的实现
     *
     * @param doc
     * @param editDataRegionList
     */
    public static void setDataRegion(WordDocument doc, List<DataRegionVO> editDataRegionList) {
        for (DataRegionVO dr : editDataRegionList) {
            com.zhuozhengsoft.pageoffice.wordwriter.DataRegion dataRegion = doc.openDataRegion(dr.getDrName());
            // Only 0 locks a region, and any other number leaves it editable. A null flag would
            // throw a NullPointerException when it is unboxed for this comparison.
            if (dr.getIsEdit() == 0) {
                dataRegion.setEditing(false);
            } else {
                dataRegion.setEditing(true);
            }
            dataRegion.setValue(dr.getDrValue());
        }
    }
}
