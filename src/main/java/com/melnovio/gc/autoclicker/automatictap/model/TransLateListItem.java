/*
 * Holds one translation row made of the original content, edited content, home-country content and
 * a template id. A new instance starts with three empty strings and template id 0.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import kotlin.jvm.internal.Intrinsics;

public final class TransLateListItem {
    private String content;
    private String editContent;
    private String home_country_content;
    /**
     * The id is a boxed Integer and its setter accepts null, so getTranslation_template_id can
     * return null despite the initial 0.
     */
    private Integer translation_template_id = 0;

    public TransLateListItem() {
        String empty = "";
        this.content = empty;
        this.editContent = empty;
        this.home_country_content = empty;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getEditContent() {
        return this.editContent;
    }

    public final String getHome_country_content() {
        return this.home_country_content;
    }

    public final Integer getTranslation_template_id() {
        return this.translation_template_id;
    }

    /**
     * content and editContent accept null without a check, while setHome_country_content rejects
     * it. That leaves home_country_content as the only string guaranteed non-null.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    public final void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public final void setHome_country_content(String home_country_content) {
        Intrinsics.checkNotNullParameter(home_country_content, "<set-?>");
        this.home_country_content = home_country_content;
    }

    public final void setTranslation_template_id(Integer translation_template_id) {
        this.translation_template_id = translation_template_id;
    }
}
