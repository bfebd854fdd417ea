/*
 * Fixed set of two card buttons, each bundling a title, a short description, an icon resource, a
 * text color, a start and an end color, and a background resource.
 */
package com.rensarix.fino.appMain.model.entity;

import com.rensarix.fino.R;

public enum CardBtnType {
    /**
     * Colors are hex strings in #RRGGBB form, and icons are R.mipmap resource ints.
     */
    TYPE_BILL("快速提单", "简单便捷", R.mipmap.button_post_icon,"#FFFFFF","#3489EA","#76B6FF",R.mipmap.button_post),
    TYPE_INVOICE("我的票夹", "方便迅速", R.mipmap.button_input_icon,"#FFFFFF","#EFB915","#FFD339",R.mipmap.button_input);

    private String title;
    private String desc;
    private int icon;
    private String txtColor;
    private String startColor;
    private String endColor;
    private int bgIcon;

    /**
     * Arguments are positional: swapping any two of the four color strings, or the two int
     * resources, still compiles, so match the order to the field list.
     */
    CardBtnType(String title, String desc, int icon, String txtColor, String startColor, String endColor, int bgIcon) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.txtColor = txtColor;
        this.startColor = startColor;
        this.endColor = endColor;
        this.bgIcon = bgIcon;
    }

    public int getBgIcon() {
        return bgIcon;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndColor() {
        return endColor;
    }

    public int getIcon() {
        return icon;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTxtColor() {
        return txtColor;
    }

    /**
     * Each enum constant is a single shared instance, so these setters change the value for every
     * user of that constant for the rest of the process.
     */
    public void setBgIcon(int bgIcon) {
        this.bgIcon = bgIcon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }
}
