/*
 * Carries one named region for PageOfficeUtil.setDataRegion: its name, the value to write, and an
 * edit flag.
 */
package com.zaldedor.common.pageoffice.vo;

public class DataRegionVO {

    private String drName;
    private String drValue;
    /**
     * Defaults to 1, so a region built without calling setIsEdit stays editable.
     */
    private Integer isEdit = 1;

    public String getDrName() {
        return drName;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public String getDrValue() {
        return drValue;
    }

    public void setDrValue(String drValue) {
        this.drValue = drValue;
    }

    public Integer getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Integer isEdit) {
        this.isEdit = isEdit;
    }
}
