/*
 * Binds a GroupEntity into a group row of an expandable list, filling in its title, subtitle,
 * badge, icon, arrow and tinted background. It also turns the row's arrow between 0 and 90 degrees
 * when the list library calls expand or collapse. setGroupInfo picks the look from hasBuy and
 * tagPart: a row with neither hasBuy 1 nor tagPart 2 gets gray text, gray icons, a gray arrow and
 * the lessonBgColor tint. Every other row gets normal colors and a tint chosen by iconType. Image
 * URLs come from the entity's optional uiConfig; when it is null, the loader is given null.
 */
package com.tellatec.talnonor.detail.ui.contents;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.detail.data.model.GroupEntity;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import com.tellatec.helper.ImageLoader;
import com.bumptech.glide.RequestManager;

import app.core.AppHolder;

public class ContentsGroupViewHolder extends GroupViewHolder {
    private View container;
    private ImageView icon, arrow, ivTry;
    private TextView title, subTitle;

    private Context context;

    public ContentsGroupViewHolder(View itemView) {
        super(itemView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Kept so that each bind can call ImageLoader.with without looking the context up again.
        context = itemView.getContext();
        // The whole row view; setGroupInfo replaces its background with a tinted drawable on every
        // bind.
        container = itemView;
        icon = itemView.findViewById(R.id.content_item_icon);
        arrow = itemView.findViewById(R.id.content_item_arrow);
        ivTry = itemView.findViewById(R.id.content_item_try);
        title = itemView.findViewById(R.id.content_item_title);
        subTitle = itemView.findViewById(R.id.content_item_subtitle);
    }

    /**
     * The arrow animates from 90 to 0 degrees over 400 ms around its center only when clickIndex
     * is set and equals position. clickIndex is then reset to -1, so a later rebind of the same
     * position snaps instead of replaying the animation.
     */
    private void animateCollapse(int position) {
        if (clickIndex != -1 && clickIndex == position) {
            // The static rotation is zeroed first because the RotateAnimation is applied on top of
            // it; a leftover 90 would shift both ends of the animation.
            arrow.setRotation(0f);
            RotateAnimation rotate = new RotateAnimation(90, 0, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(400);
            // With fillAfter, the arrow stays at the end angle after the 400 ms run instead of
            // jumping back.
            rotate.setFillAfter(true);
            arrow.setAnimation(rotate);
            clickIndex = -1;
        } else {
            // A fillAfter animation left on the view would keep overriding the rotation, so it is
            // cleared before the arrow is set to the collapsed 0 degrees.
            arrow.clearAnimation();
            arrow.setRotation(0f);
        }
    }

    /**
     * This mirrors animateCollapse: it animates 0 to 90 degrees only for the matching clickIndex
     * and otherwise snaps the arrow to 90.
     */
    private void animateExpand(int position) {
        if (clickIndex != -1 && clickIndex == position) {
            // Without this reset, an arrow already at 90 would run the 0 to 90 animation from 90
            // and end at 180.
            arrow.setRotation(0f);
            RotateAnimation rotate = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(400);
            rotate.setFillAfter(true);
            arrow.setAnimation(rotate);
            clickIndex = -1;
        } else {
            arrow.clearAnimation();
            // A rebind of an already expanded group takes this path, so the arrow shows 90 degrees
            // without animating.
            arrow.setRotation(90f);
        }
    }

    /**
     * A group that is not a GroupEntity leaves every view as the previous bind of this recycled
     * holder set it.
     */
    public void setGroupInfo(ExpandableGroup group) {
        if (group instanceof GroupEntity) {
            GroupEntity groupEntity = (GroupEntity) group;

            title.setText(groupEntity.getTitle());
            subTitle.setText(groupEntity.subTitle);
            // A tagPart 2 row shows freeIcon whatever hasBuy is. A tagPart 3 row shows expIcon
            // only when hasBuy is 1. Any other row hides the badge, which has to be done
            // explicitly because holders are reused.
            if(groupEntity.tagPart == 2){//限免
                ivTry.setVisibility(View.VISIBLE);
                RequestManager imageLoader = ImageLoader.with(context);
                imageLoader.load(groupEntity.uiConfig != null ? groupEntity.uiConfig.freeIcon : null).into(ivTry);
            }else if(groupEntity.tagPart == 3 && groupEntity.hasBuy == 1){//体验
                ivTry.setVisibility(View.VISIBLE);
                RequestManager imageLoader = ImageLoader.with(context);
                imageLoader.load(groupEntity.uiConfig != null ? groupEntity.uiConfig.expIcon : null).into(ivTry);
            }else{
                ivTry.setVisibility(View.GONE);
            }

            // The locked look applies when hasBuy is not 1 and tagPart is not 2. For example,
            // hasBuy 0 with tagPart 3 gets gray text, while hasBuy 0 with tagPart 2 gets the
            // normal look.
            if (groupEntity.hasBuy != 1&&groupEntity.tagPart!=2) {
                title.setTextColor(AppHolder.getInstance().app.getResources().getColor(R.color.item_study_part_unlock, null));
                subTitle.setTextColor(AppHolder.getInstance().app.getResources().getColor(R.color.item_study_part_unlock, null));
                // iconType 1 uses the ban icon set; any other value uses the jiang set. The gray
                // placeholder is shown while the image loads.
                if (groupEntity.iconType == 1) {//版面
                    RequestManager imageLoader = ImageLoader.with(context);
                    imageLoader.load(groupEntity.uiConfig != null ? groupEntity.uiConfig.banGrayIcon : null).placeholder(R.drawable.icon_study_ban_gray).into(icon);
                } else {//讲义
                    RequestManager imageLoader = ImageLoader.with(context);
                    imageLoader.load(groupEntity.uiConfig != null ? groupEntity.uiConfig.jiangGrayIcon : null).placeholder(R.drawable.icon_study_jiang_gray).into(icon);
                }
                arrow.setImageResource(R.drawable.icon_content_arrow_gray);
                // The tint is lessonBgColor when it is non-empty, otherwise white.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                Drawable drawable = itemView.getContext().getDrawable(R.drawable.bg_common_purple_10);
                if (groupEntity.uiConfig != null && !TextUtils.isEmpty(groupEntity.uiConfig.lessonBgColor)) {
                    drawable.setTint(Color.parseColor(groupEntity.uiConfig.lessonBgColor));
                } else {
                    drawable.setTint(Color.parseColor("#ffffff"));
                }
                container.setBackground(drawable);
            } else {
                title.setTextColor(AppHolder.getInstance().app.getResources().getColor(R.color.color_ff333333, null));
                subTitle.setTextColor(AppHolder.getInstance().app.getResources().getColor(R.color.color_666666, null));
                // The normal look picks the icon and background color by iconType: iconType 1 uses
                // banNormIcon and lessonBgColorBan, any other value uses jiangNormIcon and
                // lessonBgColorJiang. Both still use the gray placeholders.
                if (groupEntity.iconType == 1) {//版面
                    RequestManager imageLoader = ImageLoader.with(context);
                    imageLoader.load(groupEntity.uiConfig != null ? groupEntity.uiConfig.banNormIcon : null).placeholder(R.drawable.icon_study_ban_gray).into(icon);
                    Drawable drawable = itemView.getContext().getDrawable(R.drawable.bg_common_purple_10);
                    if (groupEntity.uiConfig != null && !TextUtils.isEmpty(groupEntity.uiConfig.lessonBgColorBan)) {
                        drawable.setTint(Color.parseColor(groupEntity.uiConfig.lessonBgColorBan));
                    } else {
                        drawable.setTint(Color.parseColor("#ffffff"));
                    }
                    container.setBackground(drawable);
                } else {
                    RequestManager imageLoader = ImageLoader.with(context);
                    imageLoader.load(groupEntity.uiConfig != null ? groupEntity.uiConfig.jiangNormIcon : null).placeholder(R.drawable.icon_study_jiang_gray).into(icon);
                    Drawable drawable = itemView.getContext().getDrawable(R.drawable.bg_common_purple_10);
                    if (groupEntity.uiConfig != null && !TextUtils.isEmpty(groupEntity.uiConfig.lessonBgColorJiang)) {
                        drawable.setTint(Color.parseColor(groupEntity.uiConfig.lessonBgColorJiang));
                    } else {
                        drawable.setTint(Color.parseColor("#ffffff"));
                    }
                    container.setBackground(drawable);
                }
                // The non-gray arrow is set here, after the branch, so both iconType cases share
                // it.
                arrow.setImageResource(R.drawable.icon_content_arrow);
            }
        }
    }

    /**
     * The list library calls collapse and expand with the group's position; whether the arrow
     * animates or snaps is decided by clickIndex in the animate methods.
     */
    @Override
    public void collapse(int position) {
        animateCollapse(position);
    }

    @Override
    public void expand(int position) {
        animateExpand(position);
    }
}
