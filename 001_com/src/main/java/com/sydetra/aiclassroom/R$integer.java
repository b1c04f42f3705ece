/*
 * Names five int constants with consecutive values 2131361801 to 2131361805 in name order; the
 * private constructor blocks instances.
 */
package com.sydetra.aiclassroom;

public final class R$integer {
    public static final int ease_avatar_shape_type = 2131361801;
    public static final int ease_chat_item_timestamp_dismiss_interval = 2131361802;
    public static final int ease_chat_message_recall_period = 2131361803;
    public static final int ease_group_member_max_count = 2131361804;
    public static final int ease_input_edit_text_max_lines = 2131361805;

    private R$integer() {
    }
}
