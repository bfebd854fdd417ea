/*
 * Serializable holder for one scene banner entry: six string fields, each with a plain getter and
 * setter that do no checks or conversion.
 */
package com.rensarix.fino.appMain.model;

import java.io.Serializable;

public class SceneBannerInfo implements Serializable{
    /**
     * Field names keep their snake_case spelling, so a reflection-based mapper such as Gson binds
     * them only to keys spelled exactly the same, and renaming a field breaks that binding.
     */
    private String rule_id;
    private String rule_name;
    private String scene_id;
    /**
     * IndexValueInfo reads these same scene_logo and scene_name keys into its icon and name fields
     * through alternate names.
     */
    private String scene_logo;
    private String scene_name;
    private String scene_rule_type_id;

    public String getRule_id() {
        return rule_id;
    }

    public String getRule_name() {
        return rule_name;
    }

    public String getScene_id() {
        return scene_id;
    }

    public String getScene_logo() {
        return scene_logo;
    }

    public String getScene_name() {
        return scene_name;
    }

    public String getScene_rule_type_id() {
        return scene_rule_type_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public void setRule_name(String rule_name) {
        this.rule_name = rule_name;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public void setScene_logo(String scene_logo) {
        this.scene_logo = scene_logo;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public void setScene_rule_type_id(String scene_rule_type_id) {
        this.scene_rule_type_id = scene_rule_type_id;
    }
}
