/*
 * Serializable entry for one home-screen item that accepts several JSON shapes. Gson alternate
 * names let icon and name take scene-style and banner-style keys, and with rule_id, scene_id and
 * scene_rule_type_id this class covers every key SceneBannerInfo holds. Alongside those it carries
 * resource ids, jump settings and a list of fee rules. All fields are stored and returned without
 * checks.
 */
package com.rensarix.fino.appMain.model.entity;

import com.google.gson.annotations.SerializedName;
import com.rensarix.fino.consume.entity.FeeRuleBean;

import java.io.Serializable;
import java.util.List;

public class IndexValueInfo implements Serializable {
    private String action_code; //按钮功能码值
    private String bind_resource_id;//场景pid
    private String ext_params;//附加参数
    /**
     * Gson fills this field from any of icon, scene_logo or logo; when a payload has several, the
     * one appearing last wins, and on output only the name icon is written.
     */
    @SerializedName(value = "icon", alternate = {"scene_logo", "logo"})
    private String icon;//大图标
    private String id;//pid
    /**
     * jump_type and resource_jump_page are ints that default to 0 when absent, so 0 also means a
     * missing value.
     */
    private int jump_type;//跳转页面类型
    /**
     * Unlike the other fields this one is camelCase, so its key must be spelled listFeeRule
     * exactly; it stays null when absent.
     */
    private List<FeeRuleBean> listFeeRule;//费控规则
    /**
     * Same scheme as icon: name, scene_name or title all fill this field, and only name is written
     * back out.
     */
    @SerializedName(value = "name", alternate = {"scene_name", "title"})
    private String name;//首页小图标名称
    private String resource_group_id;//对应离线包组件的pid
    private String resource_id;//模块pid
    private int resource_jump_page;//资源id跳转页面
    /**
     * rule_id, scene_id and scene_rule_type_id use the same keys as SceneBannerInfo, so those
     * values transfer without alternate names.
     */
    private String rule_id;//费用规则
    private String scene_id;//场景id
    private String scene_rule_type_id;//费用规则标记表
    private String small_icon;//小图标

    public String getAction_code() {
        return action_code;
    }

    public String getBind_resource_id() {
        return bind_resource_id;
    }

    public String getExt_params() {
        return ext_params;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getJump_type() {
        return jump_type;
    }

    public List<FeeRuleBean> getListFeeRule() {
        return listFeeRule;
    }

    public String getName() {
        return name;
    }

    public String getResource_group_id() {
        return resource_group_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public int getResource_jump_page() {
        return resource_jump_page;
    }

    public String getRule_id() {
        return rule_id;
    }

    public String getScene_id() {
        return scene_id;
    }

    public String getScene_rule_type_id() {
        return scene_rule_type_id;
    }

    public String getSmall_icon() {
        return small_icon;
    }



    public void setAction_code(String action_code) {
        this.action_code = action_code;
    }

    public void setBind_resource_id(String bind_resource_id) {
        this.bind_resource_id = bind_resource_id;
    }

    public void setExt_params(String ext_params) {
        this.ext_params = ext_params;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setListFeeRule(List<FeeRuleBean> listFeeRule) {
        this.listFeeRule = listFeeRule;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResource_group_id(String resource_group_id) {
        this.resource_group_id = resource_group_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_jump_page(int resource_jump_page) {
        this.resource_jump_page = resource_jump_page;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public void setScene_rule_type_id(String scene_rule_type_id) {
        this.scene_rule_type_id = scene_rule_type_id;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }
}
