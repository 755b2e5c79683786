/*
 * Groups a list of PickStyleVo entries under one category name. The list is stored by reference,
 * so later changes to it show here.
 */
package com.up.liberlive_c1.vo;

import java.util.List;

public class PickStyleListVo {
    public String category;
    public List<PickStyleVo> pickStyleVos;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<PickStyleVo> getPickStyleVos() {
        return pickStyleVos;
    }

    public void setPickStyleVos(List<PickStyleVo> pickStyleVos) {
        this.pickStyleVos = pickStyleVos;
    }
}
