/*
 * Groups eleven BaseJump targets, one per app entry point, behind plain getters and setters that
 * store and return each reference unchanged. The class is Serializable, but serializing an
 * instance succeeds only if every non-null BaseJump it holds is serializable too, since each is an
 * ordinary instance field. Unset targets stay null, so callers must check each one before using
 * it.
 */
package com.lordatix.lib_base.entity.new_2022.bean.config;

import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field changes it, and instances serialized before the change can no longer be read
 * back.
 */
public class LocalUrlBean implements Serializable {

    /**
     * 帮你买
     */
    BaseJump helpBuy;

    /**
     * 帮你识
     */
    BaseJump helpIdentify;

    /**
     * 限时秒杀
     */
    BaseJump flashsale;

    /**
     * 品牌热卖
     */
    BaseJump brandsales;

    /**
     * Unlike its neighbours this field carries no description; the sxyDetail_205 and sxyDetail_246
     * fields below are separate targets with their own accessors, not derived from it.
     */
    BaseJump sxy;

    /**
     * 新版帮助中心
     */
    BaseJump newHelpCenter;

    /**
     * 常见问答
     */
    BaseJump familiarAsk;

    /**
     * 高校商学院，佣金赚钱和权益赚钱3
     */
    BaseJump rightsAndPrivileges;

    /**
     * 商学院急需
     */
    BaseJump sxyDetail_205;

    /**
     * 商学院权益
     */
    BaseJump sxyDetail_246;

    /**
     * 签到跳转
     */
    BaseJump signIn;

    public BaseJump getHelpBuy() {
        return helpBuy;
    }

    public void setHelpBuy(BaseJump helpBuy) {
        this.helpBuy = helpBuy;
    }

    public BaseJump getHelpIdentify() {
        return helpIdentify;
    }

    public void setHelpIdentify(BaseJump helpIdentify) {
        this.helpIdentify = helpIdentify;
    }

    public BaseJump getFlashsale() {
        return flashsale;
    }

    public void setFlashsale(BaseJump flashsale) {
        this.flashsale = flashsale;
    }

    public BaseJump getBrandsales() {
        return brandsales;
    }

    public void setBrandsales(BaseJump brandsales) {
        this.brandsales = brandsales;
    }

    public BaseJump getSxy() {
        return sxy;
    }

    public void setSxy(BaseJump sxy) {
        this.sxy = sxy;
    }

    public BaseJump getNewHelpCenter() {
        return newHelpCenter;
    }

    public void setNewHelpCenter(BaseJump newHelpCenter) {
        this.newHelpCenter = newHelpCenter;
    }

    public BaseJump getFamiliarAsk() {
        return familiarAsk;
    }

    public void setFamiliarAsk(BaseJump familiarAsk) {
        this.familiarAsk = familiarAsk;
    }

    public BaseJump getRightsAndPrivileges() {
        return rightsAndPrivileges;
    }

    public void setRightsAndPrivileges(BaseJump rightsAndPrivileges) {
        this.rightsAndPrivileges = rightsAndPrivileges;
    }

    public BaseJump getSxyDetail_205() {
        return sxyDetail_205;
    }

    public void setSxyDetail_205(BaseJump sxyDetail_205) {
        this.sxyDetail_205 = sxyDetail_205;
    }

    public BaseJump getSxyDetail_246() {
        return sxyDetail_246;
    }

    public void setSxyDetail_246(BaseJump sxyDetail_246) {
        this.sxyDetail_246 = sxyDetail_246;
    }

    public BaseJump getSignIn() {
        return signIn;
    }

    public void setSignIn(BaseJump signIn) {
        this.signIn = signIn;
    }
}
