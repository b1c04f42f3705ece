/*
 * Fills one lesson-task row of the expandable list and routes a tap on it. setSubGroupInfo is the
 * entry point. It writes the title, asks getStateName for the subtitle text, and lets setState
 * pick the icon and colors for the same state. It then sets the bottom view and the mask and
 * installs a click listener. The listener checks login first: a logged-in tap opens a screen
 * chosen by the entity's type, and a logged-out tap sends the Activity to the login flow.
 */
package com.tellatec.talnonor.detail.ui.testk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tellatec.commonservice.HostConfig;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.detail.data.model.LessonStateEnum;
import com.tellatec.talnonor.detail.data.model.SubGroupEntity;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import app.router.Router;

public class TestKSubGroupViewHolder extends ChildViewHolder {
    private View itemLayout;
    private TextView itemTitle;
    private TextView itemSubTitle;
    private TextView itemMask;
    private ImageView itemIcon;
    private View itemBottom;
    private ImageView itemLock;
    /**
     * Passed to the login service when a tap arrives before the user has signed in.
     */
    private Activity activity;

    public TestKSubGroupViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.itemLayout = itemView.findViewById(R.id.content_item_sub_layout);
        itemTitle = itemView.findViewById(R.id.content_sub_item_title);
        itemSubTitle = itemView.findViewById(R.id.content_sub_item_subtitle);
        itemMask = itemView.findViewById(R.id.content_item_tv_mask);
        itemIcon = itemView.findViewById(R.id.content_sub_item_icon);
        itemLock = itemView.findViewById(R.id.content_sub_item_lock);
        itemBottom = itemView.findViewById(R.id.content_sub_item_bottom);
        this.activity = activity;
    }

    /**
     * 获取状态名称
     */
    private String getStateName(LessonStateEnum state, SubGroupEntity entity) {
        // A state other than the three handled leaves the subtitle empty. For LEARNING the
        // progress number is appended before a percent sign, so progress 40 yields the learning
        // label followed by 40%.
        String stateStr = "";
        if (state == LessonStateEnum.FINISH) {
            stateStr = "已完成";
        } else if (state == LessonStateEnum.LEARNING) {
            stateStr = "已学习" + entity.getProgress() + "%";
        } else if (state == LessonStateEnum.NOTSTART) {
            stateStr = "未开始";
        }
        return stateStr;
    }

    /**
     * 设置状态
     */
    private void setState(LessonStateEnum state, SubGroupEntity entity) {
        // Each of the three states takes a different icon field from uiConfig, and every branch
        // uses the same not-started placeholder. With no uiConfig the load is given null.
        if (state == LessonStateEnum.FINISH) {
            Glide.with(itemIcon.getContext()).load(entity.uiConfig != null ? entity.uiConfig.partDownIcon : null)
                    .placeholder(R.drawable.icon_content_sub_notstart).into(itemIcon);
        } else if (state == LessonStateEnum.LEARNING) {
            Glide.with(itemIcon.getContext()).load(entity.uiConfig != null ? entity.uiConfig.partIngIcon : null)
                    .placeholder(R.drawable.icon_content_sub_notstart).into(itemIcon);
        } else if (state == LessonStateEnum.NOTSTART) {
            Glide.with(itemIcon.getContext()).load(entity.uiConfig != null ? entity.uiConfig.partBeginIcon : null)
                    .placeholder(R.drawable.icon_content_sub_notstart).into(itemIcon);
        }
        // A row is highlighted when hasBuy is 1 or canTry is 2. Color.parseColor throws if
        // partTextColor is not a color string it can read, which fails the bind; without a
        // uiConfig the subtitle keeps the unselected color.
        if (entity.hasBuy == 1 || entity.canTry == 2) {
            itemTitle.setTextColor(itemIcon.getResources().getColor(R.color.item_title_select));
            itemSubTitle.setTextColor(entity.uiConfig != null
                    ? Color.parseColor(entity.uiConfig.partTextColor)
                    : itemIcon.getResources().getColor(R.color.item_subtitle_unselect));
        } else {
            itemTitle.setTextColor(itemIcon.getResources().getColor(R.color.item_title_unselect));
            itemSubTitle.setTextColor(itemIcon.getResources().getColor(R.color.item_subtitle_unselect));
        }
        // The lock icon is hidden for every row, whatever its state or purchase flags.
        itemLock.setVisibility(View.GONE);
    }

    /**
     * 设置 SubGroup
     */
    public void setSubGroupInfo(SubGroupEntity entity, int index, boolean isLast) {
        itemTitle.setText(entity.getName());
        itemSubTitle.setText(getStateName(entity.getState(), entity));
        setState(entity.getState(), entity);
        // Only the group's last child shows the bottom view, as decided by the adapter's isLast.
        itemBottom.setVisibility(isLast ? View.VISIBLE : View.GONE);
        itemMask.setVisibility(View.GONE);
        // A new listener replaces the old one on each bind, so a recycled row acts on the entity
        // and index it shows now.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ILoginService serviceInterface = AppServiceManager.INSTANCE.getLoginService();
                if (serviceInterface.isLogin()) {
                    // Types 5, 1, 10 and 3 each open a route, and any other type does nothing even
                    // when logged in. Type 5 sends course and lesson ids as strings by appending
                    // an empty string, while types 1 and 10 send them as ints. The index passed on
                    // is the row's position within its group.
                    if (entity.type == 5) {
                        Router.getInstance().build("/interactive/video")
                                .withString("url", "pre_")
                                .withString("course_id", entity.courseId + "")
                                .withString("lesson_id", entity.lessonId + "")
                                .withInt("current_task_index", index)
                                .navigation();
                    } else if (entity.type == 1) {
                        Router.getInstance().build("/study/study")
                                .withInt("course_id", entity.courseId)
                                .withInt("lesson_id", entity.lessonId)
                                .withInt("lesson_task_id", entity.id)
                                .withInt("index", index)
                                .navigation();
                    } else if (entity.type == 10) {
                        Router.getInstance().build("/study/note")
                                .withInt("course_id", entity.courseId)
                                .withInt("lesson_id", entity.lessonId)
                                .withInt("lesson_task_id", entity.id)
                                .withInt("id", entity.workId)
                                .navigation();
                    } else if (entity.type == 3) {
                        // The question page is reached through the hybrid web route. With courseId
                        // 7, lessonId 12 and id 3, the query after the base URL and path is
                        // ?course_id=7&lesson_id=12&lessonTaskId=3.
                        String url = HostConfig.HostConfigImpl.getBaseUrl() + "exampleapp/qa/question" + "?course_id=" + entity.courseId
                                + "&lesson_id=" + entity.lessonId
                                + "&lessonTaskId=" + entity.id;
                        Router.getInstance().build("/web/hybrid")
                                .withString("url", url)
                                .withString("title", "学习巩固")
                                .navigation();
                    }
                } else {
                    serviceInterface.toLogin(activity);
                }
            }
        });
    }
}
