/*
 * Describes one notice. Its text, creation time, id and type are fixed at construction, while its
 * read value and edit flag can change afterwards. Being Serializable, all six fields travel
 * together through Java serialization.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NoticeModel implements Serializable {
    private final String content;
    private final long created_at;
    private final String id;
    private Boolean isEdit;
    private final int type;
    /**
     * user_read is a plain int changed through setUser_read, and the code sets no range for it.
     */
    private int user_read;

    public NoticeModel(String content, long created_at, String id, int type, int user_read, Boolean isEdit) {
        // Only content and id are null-checked. isEdit is a Boolean that may be null, so callers
        // of isEdit() must be ready for null.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(id, "id");
        this.content = content;
        this.created_at = created_at;
        this.id = id;
        this.type = type;
        this.user_read = user_read;
        this.isEdit = isEdit;
    }

    // Bit 0x20 of mask selects the default for isEdit.
    public NoticeModel(String content, long created_at, String id, int type, int user_read, Boolean isEdit, int mask, DefaultConstructorMarker constructorMarker) {
        // Example: with mask 32, any isEdit argument becomes Boolean.FALSE. With mask 0, the
        // argument passes through unchanged, null included. constructorMarker is never read.
        this(content, created_at, id, type, user_read, (mask & 32) != 0 ? Boolean.FALSE : isEdit);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getCreated_at() {
        return this.created_at;
    }

    public final String getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final int getUser_read() {
        return this.user_read;
    }

    public final Boolean isEdit() {
        return this.isEdit;
    }

    public final void setEdit(Boolean isEdit) {
        this.isEdit = isEdit;
    }

    public final void setUser_read(int user_read) {
        this.user_read = user_read;
    }
}
