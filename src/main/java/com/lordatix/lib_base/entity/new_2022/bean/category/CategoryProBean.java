/*
 * Holds one top-level goods category with its name and picture, plus a list of second-level
 * categories that each have their own id, name and picture. OpenApiCategoryData writes lists of
 * these to JSON and reads them back with the same Gson instance, so the field names and types here
 * define the cached format, and a renamed or retyped field no longer matches data cached before
 * the change.
 */
package com.lordatix.lib_base.entity.new_2022.bean.category;

import java.util.List;

/**
 * 商品分类: 一级分类 cid/cname/cpic 和二级分类列表.
 */
public class CategoryProBean {

    private int cid;
    private String cname;
    private String cpic;
    /**
     * Null when the source JSON has no such key; an empty JSON array gives an empty list instead.
     */
    private List<SubcategoriesDTO> subcategories;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCpic() {
        return cpic;
    }

    public void setCpic(String cpic) {
        this.cpic = cpic;
    }

    public List<SubcategoriesDTO> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<SubcategoriesDTO> subcategories) {
        this.subcategories = subcategories;
    }

    public static class SubcategoriesDTO {

        private int subcid;
        private String subcname;
        private String scpic;

        public int getSubcid() {
            return subcid;
        }

        public void setSubcid(int subcid) {
            this.subcid = subcid;
        }

        public String getSubcname() {
            return subcname;
        }

        public void setSubcname(String subcname) {
            this.subcname = subcname;
        }

        public String getScpic() {
            return scpic;
        }

        public void setScpic(String scpic) {
            this.scpic = scpic;
        }
    }
}
