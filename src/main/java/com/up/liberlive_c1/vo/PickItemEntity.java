/*
 * Pairs a view type number with a PickCategoryVo and a PickStyleVo. The constructor takes all
 * three, and each has a plain getter and setter.
 */
package com.up.liberlive_c1.vo;

/**
 * 实体附加type
 */
public class PickItemEntity {
    public PickCategoryVo pickCategoryVo;
    public PickStyleVo pickStyleVo;
    public int viewType;

    /**
     * Either object may be passed as null; nothing here checks that the view type matches the
     * object given.
     */
    public PickItemEntity(int viewType, PickCategoryVo pickCategoryVo, PickStyleVo pickStyleVo) {
        this.viewType = viewType;
        this.pickCategoryVo = pickCategoryVo;
        this.pickStyleVo = pickStyleVo;
    }

    public PickCategoryVo getPickCategoryVo() {
        return pickCategoryVo;
    }

    public void setPickCategoryVo(PickCategoryVo pickCategoryVo) {
        this.pickCategoryVo = pickCategoryVo;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public PickStyleVo getPickStyleVo() {
        return pickStyleVo;
    }

    public void setPickStyleVo(PickStyleVo pickStyleVo) {
        this.pickStyleVo = pickStyleVo;
    }
}
